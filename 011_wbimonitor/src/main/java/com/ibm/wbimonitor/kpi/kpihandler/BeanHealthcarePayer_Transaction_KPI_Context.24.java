/*
 * Serves figures for two request-ratio KPIs as XsDecimal values: the current value, the target,
 * and the start or end bound of a named range. Each figure is read from a KpiBean that is cached
 * per KPI and fetched lazily through kpiAccess. Every getter first checks that KPI's refresh flag.
 * If the flag is set, the getter calls the refresh method, which swaps in the bean returned by
 * kpiAccess.refreshKpiValueTargetRanges, and then clears the flag so later getters on the same
 * instance reuse that bean. A missing bean or missing range is reported to MCExceptionHandler and
 * ends in StopFurtherExecutionException. A null value is only reported, and the getter then
 * returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each getter reaches a value through the same sequence: refresh the bean if needed, locate the
 * value on the bean, convert it to XsDecimal, and log entry and exit.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context{
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class in the FINEST entry and exit logs and passed to MCExceptionHandler.
     * The FINER value logs use CLASSNAME instead.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Static, so every instance shares one logger. The second argument names the resource bundle
     * that supplies localized runtime messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts as null, and both refresh paths dereference it. It must therefore be assigned before
     * the first getter runs on an instance.
     */
    protected KpiAccess kpiAccess = null;

       /**
        * Filled only by refreshK_Request_Ratio_In_DC. The DC range getters dereference it straight
        * after the refresh check without a null test, so they depend on that refresh never leaving
        * it null.
        */
       private KpiBean K_Request_Ratio_In_DCKpiBean = null;
    /**
     * Starts true, so the first DC getter always refreshes. This field is private and is only ever
     * set to false here, so each instance refreshes the DC bean at most once after a successful
     * refresh.
     */
    private Boolean K_Request_Ratio_In_DCKpiBeanNeedsRefresh = true;


    private KpiBean K_Request_Ratio_In_FLKpiBean = null;
    /**
     * Same contract as the DC flag. refreshK_Request_Ratio_In_FL does not touch this flag itself;
     * only the getters clear it, so calling the refresh method directly leaves the flag as it was.
     */
    private Boolean K_Request_Ratio_In_FLKpiBeanNeedsRefresh = true;


    /**
     * Returns the end bound of the DC "warning" range, or null when that bound is unset.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Warning_668_ES_EndValue_334() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        final String METHOD = "getK_Request_Ratio_In_DC_KR_Warning_668_ES_EndValue_334()"; 

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
        // The flag is cleared only after the refresh returns normally. If the refresh throws, the
        // flag stays true and the next getter tries again.
        if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_DC();
            K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;

          // The range is found by a linear scan. For example, with ranges [acceptable, warning,
          // attention], the loop stops at the second entry and does not look at the third.
          List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DCKpiBean.getKpiRangeBeans();
          KpiRangeBean kpiRangeBean = null;
          if (kpiRangeBeans != null) {
              for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
                  // Only an exact, case-sensitive match on the full range id counts. If two ranges
                  // share the id, the first one wins.
                  if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DC/warning")){
                      kpiRangeBean = currentKpiRangeBean;
                      break;
                  }
              }
          }

          // Both a null range list and a list without the id end here. The failure is reported
          // with the KPI and range labels, and then execution is aborted, so the caller never
          // receives a partial value.
          if (kpiRangeBean == null){
              KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "District of Columbia Requests", "Request_ratio_in_DC");
              KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
              KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
              throw new StopFurtherExecutionException(e);
          }
          // This getter reads the end bound, while its sibling getters for the attention range
          // read the start or the end. Only the range id and the accessor change between these
          // methods.
          value =  kpiRangeBean.getEndValue();

        
        // A null bound is a softer failure than a missing range. After the handler returns, the
        // method does not throw; ret stays null and null is returned.
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret =  new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "District of Columbia Requests", "Request_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The execution information here carries only the KPI labels and no range labels,
            // unlike the missing-range branch above.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
         }
        return ret;
    }
    /**
     * Returns the start bound of the DC "attention" range. It shares the same bean and refresh
     * flag as the other DC getters, so whichever DC getter runs first triggers the single refresh.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Attention_670_KS_StartValue_335() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        final String METHOD = "getK_Request_Ratio_In_DC_KR_Attention_670_KS_StartValue_335()"; 

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
        if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_DC();
            K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;

          List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DCKpiBean.getKpiRangeBeans();
          KpiRangeBean kpiRangeBean = null;
          if (kpiRangeBeans != null) {
              for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
                  // This is the same range id that the attention end-value getter uses. Both
                  // bounds of one range come from one KpiRangeBean.
                  if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DC/attention")){
                      kpiRangeBean = currentKpiRangeBean;
                      break;
                  }
              }
          }

          if (kpiRangeBean == null){
              KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "District of Columbia Requests", "Request_ratio_in_DC");
              KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
              KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
              throw new StopFurtherExecutionException(e);
          }
          // For example, a range spanning 0.5 to 0.8 gives 0.5 here and 0.8 from the matching
          // end-value getter.
          value =  kpiRangeBean.getStartValue();

        
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret =  new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "District of Columbia Requests", "Request_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
         }
        return ret;
    }
    /**
     * Returns the end bound of the DC "attention" range, or null when that bound is unset.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Attention_670_ES_EndValue_335() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        final String METHOD = "getK_Request_Ratio_In_DC_KR_Attention_670_ES_EndValue_335()"; 

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
        if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_DC();
            K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;

          List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DCKpiBean.getKpiRangeBeans();
          KpiRangeBean kpiRangeBean = null;
          if (kpiRangeBeans != null) {
              for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
                  if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DC/attention")){
                      kpiRangeBean = currentKpiRangeBean;
                      break;
                  }
              }
          }

          // Reached when the attention range is absent from the refreshed bean. This is reported
          // and aborted just like the start-value getter.
          if (kpiRangeBean == null){
              KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "District of Columbia Requests", "Request_ratio_in_DC");
              KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
              KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
              throw new StopFurtherExecutionException(e);
          }
          value =  kpiRangeBean.getEndValue();

        
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret =  new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "District of Columbia Requests", "Request_ratio_in_DC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
         }
        return ret;
    }

    /**
     * Replaces the cached FL bean with a freshly fetched one. On success the cached bean is
     * guaranteed to be non-null, and the FL getters rely on that.
     */
    public void refreshK_Request_Ratio_In_FL() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        final String METHOD = "refreshK_Request_Ratio_In_FL() "; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try{
            // The current cached bean is passed in and the result overwrites it. On the first call
            // the argument is the initial null.
            K_Request_Ratio_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_FLKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null result from kpiAccess is treated like an access failure. Without this check, the
        // later getK_Request_Ratio_In_FL* calls would dereference null.
        if (K_Request_Ratio_In_FLKpiBean==null){
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // This log runs only after both failure paths have been passed, so it records a successful
        // refresh.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_FL");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns the current FL KPI value, or null when the bean holds no value.
     */
    public XsDecimal getK_Request_Ratio_In_FL() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        final String METHOD = "getK_Request_Ratio_In_FL()"; 

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
        if (K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_FL();
            K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;


          // Unlike the range getters, this reads straight from the bean with no lookup, so a
          // refreshed bean is the only precondition.
          value =  K_Request_Ratio_In_FLKpiBean.getKpiValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret =  new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Each kind of missing figure (value, target, range bound) goes to its own handler
            // method, so the report says which figure was absent.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
         }
        return ret;
    }
    /**
     * Returns the FL KPI target, refreshing the shared FL bean on first use.
     */
    public XsDecimal getK_Request_Ratio_In_FL_Target_114() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        final String METHOD = "getK_Request_Ratio_In_FL_Target_114()"; 

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
        if (K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_FL();
            K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;


          // A null target follows the same soft path as a null value: it is reported, and then
          // null is returned.
          value =  K_Request_Ratio_In_FLKpiBean.getTarget();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret =  new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
         }
        return ret;
    }
    /**
     * Returns the start bound of the FL "acceptable" range. The lookup is the same as in the DC
     * range getters, but it runs against the FL bean.
     */
    public XsDecimal getK_Request_Ratio_In_FL_KR_Acceptable_672_KS_StartValue_336() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        final String METHOD = "getK_Request_Ratio_In_FL_KR_Acceptable_672_KS_StartValue_336()"; 

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         }
        if (K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_FL();
            K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;

          List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
          KpiRangeBean kpiRangeBean = null;
          if (kpiRangeBeans != null) {
              for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
                  // The id embeds the FL KPI path, so a range defined only for the DC KPI can
                  // never match here.
                  if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_FL/acceptable")){
                      kpiRangeBean = currentKpiRangeBean;
                      break;
                  }
              }
          }

          // A missing acceptable range aborts, while a missing start bound (handled below) only
          // yields null.
          if (kpiRangeBean == null){
              KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
              KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
              KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
              throw new StopFurtherExecutionException(e);
          }
          // This reads the start bound. An unset start bound is valid input to the null branch
          // below.
          value =  kpiRangeBean.getStartValue();

        
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret =  new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        

         if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
         }
        return ret;
    }

}
