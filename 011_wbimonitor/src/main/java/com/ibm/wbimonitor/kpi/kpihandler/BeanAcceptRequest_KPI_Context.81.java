/*
 * Supplies decimal KPI figures. Four getters return the start and end values of the warning and
 * attention ranges of the WA inactive-patient KPI, and one getter returns the current value of the
 * AL inactive-patient KPI. Each KPI bean is loaded lazily: the first getter to run finds the
 * bean's needs-refresh flag true, calls the matching refresh method and clears the flag, so later
 * calls on the same instance reuse the cached bean. Range getters scan the bean's range list for a
 * fixed range id and wrap the matching BigDecimal in an XsDecimal. A missing bean or range is
 * reported to MCExceptionHandler and then aborts with StopFurtherExecutionException, while a null
 * value is reported and the getter returns null unless the handler throws.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

import static com.ibm.websphere.logging.WsLevel.FINER;
import static com.ibm.websphere.logging.WsLevel.FINEST;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds per-instance cached KPI beans, so one instance keeps the KPI data it first loaded until
 * its refresh flags are set back to true.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context 
{ 
    
    /**
     * Runtime class name, used as the source class in the FINER value-trace messages; entry and
     * exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME                                               = this.getClass().getName();

    /**
     * Passed as the source-class argument of logp for entry, exit and error handling, so trace
     * lines from this class carry this exact text, trailing colon included.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; 
    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses to
     * localise its messages.
     */
    private static Logger logger = 
            Logger.getLogger(
                    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
                           
    /**
     * Must be assigned before the AL refresh runs, because the refresh calls it directly and would
     * otherwise fail on null.
     */
    protected KpiAccess kpiAccess                                                = null;  
    
    
                    /**
                     * Cached bean for the WA KPI; all four range getters read its range list after
                     * the refresh step, so it must be non-null once the flag is cleared.
                     */
                    private KpiBean K_Total_No_Of_Inactive_Patient_In_WAKpiBean                            = null;
                    /**
                     * Starts true so that the first WA getter triggers a refresh. The flag is
                     * shared by all four WA getters, so only one refresh happens while it stays
                     * false.
                     */
                    private Boolean K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh                = true;
                       
                    /**
                     * Cached bean for the AL KPI; it is passed to kpiAccess on refresh and
                     * replaced by the returned bean.
                     */
                    private KpiBean K_Total_No_Of_Inactive_Patient_In_ALKpiBean                            = null;
                    /**
                     * Starts true so that the first call to the AL value getter triggers a
                     * refresh.
                     */
                    private Boolean K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh                = true;
                                           
    
    
                   
    /**
     * Returns the start of the WA warning range. Example: if the matching range bean holds a start
     * value of 10, the result is an XsDecimal wrapping 10; if that start value is null, the result
     * is null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Warning_278_KS_StartValue_139() throws OMRuntimeException
    {  
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA_KR_Warning_278_KS_StartValue_139()";
        if(logger.isLoggable(FINEST))logger.logp(FINEST,LOGGER_NAME,METHOD,"Entry");
        // Refresh comes first, because the range list read below is taken from the cached bean.
        if(K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();                                   
            // Cleared only after the refresh returns normally; if the refresh throws, the flag
            // stays true and the next getter call retries.
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }
        
        // A null list is tolerated and treated like a list with no match, which leads to the
        // range-not-found path below.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans!= null)
        {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // The first bean whose id equals this path wins; break stops the scan, so a later
                // duplicate id is ignored. Example: in a list of attention then warning, the
                // attention bean is skipped and the warning bean is taken.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Reached when the list is null, empty or has no matching id.
        if(kpiRangeBean == null)
        {                             
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Inactive Patients in WA",
                                                                              "Total_No._of_Inactive_Patient_in_WA");
            // Tags the report with the range name so the handler can tell which range of the KPI
            // was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler has run, so the report is made before execution is cut
            // short.
            throw new StopFurtherExecutionException(e);                                          
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Only the start bound is read here; the end-value getter below differs from this one only
        // in reading getEndValue.
        value = kpiRangeBean.getStartValue();
  
        // A null bound takes the else path, where the value is reported and ret stays null.
        if(value != null)
        {
            if(logger.isLoggable(FINER)) {
                logger.logp(FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            }
                        
            // Wraps the BigDecimal unchanged; no rounding or scaling is applied here.
            ret = new XsDecimal(value);            
        }
        else
        {  
            // Unlike the missing-range path, no range information is attached and nothing is
            // thrown after the handler call.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Inactive Patients in WA",
                                                                           "Total_No._of_Inactive_Patient_in_WA");
            
            KpiAccessException e = new KpiAccessException ("KPI range value was null");          
            // If this handler returns normally, the getter goes on and returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);              
        }

        if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);            
        // Null when the range start value was null and the handler did not throw.
        return ret;                                   
    }
    
                   
    /**
     * Returns the end of the WA warning range, using the same lazy refresh, id scan and error
     * handling as the start-value getter but reading getEndValue.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Warning_278_ES_EndValue_139() throws OMRuntimeException
    {  
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA_KR_Warning_278_ES_EndValue_139()";
        if(logger.isLoggable(FINEST))logger.logp(FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();                                   
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans!= null)
        {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null)
        {                             
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Inactive Patients in WA",
                                                                              "Total_No._of_Inactive_Patient_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                                          
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // An end value of null is reported by the else branch and yields a null result.
        value = kpiRangeBean.getEndValue();
  
        if(value != null)
        {
            if(logger.isLoggable(FINER)) {
                logger.logp(FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            }
                        
            ret = new XsDecimal(value);            
        }
        else
        {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Inactive Patients in WA",
                                                                           "Total_No._of_Inactive_Patient_in_WA");
            
            KpiAccessException e = new KpiAccessException ("KPI range value was null");          
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);              
        }

        if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);            
        return ret;                                   
    }
    
                    
                   
    /**
     * Returns the start of the WA attention range; it differs from the warning start getter only
     * in the range id searched and the range name reported.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Attention_280_KS_StartValue_140() throws OMRuntimeException
    {  
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA_KR_Attention_280_KS_StartValue_140()";
        if(logger.isLoggable(FINEST))logger.logp(FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();                                   
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans!= null)
        {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Looks for the attention range instead of the warning range; the same first-match
                // rule applies.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA/attention"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null)
        {                             
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Inactive Patients in WA",
                                                                              "Total_No._of_Inactive_Patient_in_WA");
            // Reports the attention range, matching the id searched above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                                          
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        value = kpiRangeBean.getStartValue();
  
        if(value != null)
        {
            if(logger.isLoggable(FINER)) {
                logger.logp(FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            }
                        
            ret = new XsDecimal(value);            
        }
        else
        {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Inactive Patients in WA",
                                                                           "Total_No._of_Inactive_Patient_in_WA");
            
            KpiAccessException e = new KpiAccessException ("KPI range value was null");          
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);              
        }

        if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);            
        return ret;                                   
    }
    
                   
    /**
     * Returns the end of the WA attention range, combining the attention id scan with the
     * end-value read.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Attention_280_ES_EndValue_140() throws OMRuntimeException
    {  
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WA_KR_Attention_280_ES_EndValue_140()";
        if(logger.isLoggable(FINEST))logger.logp(FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Inactive_Patient_In_WA();                                   
            K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans!= null)
        {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WA/attention"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null)
        {                             
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Inactive Patients in WA",
                                                                              "Total_No._of_Inactive_Patient_in_WA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                                          
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Reads the upper bound of the attention range found above.
        value = kpiRangeBean.getEndValue();
  
        if(value != null)
        {
            if(logger.isLoggable(FINER)) {
                logger.logp(FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            }
                        
            ret = new XsDecimal(value);            
        }
        else
        {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Inactive Patients in WA",
                                                                           "Total_No._of_Inactive_Patient_in_WA");
            
            KpiAccessException e = new KpiAccessException ("KPI range value was null");          
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);              
        }

        if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);            
        return ret;                                   
    }
    
             
             
    /**
     * Replaces the cached AL bean with the one returned by kpiAccess and checks that the result is
     * usable; any failure is reported and turned into StopFurtherExecutionException.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_AL() throws OMRuntimeException
    {  
        String METHOD =  "refreshK_Total_No_Of_Inactive_Patient_In_AL() ";
        if(logger.isLoggable(FINEST))logger.logp(FINEST,LOGGER_NAME,METHOD,"Entry");

        try
        {                              
            // The current bean is passed in and the returned bean replaces it. On the first call
            // the cached bean is still null, so what is sent is null.
            K_Total_No_Of_Inactive_Patient_In_ALKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_ALKpiBean);            
        }
        catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // This path handles the access-layer exception type; the null check below builds the
            // common exception type instead, but both use the same refresh-failure handler.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Inactive Patients in AL",
                                                                           "Total_No._of_Inactive_Patient_in_AL");
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
            // Wraps the caught exception, so its cause is kept for callers that inspect it.
            throw new StopFurtherExecutionException(e);          
        }                
         
        // A null result is treated as a refresh failure, so a getter that clears the flag
        // afterwards can rely on a non-null bean.
        if(K_Total_No_Of_Inactive_Patient_In_ALKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Inactive Patients in AL",
                                                                           "Total_No._of_Inactive_Patient_in_AL");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }                            
                        
        // Logs the KPI path, not the bean contents, and only at FINER.
        if(logger.isLoggable(FINER)) logger.logp(FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_AL");                            
        if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,METHOD,"Exit");   
    }    
    
                    
                   
    /**
     * Returns the current AL KPI value as an XsDecimal, refreshing the cached bean first if its
     * flag is set. Example: a bean value of 42 gives an XsDecimal wrapping 42, and a null value
     * gives null after it is reported.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL() throws OMRuntimeException
    {  
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AL()";
        if(logger.isLoggable(FINEST))logger.logp(FINEST,LOGGER_NAME,METHOD,"Entry");
        
        // Any exception from the refresh skips the flag reset below, so the next call retries the
        // refresh.
        if(K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh)
        {
            refreshK_Total_No_Of_Inactive_Patient_In_AL();                                   
            K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Reads the KPI value itself rather than a range bound, so no range list is scanned.
        value = K_Total_No_Of_Inactive_Patient_In_ALKpiBean.getKpiValue();
  
        // Only a present value is wrapped; a null value is handed to the value-null handler.
        if(value != null)
        {
            if(logger.isLoggable(FINER)) {
                logger.logp(FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
            }
                        
            ret = new XsDecimal(value);            
        }
        else
        {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Inactive Patients in AL",
                                                                           "Total_No._of_Inactive_Patient_in_AL");
            
            
            KpiAccessException e = new KpiAccessException ("KPI value was null");          
            // Uses the KPI value-null handler rather than the range-value handler used by the WA
            // getters.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);              
        }

        if(logger.isLoggable(FINEST)) logger.logp(FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);        
        // Null when the KPI value was null and the handler did not throw.
        return ret;                                   
    }

    
}
