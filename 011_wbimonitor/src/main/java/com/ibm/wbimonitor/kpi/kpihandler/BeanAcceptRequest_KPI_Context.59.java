/*
 * Serves the numeric bounds of one KPI's ranges as XsDecimal values. Five getters share one cached
 * KpiBean. The first call, or any call made while the refresh flag is true, runs
 * refreshK_Inactive_Patient_Ratio_In_MI and then clears the flag, so later calls reuse the same
 * bean. Each getter scans the bean's range list for a fixed range id (acceptable, warning or
 * attention) and reads the start or end value from the first match. A missing range is reported to
 * MCExceptionHandler and aborts with StopFurtherExecutionException. A missing value is reported
 * there too, and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * getConfig, getCurrentEvent, getKPIContextDefinitionExecutionInformation and the refresh method
 * are called but not declared in this class, so they are inherited and must be ready before any
 * getter runs.
 */
public class  BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context  implements AcceptRequest_KPI_Context {

   /**
    * Holds the runtime class name, so a subclass logs under its own name. It is used only as the
    * source class of the FINER value traces; entry and exit traces use LOGGER_NAME instead.
    */
   final private String CLASSNAME = this.getClass().getName();
   
   /**
    * Source-class label passed to logp for entry and exit traces and handed to the exception
    * handler. Unlike the logger name below, it ends with a colon.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
   /**
    * A static logger shared by all instances and bound to the runtimeMessages resource bundle,
    * which java.util.logging uses to localize keyed messages logged through it.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
           "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Cached bean holding the KPI's range list. It is null until the first refresh, and every
    * getter dereferences it right after the refresh check, so the refresh must leave it set.
    */
   private KpiBean K_Inactive_Patient_Ratio_In_MIKpiBean = null;
   /**
    * A boxed flag that starts true so the first getter call loads the bean. The getters here only
    * ever clear it; a later reload needs it set back to true.
    */
   private Boolean K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = true;

   /**
    * Returns the start value of the acceptable range. Example: if the bean lists ranges whose ids
    * end in /warning and /acceptable, the loop skips the first and wraps the second's start value,
    * say 0.25, as XsDecimal 0.25.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_KS_StartValue_93()  throws OMRuntimeException {
      {
            String METHOD = "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_KS_StartValue_93()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_KS_StartValue_93()", "Entry");
            }

            // load the KPI bean only once until it is marked for refresh again
            if ( this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh ) {
            	// The flag is cleared only after the refresh returns. If the refresh throws, the
            	// flag stays true and the next getter call tries the load again.
            	refreshK_Inactive_Patient_Ratio_In_MI();
            	this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh=false;
            
            }
      
            //Find the matching ranges for the get based on the range id
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MIKpiBean.getKpiRangeBeans();
            
            // find the matching range bean
            KpiRangeBean kpiRangeBean = null;
            // A null range list is treated like a list with no match and falls through to the
            // missing-range error below.
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // This is an exact, case-sensitive comparison against the full range path. If
                    // two ranges share this id, the break makes the first in list order win.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MI/acceptable")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            // Unlike a null value, a missing range is never returned as null: it is reported and
            // then always aborts with an exception.
            if (kpiRangeBean == null) {
                // null values are not allowed at this point
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                         getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                // The same string is passed as both range arguments, identifying in the report
                // which range was looked for.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                
                // Reports the failure together with the configuration and the event currently
                // being processed.
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // Thrown after reporting, whatever the handler did, so this getter never returns
                // normally when the range is missing.
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null;
            
            BigDecimal value = null;
            
            // get the value from the range bean
            value = kpiRangeBean.getStartValue();
            
            // Only a non-null BigDecimal is wrapped; in the null case ret stays null.
            if (value != null ) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_KS_StartValue_93()", "KPI Value received from KPI Bean="+value);
                
                // This code applies no rounding or scaling of its own before wrapping the value.
                ret = new XsDecimal(value);
            }
            else {
                // This path builds only the KPI-level execution information, without the
                // range-level object used in the missing-range case.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                KpiAccessException e = new KpiAccessException ("KPI range value was null");
                
                // No throw follows this report, so if the handler returns normally, execution
                // continues and the getter returns null.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            
            
            // The exit trace includes the returned value and prints null when the range had no
            // start value.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_KS_StartValue_93()", "Exit:"+ret);
            }

            return ret;
        }  
   }

   /**
    * Runs the same lookup as the acceptable start getter but reads getEndValue. Both bounds of one
    * range therefore come from the same cached bean without a second refresh.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_ES_EndValue_93()  throws OMRuntimeException {
      {
            String METHOD = "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_ES_EndValue_93()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_ES_EndValue_93()", "Entry");
            }

            // load the KPI bean only once until it is marked for refresh again
            if ( this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh ) {
            	// Whichever of the five getters runs first performs the load; this one may find
            	// the flag already cleared and go straight to the lookup.
            	refreshK_Inactive_Patient_Ratio_In_MI();
            	this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh=false;
            
            }
      
            //Find the matching ranges for the get based on the range id
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MIKpiBean.getKpiRangeBeans();
            
            // find the matching range bean
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Uses the same acceptable id as the start getter, so both getters return
                    // bounds of one range object.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MI/acceptable")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            if (kpiRangeBean == null) {
                // null values are not allowed at this point
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                         getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // Aborts even if the start getter for the same range succeeded earlier, because
                // each call searches the list again.
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null;
            
            BigDecimal value = null;
            
            // get the value from the range bean
            value = kpiRangeBean.getEndValue();
            
            if (value != null ) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_ES_EndValue_93()", "KPI Value received from KPI Bean="+value);
                
                // The end value is wrapped the same way. No check is made here that it is at least
                // the start value.
                ret = new XsDecimal(value);
            }
            else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                KpiAccessException e = new KpiAccessException ("KPI range value was null");
                
                // As with the start value, a null end value is reported, and null is returned if
                // the handler lets execution continue.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_ES_EndValue_93()", "Exit:"+ret);
            }

            return ret;
        }  
   }

   /**
    * Returns the start value of the warning range, found by its own id in the same cached list.
    * Example: with ranges ending /acceptable, /warning and /attention, the loop stops at the
    * second entry.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_KS_StartValue_94()  throws OMRuntimeException {
      {
            String METHOD = "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_KS_StartValue_94()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_KS_StartValue_94()", "Entry");
            }

            // load the KPI bean only once until it is marked for refresh again
            if ( this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh ) {
            	refreshK_Inactive_Patient_Ratio_In_MI();
            	this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh=false;
            
            }
      
            //Find the matching ranges for the get based on the range id
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MIKpiBean.getKpiRangeBeans();
            
            // find the matching range bean
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Only the last path segment differs from the acceptable getters. An id the
                    // bean does not contain sends every call into the missing-range abort.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MI/warning")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            if (kpiRangeBean == null) {
                // null values are not allowed at this point
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                         getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                // Labels the report with the warning range, so the error names the range that was
                // not found.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
                
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // The exception wraps the same KpiAccessException that was passed to the handler.
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null;
            
            BigDecimal value = null;
            
            // get the value from the range bean
            value = kpiRangeBean.getStartValue();
            
            // Example: a warning start of 0.40 yields XsDecimal 0.40, while a range with no start
            // value yields null after reporting.
            if (value != null ) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_KS_StartValue_94()", "KPI Value received from KPI Bean="+value);
                
                ret = new XsDecimal(value);
            }
            else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                KpiAccessException e = new KpiAccessException ("KPI range value was null");
                
                // The report carries only KPI-level information, so the range name is not part of
                // this null-value report.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_KS_StartValue_94()", "Exit:"+ret);
            }

            return ret;
        }  
   }

   /**
    * Returns the warning range's end value and pairs with the warning start getter to give both
    * bounds of that range.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_ES_EndValue_94()  throws OMRuntimeException {
      {
            String METHOD = "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_ES_EndValue_94()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_ES_EndValue_94()", "Entry");
            }

            // load the KPI bean only once until it is marked for refresh again
            if ( this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh ) {
            	refreshK_Inactive_Patient_Ratio_In_MI();
            	this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh=false;
            
            }
      
            //Find the matching ranges for the get based on the range id
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MIKpiBean.getKpiRangeBeans();
            
            // find the matching range bean
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // The match is on the whole path string, so a range id that differs only in
                    // case is not found.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MI/warning")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            if (kpiRangeBean == null) {
                // null values are not allowed at this point
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                         getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                // Names warning for both range arguments, matching the id searched above.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
                
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null;
            
            BigDecimal value = null;
            
            // get the value from the range bean
            value = kpiRangeBean.getEndValue();
            
            if (value != null ) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_ES_EndValue_94()", "KPI Value received from KPI Bean="+value);
                
                // Wraps the end bound. A null end value skips this step and is reported below
                // instead.
                ret = new XsDecimal(value);
            }
            else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                KpiAccessException e = new KpiAccessException ("KPI range value was null");
                
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_ES_EndValue_94()", "Exit:"+ret);
            }

            // Returns the warning end bound, or null after a reported missing value.
            return ret;
        }  
   }

   /**
    * Returns the start value of the attention range. This class declares no end-value getter for
    * this range.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_KS_StartValue_95()  throws OMRuntimeException {
      {
            String METHOD = "getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_KS_StartValue_95()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_KS_StartValue_95()", "Entry");
            }

            // load the KPI bean only once until it is marked for refresh again
            if ( this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh ) {
            	refreshK_Inactive_Patient_Ratio_In_MI();
            	this.K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh=false;
            
            }
      
            //Find the matching ranges for the get based on the range id
            List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MIKpiBean.getKpiRangeBeans();
            
            // find the matching range bean
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                    // Searches for the attention id, scanning the list at most once and stopping
                    // at the first match.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MI/attention")) {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }
            
            if (kpiRangeBean == null) {
                // null values are not allowed at this point
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                         getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                // Attention label for the missing-range report.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // Aborts the caller's evaluation instead of returning a null start value for a
                // range that does not exist.
                throw new StopFurtherExecutionException(e);
            }
            
            XsDecimal ret = null;
            
            BigDecimal value = null;
            
            // get the value from the range bean
            value = kpiRangeBean.getStartValue();
            
            if (value != null ) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_KS_StartValue_95()", "KPI Value received from KPI Bean="+value);
                
                ret = new XsDecimal(value);
            }
            else {
                KPIExecutionInformation execInfo = new KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(), "Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
                
                KpiAccessException e = new KpiAccessException ("KPI range value was null");
                
                // Reports a null attention start value. If the handler returns, execution
                // continues to the exit trace.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_KS_StartValue_95()", "Exit:"+ret);
            }

            // Like the other getters, this one only reads the cached bean and never replaces it.
            return ret;
        }  
   }

   
}
