/*
 * Serves threshold values of two KPIs as XsDecimal results, reading them from KpiBean snapshots
 * that a KpiAccess fills in on demand. Each KPI has its own bean field and its own needs-refresh
 * flag. Whichever getter for a KPI runs first triggers one refresh and clears that flag, so later
 * getters on the same instance read the same snapshot without another round trip. Value and target
 * getters read straight from the bean, while range getters first scan the bean's range list for
 * one fixed range id and then take its start or end bound. A missing bean or range ends in
 * StopFurtherExecutionException, while a null number goes to MCExceptionHandler and, if the
 * handler returns, yields null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Builds on BaseBeanRejectRequest_KPI_Context for getConfig, getCurrentEvent and the context
 * execution information passed to every error handler. The bean fields and flags are plain
 * instance state, so the refresh-once behaviour holds per instance.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass would log its FINER messages under its own name.
     * It is used as the source class only for the value-received and refreshed messages.
     */
    final private String CLASSNAME = this.getClass().getName();

 
    
    /**
     * Passed as the source class for the Entry and Exit trace lines and to every
     * MCExceptionHandler call, which keeps those records under this fixed name rather than under
     * CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    
    /**
     * One logger is shared by all instances and bound to the runtimeMessages resource bundle.
     * Every call site checks isLoggable first, so the message strings, including the concatenated
     * values, are only built when that level is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    
    /**
     * KPI access to get KPI value and KPI target value, and to refresh KPI Context.
     */
     protected KpiAccess kpiAccess = null;
    
  

    
    /**
     * KPI Bean which holds the data for KPI /HealthcarePayer/Total_No._of_Reject_Request  from one execution.
     */
    
    
    private KpiBean K_Total_No_Of_Reject_RequestKpiBean = null ;
  
    
    /**
    * A flag which indicates if the KPI bean for this KPI needs to be refreshed.  It initially starts as true,
    * and once the KPI bean has been refreshed it is set to false.   When this happens all KPI value access and range value access
    * will not perform a refresh as it is assumed the KPI bean is already in it's refreshed state.
    */
      private Boolean K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = true;
     
    
  
    /**
     * Returns the end bound of the warning range of the Total_No._of_Reject_Request KPI. The bean
     * is refreshed first if no earlier getter for this KPI has done so on this instance. A range
     * list without the warning id stops execution, and a null end bound yields null if the handler
     * returns.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_KR_Warning_1834_ES_EndValue_917()  throws OMRuntimeException {
        final  String METHOD = "getK_Total_No_Of_Reject_Request_KR_Warning_1834_ES_EndValue_917()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        
        // Stays null unless the scan below finds the requested range, and that null is what routes
        // control to the failure branch.
        KpiRangeBean kpiRangeBean = null;
        
        //do the KPI bean refresh once if the KPI Bean is marked as needing to be refresh
        if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh) {
            // The flag is cleared only after the refresh returns normally; if the refresh throws,
            // the flag stays true and the next getter for this KPI tries again. Once the flag is
            // cleared, every other getter for this KPI on this instance reuses the same bean.
            refreshK_Total_No_Of_Reject_Request();
            K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;

        }
        
        //get the range value that was asked for.
       
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_RequestKpiBean.getKpiRangeBeans();
        // A null list is treated the same as a list without the requested id: the loop is skipped
        // and the failure branch below runs.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                
                // Compares against the full range id, and the break keeps the first match. With
                // ranges [acceptable, warning], the loop passes acceptable, takes warning on the
                // second pass and ignores any later duplicate.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            
        }
        
        // Reached for a null list, an empty list or a list with no matching id.
        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Requests", "Total_No._of_Reject_Request");
            // Wraps the KPI-level information with the range id and name, here both warning, so
            // the handler can report which range was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning" , "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            // The handler receives the failure, the execution information and the current event.
            // Whatever it does, control never reaches the value read, because the throw below
            // follows it.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

            //if the handler returns, stop further execution
            throw new StopFurtherExecutionException(e);
        }
        
        // ret stays null when the bound is missing, and that null is what the method returns if
        // the value-null handler returns instead of throwing.
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Only the end bound is read here; the start bound is read by the start-value getters.
        value = kpiRangeBean.getEndValue();
        if(value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        }
        
       
       else {  
            // Unlike the missing-range case, no exception is thrown here, so the method carries on
            // to the exit trace and returns null. Only KPI-level information is built, without the
            // range name.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Requests", "Total_No._of_Reject_Request");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

        }   
        
        
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        }

        return ret;
    }
    

    /**
     * Returns the start bound of the attention range of Total_No._of_Reject_Request. It follows
     * the same refresh, scan and failure steps as the warning getter but matches the attention id.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_KR_Attention_1836_KS_StartValue_918()  throws OMRuntimeException {
        final  String METHOD = "getK_Total_No_Of_Reject_Request_KR_Attention_1836_KS_StartValue_918()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        
        KpiRangeBean kpiRangeBean = null;
        
        //do the KPI bean refresh once if the KPI Bean is marked as needing to be refresh
        if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh) {
            // The flag is shared with the warning getter and the attention end getter. If this
            // getter runs first, an end-bound getter called afterward reads the same bean, so both
            // bounds of the range come from one refresh.
            refreshK_Total_No_Of_Reject_Request();
            K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;

        }
        
        //get the range value that was asked for.
       
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_RequestKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                
                // Uses the same id as the attention end getter, so both getters locate the same
                // range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            
        }
        
        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Requests", "Total_No._of_Reject_Request");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention" , "attention" );
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

            //if the handler returns, stop further execution
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Reading the start bound instead of the end bound is the only step that differs from the
        // attention end getter.
        value = kpiRangeBean.getStartValue();
        if(value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        }
        
       
       else {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Requests", "Total_No._of_Reject_Request");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

        }   
        
        
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        }

        return ret;
    }
    

    /**
     * Returns the end bound of the attention range. If a start-bound getter already ran on this
     * instance, no refresh happens and the end bound comes from the same range bean.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_KR_Attention_1836_ES_EndValue_918()  throws OMRuntimeException {
        final  String METHOD = "getK_Total_No_Of_Reject_Request_KR_Attention_1836_ES_EndValue_918()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        
        KpiRangeBean kpiRangeBean = null;
        
        //do the KPI bean refresh once if the KPI Bean is marked as needing to be refresh
        if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request();
            K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;

        }
        
        //get the range value that was asked for.
       
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_RequestKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            
        }
        
        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Requests", "Total_No._of_Reject_Request");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention" , "attention" );
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

            //if the handler returns, stop further execution
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        value = kpiRangeBean.getEndValue();
        if(value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        }
        
       
       else {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Requests", "Total_No._of_Reject_Request");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

        }   
        
        
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        }

        return ret;
    }
    

    /**
     * KPI Bean which holds the data for KPI /HealthcarePayer/Total_No._of_Reject_Request_in_CA  from one execution.
     */
    
    
    private KpiBean K_Total_No_Of_Reject_Request_In_CAKpiBean = null ;
  
    
    /**
    * A flag which indicates if the KPI bean for this KPI needs to be refreshed.  It initially starts as true,
    * and once the KPI bean has been refreshed it is set to false.   When this happens all KPI value access and range value access
    * will not perform a refresh as it is assumed the KPI bean is already in it's refreshed state.
    */
      private Boolean K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = true;
     
    
     /**
      * Use when caller needs to directly control the KPI refresh.
      */
    public void refreshK_Total_No_Of_Reject_Request_In_CA() throws OMRuntimeException {
        // Calling this directly leaves the needs-refresh flag untouched. A getter run afterward
        // refreshes again if no getter has run yet, or reuses this result if one has.
        final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_CA() ";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

         // kpiAccess must be non-null by the time this runs, since the refresh is delegated to it.
         try {
             // The current bean, null on the first call, is passed in and the returned bean
             // replaces it. After a successful call, the field holds what the access layer
             // returned.
             K_Total_No_Of_Reject_Request_In_CAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_CAKpiBean);
         } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
             KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
            
             MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                               logger,LOGGER_NAME);
             // Rethrows as StopFurtherExecutionException if the handler returns, so a getter whose
             // refresh failed never goes on to read the bean, and its flag is not cleared.
             throw new StopFurtherExecutionException(e);
         }
         
         // A null return is treated like a failed refresh and ends in the same handler and stop
         // exception as the catch above.
         if ( K_Total_No_Of_Reject_Request_In_CAKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

            //if the handler returns, stop further execution
            throw new StopFurtherExecutionException(e);
         }
         
   
         // Logged only after both checks pass, so this message marks a successful refresh.
         if(logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_CA");
         }
        
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }

    }
    
  
    /**
     * Returns the current value of the Total_No._of_Reject_Request_in_CA KPI. This getter, the
     * target getter and the acceptable range getter share one flag, so only the first of them to
     * run refreshes the bean.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_CA()  throws OMRuntimeException {
        final  String METHOD = "getK_Total_No_Of_Reject_Request_In_CA()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        
        //do the KPI bean refresh once if the KPI Bean is marked as needing to be refresh
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CA();
            K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;

        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // getKpiValue reads the KPI's measured value, as distinct from getTarget, which the next
        // getter reads from the same bean.
        value = K_Total_No_Of_Reject_Request_In_CAKpiBean.getKpiValue();
        if(value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        }
       
       else {  
            // A missing value is reported through the value-null handler. If that handler returns,
            // the getter returns null rather than throwing.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

        }
        
        
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        }

        return ret;
    }
  

    /**
     * Returns the target of the in-CA KPI, read from the same bean as its value, so value and
     * target come from one refresh.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_Target_309()  throws OMRuntimeException {
        final  String METHOD = "getK_Total_No_Of_Reject_Request_In_CA_Target_309()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        
        //do the KPI bean refresh once if the KPI Bean is marked as needing to be refresh
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CA();
            K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;

        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        value = K_Total_No_Of_Reject_Request_In_CAKpiBean.getTarget();
        if(value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        }
       
       else {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            
            // Uses the target-specific handler, so the failure is reported as a missing target
            // rather than a missing value.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

        }
        
        
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        }

        return ret;
    }
    

    /**
     * Returns the start bound of the acceptable range of the in-CA KPI, scanning that KPI's own
     * range list rather than the list of the first KPI.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_CA_KR_Acceptable_1838_KS_StartValue_919()  throws OMRuntimeException {
        final  String METHOD = "getK_Total_No_Of_Reject_Request_In_CA_KR_Acceptable_1838_KS_StartValue_919()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        
        KpiRangeBean kpiRangeBean = null;
        
        //do the KPI bean refresh once if the KPI Bean is marked as needing to be refresh
        if (K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CA();
            K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = false;

        }
        
        //get the range value that was asked for.
       
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CAKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                
                // Only this id is matched, so a range list that holds only other ranges of this
                // KPI still ends in the failure branch below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            
        }
        
        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable" , "acceptable" );
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

            //if the handler returns, stop further execution
            throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Reads the start bound of the acceptable range; a null here reaches the range-value
        // handler below.
        value = kpiRangeBean.getStartValue();
        if(value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        }
        
       
       else {  
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,this.getCurrentEvent(),
                              logger,LOGGER_NAME);

        }   
        
        
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
        }

        // Null only when the start bound was null and the handler returned.
        return ret;
    }
    

}
