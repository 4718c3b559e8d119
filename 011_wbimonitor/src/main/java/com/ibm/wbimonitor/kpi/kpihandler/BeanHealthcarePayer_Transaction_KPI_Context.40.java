/*
 * Serves the values, targets and range boundaries of two KPIs, the ones labelled "Maryland
 * Requests" and "Massachusetts Requests", to the monitor model as XsDecimal objects. Each KPI has
 * a cached KpiBean and a needs-refresh flag, and every getter refreshes its bean the first time it
 * is used. A getter then reads the KPI value or target straight from the bean, or looks up one
 * named range in the bean's range list and reads its start or end value. A missing bean or range
 * is reported through MCExceptionHandler and ends execution with StopFurtherExecutionException. A
 * null value is reported the same way, but the getter then returns null.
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
  * The config, the current event and the execution information passed to every handler call come
  * from the inherited getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation,
  * so they describe whatever event this context is handling at call time.
  */
 public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
         implements HealthcarePayer_Transaction_KPI_Context {
             
     /**
      * getClass() yields the runtime class, so in a subclass the FINER value messages carry the
      * subclass name, while entry, exit and handler messages always carry LOGGER_NAME.
      */
     private final String CLASSNAME = this.getClass().getName();
     /**
      * Used as the source-class argument of logp and the handlers; the trailing colon sets it
      * apart from the logger's own name below, which has none.
      */
     private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler"
                                + ".BeanHealthcarePayer_Transaction_KPI_Context:";
     /**
      * One static logger is shared by all instances; it is bound to the runtimeMessages resource
      * bundle.
      */
     private static Logger logger = 
         Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler"
                        + ".BeanHealthcarePayer_Transaction_KPI_Context", 
                          "com.ibm.wbimonitor.server.common.runtimeMessages");
                             
     /**
      * Starts null and is read only by refreshK_Request_Ratio_In_MA, so it must be assigned before
      * the first MA getter runs; it is protected, so subclasses can set it.
      */
     protected KpiAccess kpiAccess = null;

     /**
      * Read by the three MD range getters only after their first-use refresh, so none of them
      * touches it while the flag below is still true.
      */
     private KpiBean K_Request_Ratio_In_MDKpiBean = null;    //Wrapper for values provided by the KpiEngine
     /**
      * A boxed Boolean compared with == true, which unboxes it. It is cleared only after a refresh
      * returns normally, so a refresh that throws leaves it true and the next getter retries.
      */
     private Boolean K_Request_Ratio_In_MDKpiBeanNeedsRefresh   = true;
     
     /**
      * The result of each MA refresh is stored here, and that result is what the MA getters read.
      */
     private KpiBean K_Request_Ratio_In_MAKpiBean = null;    //Wrapper for values provided by the KpiEngine
     /**
      * Works like the MD flag: once one MA getter has refreshed the bean, the other MA getters
      * reuse it for the life of this context.
      */
     private Boolean K_Request_Ratio_In_MAKpiBeanNeedsRefresh   = true;
                 
     /**
      * Gets the K_Request_Ratio_In_MD_KR_Warning_740_ES_EndValue_370 value from KPI Bean.
      * 
      * @see XsDecimal
      */ 
     public XsDecimal getK_Request_Ratio_In_MD_KR_Warning_740_ES_EndValue_370() throws OMRuntimeException {
         // The method name is passed as the source-method argument of every log call below.
         String METHOD = "getK_Request_Ratio_In_MD_KR_Warning_740_ES_EndValue_370()";
         
         // The isLoggable guard skips the logp call when FINEST is off.
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
         
         if ( K_Request_Ratio_In_MDKpiBeanNeedsRefresh == true ) {
             refreshK_Request_Ratio_In_MD();
             K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
         }
         
         // The range list may be null; a null list is treated the same as a list without the
         // wanted range.
         List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();   
         KpiRangeBean kpiRangeBean = null;
         
         if ( kpiRangeBeans != null) {
             // The first range whose id matches wins, and any later duplicates are ignored. For
             // ids [.../attention, .../warning], the loop stops on the second entry.
             for ( KpiRangeBean currentKpiRangeBean:  kpiRangeBeans ) {
                 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MD/warning") ) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                 }
             }
         }
         // No matching range is a hard failure: the handler gets both the KPI and the range
         // ("warning") context, and the throw below means this getter never returns null for a
         // missing range.
         if ( kpiRangeBean == null ) {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Maryland Requests", "Request_ratio_in_MD");
             KPIRangeExecutionInformation execInfo =
                      new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo
                      , null, getCurrentEvent(), logger, LOGGER_NAME);
             // Wraps the same KpiAccessException that was handed to the handler, so callers see
             // the cause that was logged.
             throw new StopFurtherExecutionException(e);
         }
                 
         XsDecimal ret = null;
         BigDecimal value = null;

         /*
          * Get the value from the KPI bean. If present, construct the return value. Otherwise, log 
          * a KPI null exception 
          */
         value = kpiRangeBean.getEndValue();			
         // A range with no end value is reported but not thrown here; if the handler returns, ret
         // stays null and the method returns null.
         if (value != null) {
             if (logger.isLoggable(WsLevel.FINER)) 
                           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             // Wraps the BigDecimal end value of the warning range unchanged.
             ret = new XsDecimal (value);
         }
         else {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Maryland Requests", "Request_ratio_in_MD");
             KpiAccessException e = new KpiAccessException("KPI range value was null");
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,
                          null, getCurrentEvent(), logger, LOGGER_NAME);
         }
         
         // The exit message prints "null" when the value was missing.
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
         }
         return ret;
     }     // getK_Request_Ratio_In_MD_KR_Warning_740_ES_EndValue_370

     /**
      * Gets the K_Request_Ratio_In_MD_KR_Attention_742_KS_StartValue_371 value from KPI Bean.
      * 
      * @see XsDecimal
      */ 
     public XsDecimal getK_Request_Ratio_In_MD_KR_Attention_742_KS_StartValue_371() throws OMRuntimeException {
         // Reads the same MD bean as the warning getter, using the same lazy refresh and range
         // search.
         String METHOD = "getK_Request_Ratio_In_MD_KR_Attention_742_KS_StartValue_371()";
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
         
         if ( K_Request_Ratio_In_MDKpiBeanNeedsRefresh == true ) {
             refreshK_Request_Ratio_In_MD();
             K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
         }
         
         List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();   
         KpiRangeBean kpiRangeBean = null;
         
         if ( kpiRangeBeans != null) {
             for ( KpiRangeBean currentKpiRangeBean:  kpiRangeBeans ) {
                 // Looks up the attention range; this getter and the next one both search for it
                 // and differ only in which boundary they read.
                 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MD/attention") ) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                 }
             }
         }
         // The range context passed to the handler here is "attention".
         if ( kpiRangeBean == null ) {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Maryland Requests", "Request_ratio_in_MD");
             KPIRangeExecutionInformation execInfo =
                      new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo
                      , null, getCurrentEvent(), logger, LOGGER_NAME);
             throw new StopFurtherExecutionException(e);
         }
                 
         XsDecimal ret = null;
         BigDecimal value = null;

         /*
          * Get the value from the KPI bean. If present, construct the return value. Otherwise, log 
          * a KPI null exception 
          */
         value = kpiRangeBean.getStartValue();			
         if (value != null) {
             if (logger.isLoggable(WsLevel.FINER)) 
                           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             ret = new XsDecimal (value);
         }
         else {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Maryland Requests", "Request_ratio_in_MD");
             KpiAccessException e = new KpiAccessException("KPI range value was null");
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,
                          null, getCurrentEvent(), logger, LOGGER_NAME);
         }
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
         }
         return ret;
     }     // getK_Request_Ratio_In_MD_KR_Attention_742_KS_StartValue_371

     /**
      * Gets the K_Request_Ratio_In_MD_KR_Attention_742_ES_EndValue_371 value from KPI Bean.
      * 
      * @see XsDecimal
      */ 
     public XsDecimal getK_Request_Ratio_In_MD_KR_Attention_742_ES_EndValue_371() throws OMRuntimeException {
         // Mirrors the attention start getter but reads getEndValue. With a range of start 0.5 and
         // end 0.8, that getter returns 0.5 and this one returns 0.8.
         String METHOD = "getK_Request_Ratio_In_MD_KR_Attention_742_ES_EndValue_371()";
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
         
         // If an earlier getter in this context already refreshed the MD bean, this block is
         // skipped and the cached bean is read.
         if ( K_Request_Ratio_In_MDKpiBeanNeedsRefresh == true ) {
             refreshK_Request_Ratio_In_MD();
             K_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
         }
         
         List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();   
         KpiRangeBean kpiRangeBean = null;
         
         if ( kpiRangeBeans != null) {
             for ( KpiRangeBean currentKpiRangeBean:  kpiRangeBeans ) {
                 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MD/attention") ) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                 }
             }
         }
         // The failure is the same as for the start getter, so a missing attention range stops
         // execution whichever boundary is asked for.
         if ( kpiRangeBean == null ) {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Maryland Requests", "Request_ratio_in_MD");
             KPIRangeExecutionInformation execInfo =
                      new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo
                      , null, getCurrentEvent(), logger, LOGGER_NAME);
             throw new StopFurtherExecutionException(e);
         }
                 
         XsDecimal ret = null;
         BigDecimal value = null;

         /*
          * Get the value from the KPI bean. If present, construct the return value. Otherwise, log 
          * a KPI null exception 
          */
         value = kpiRangeBean.getEndValue();			
         if (value != null) {
             if (logger.isLoggable(WsLevel.FINER)) 
                           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             ret = new XsDecimal (value);
         }
         else {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Maryland Requests", "Request_ratio_in_MD");
             KpiAccessException e = new KpiAccessException("KPI range value was null");
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,
                          null, getCurrentEvent(), logger, LOGGER_NAME);
         }
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
         }
         return ret;
     }     // getK_Request_Ratio_In_MD_KR_Attention_742_ES_EndValue_371

     /**
	    * Refreshes the K_Request_Ratio_In_MA data by getting the
	    * latest information from the KPI access layer
	    *
	    * @throws OMRuntimeException
	    */
     public void refreshK_Request_Ratio_In_MA() throws OMRuntimeException {
         // The trailing space in this name appears in every log record that this method writes.
         String METHOD = "refreshK_Request_Ratio_In_MA() ";
			
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
         try {
             // Passes the current cached bean, null on first use, to the KPI access layer and
             // keeps whatever bean it returns in place of the old one.
             K_Request_Ratio_In_MAKpiBean	= kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_MAKpiBean);
         }
         catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
             // Access failures are reported with the "Massachusetts Requests" KPI context and then
             // stop execution, so the caller's flag stays set and the getter never reads a stale
             // bean.
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Massachusetts Requests", "Request_ratio_in_MA");
             MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo
                       , null, getCurrentEvent(), logger, LOGGER_NAME);
             throw new StopFurtherExecutionException(e);
         }
         // A null result is treated as a refresh failure, so after this method returns normally
         // the MA bean is non-null for the getters that dereference it.
         if ( K_Request_Ratio_In_MAKpiBean == null ) {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Massachusetts Requests", "Request_ratio_in_MA");
             KpiAccessException e = new KpiAccessException("KPI Bean was null");
             MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo
                      , null, getCurrentEvent(), logger, LOGGER_NAME);
	   		 throw new StopFurtherExecutionException(e);
         }
         // Logged only after a successful refresh; the KPI id is written out in full in the
         // message.
         if (logger.isLoggable(WsLevel.FINER)) 
                       logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean"
                                   + "=/HealthcarePayer/Request_ratio_in_MA");
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
         }
     } /*refreshK_Request_Ratio_In_MA*/ 

     /**
      * Gets the K_Request_Ratio_In_MA value from KPI Bean.
      * 
      * @see XsDecimal
      */ 
     public XsDecimal getK_Request_Ratio_In_MA() throws OMRuntimeException {
         // Reads the KPI's current value directly from the bean, with no range lookup.
         String METHOD = "getK_Request_Ratio_In_MA()";
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
         
         // Same first-use refresh as the other MA getters; the MA flag is shared, so only one of
         // them refreshes the bean.
         if ( K_Request_Ratio_In_MAKpiBeanNeedsRefresh == true ) {
             refreshK_Request_Ratio_In_MA();
             K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
         }
         
         XsDecimal ret = null;
         BigDecimal value = null;

         /*
          * Get the value from the KPI bean. If present, construct the return value. Otherwise, log 
          * a KPI null exception 
          */
         value = K_Request_Ratio_In_MAKpiBean.getKpiValue();			
         if (value != null) {
             if (logger.isLoggable(WsLevel.FINER)) 
                           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             ret = new XsDecimal (value);
         }
         else {
             // A missing KPI value goes to handleKpiValueNullThrowable rather than the range
             // variant; if the handler returns, the method returns null.
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Massachusetts Requests", "Request_ratio_in_MA");
             KpiAccessException e = new KpiAccessException("KPI value was null");
             MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo,
                          null, getCurrentEvent(), logger, LOGGER_NAME);
         }
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
         }
         return ret;
     }     // getK_Request_Ratio_In_MA
     
     /**
      * Gets the K_Request_Ratio_In_MA_Target_126 value from KPI Bean.
      * 
      * @see XsDecimal
      */ 
     public XsDecimal getK_Request_Ratio_In_MA_Target_126() throws OMRuntimeException {
         // Reads the bean's target instead of its value; the refresh and the failure paths are the
         // same as in getK_Request_Ratio_In_MA.
         String METHOD = "getK_Request_Ratio_In_MA_Target_126()";
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
         
         if ( K_Request_Ratio_In_MAKpiBeanNeedsRefresh == true ) {
             refreshK_Request_Ratio_In_MA();
             K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
         }
         
         XsDecimal ret = null;
         BigDecimal value = null;

         /*
          * Get the value from the KPI bean. If present, construct the return value. Otherwise, log 
          * a KPI null exception 
          */
         value = K_Request_Ratio_In_MAKpiBean.getTarget();			
         if (value != null) {
             if (logger.isLoggable(WsLevel.FINER)) 
                           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             ret = new XsDecimal (value);
         }
         else {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Massachusetts Requests", "Request_ratio_in_MA");
             // A null target is reported through the target-specific handler and then falls
             // through to return null.
             KpiAccessException e = new KpiAccessException("KPI target value was null");
             MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo,
                          null, getCurrentEvent(), logger, LOGGER_NAME);
         }
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
         }
         return ret;
     }     // getK_Request_Ratio_In_MA_Target_126

     /**
      * Gets the K_Request_Ratio_In_MA_KR_Acceptable_744_KS_StartValue_372 value from KPI Bean.
      * 
      * @see XsDecimal
      */ 
     public XsDecimal getK_Request_Ratio_In_MA_KR_Acceptable_744_KS_StartValue_372() throws OMRuntimeException {
         // Combines the MA refresh with the range lookup used by the MD getters, here for the
         // acceptable range.
         String METHOD = "getK_Request_Ratio_In_MA_KR_Acceptable_744_KS_StartValue_372()";
         
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
         
         if ( K_Request_Ratio_In_MAKpiBeanNeedsRefresh == true ) {
             refreshK_Request_Ratio_In_MA();
             K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
         }
         
         List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();   
         KpiRangeBean kpiRangeBean = null;
         
         if ( kpiRangeBeans != null) {
             for ( KpiRangeBean currentKpiRangeBean:  kpiRangeBeans ) {
                 // Only the exact id ending in /acceptable matches; ranges with other ids in the
                 // list are skipped.
                 if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MA/acceptable") ) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                 }
             }
         }
         // A missing acceptable range is reported with range context "acceptable" and stops
         // execution, as in the MD range getters.
         if ( kpiRangeBean == null ) {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Massachusetts Requests", "Request_ratio_in_MA");
             KPIRangeExecutionInformation execInfo =
                      new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo
                      , null, getCurrentEvent(), logger, LOGGER_NAME);
             throw new StopFurtherExecutionException(e);
         }
                 
         XsDecimal ret = null;
         BigDecimal value = null;

         /*
          * Get the value from the KPI bean. If present, construct the return value. Otherwise, log 
          * a KPI null exception 
          */
         value = kpiRangeBean.getStartValue();			
         if (value != null) {
             if (logger.isLoggable(WsLevel.FINER)) 
                           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
             ret = new XsDecimal (value);
         }
         else {
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                          "Massachusetts Requests", "Request_ratio_in_MA");
             KpiAccessException e = new KpiAccessException("KPI range value was null");
             MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,
                          null, getCurrentEvent(), logger, LOGGER_NAME);
         }
         
         // Exit logging is the last step in every getter, so the logged value is the same one
         // returned below.
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
         }
         return ret;
     }     // getK_Request_Ratio_In_MA_KR_Acceptable_744_KS_StartValue_372

     } /* class BeanHealthcarePayer_Transaction_KPI_Context */
