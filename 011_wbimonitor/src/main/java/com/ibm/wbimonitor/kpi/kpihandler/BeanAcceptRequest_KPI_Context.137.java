/*
 * Serves KPI data to monitor-model logic through cached KpiBean instances. Value getters and range
 * start/end getters load a bean from kpiAccess or reuse the cached one, then wrap a BigDecimal in
 * an XsDecimal. Each cached bean that a getter reads is paired with a Boolean flag: a getter
 * refreshes the bean only while its flag is true and then clears it, so later calls on this
 * context reuse the loaded bean. Range getters pick a KpiRangeBean by its full range id path.
 * Every failure is first reported to MCExceptionHandler with execution information naming the KPI;
 * missing beans or ranges then stop processing with StopFurtherExecutionException.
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
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Relies on inherited getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation,
 * which every error path below uses to build its report for MCExceptionHandler.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
  implements AcceptRequest_KPI_Context {

  /**
   * Runtime class name, so FINER value messages name the actual class of the instance, while entry
   * and exit traces use the fixed LOGGER_NAME string below.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * Source-class string passed to logp for entry and exit traces and handed to MCExceptionHandler
   * with every reported failure; the trailing colon is part of the value.
   */
  private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

  // message logger
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null and is protected so the owner of this context can supply it; both refresh methods
   * dereference it, so it must be set before the first refresh.
   */
  protected KpiAccess kpiAccess = null;


  /**
   * Cached bean for the inactive-patient KPI; the range getters read its range list right after
   * the refresh step without a null check, so the refresh must leave it set.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_WIKpiBean = null;
  /**
   * Shared by all four range getters, so whichever runs first loads the bean for the others. It is
   * a boxed Boolean, so assigning null would make each if test throw on unboxing.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = true;
  /**
   * Cached Total_Request bean; starts null and is replaced by whatever refreshK_Total_Request
   * receives from kpiAccess.
   */
  private KpiBean K_Total_RequestKpiBean = null;
  /**
   * Gates the single refresh inside getK_Total_Request; it starts true so the first call always
   * loads the bean.
   */
  private Boolean K_Total_RequestKpiBeanNeedsRefresh = true;
  /**
   * Cached active-patient bean, replaced on every call to refreshK_Total_No_Of_Active_Patient with
   * no refresh flag guarding that call.
   */
  private KpiBean K_Total_No_Of_Active_PatientKpiBean = null;


  /**
   * Get the start value for range definition 'warning' on KPI 'Total_No._of_Inactive_Patient_in_WI'
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_KS_StartValue_252() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_KS_StartValue_252()";
    // Entry and exit tracing is guarded by isLoggable so the message strings are not built when
    // FINEST is off.
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_KS_StartValue_252()",  "Entry");

    //----------------------------------------------------
    // Refresh KPI Bean
    //----------------------------------------------------
    if (K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
      // The flag is cleared only after the refresh returns, so a refresh that throws leaves the
      // flag true and the next call to any of the four range getters retries it.
      this.refreshK_Total_No_Of_Inactive_Patient_In_WI();
      K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false;
    }
    
    //----------------------------------------------------
    // Get the KPI Range Bean from the KPI Bean
    //----------------------------------------------------
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // A null range list is handled like a list with no match and falls through to the failure
    // branch below.
    if (kpiRangeBeans != null) {
      Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
      while (iterator.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Matching is exact string equality on the full range id, and the loop stops at the first
        // match; with ranges '.../warning' then '.../attention' in the list, this getter stops
        // after the first element.
        if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null) {
      // No matching range: report it with execution information naming the KPI and its 'warning'
      // range, then throw rather than return null, so no caller receives a bound for a range that
      // does not exist.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      KpiAccessException kpiA = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kpiA);
    }
    
    XsDecimal ret = null;
    //----------------------------------------------------
    // Get values from the KPI Range Bean
    //----------------------------------------------------
    BigDecimal value = null;
      
    // For a stored start value of 10.5 the method returns an XsDecimal built from that same
    // BigDecimal 10.5.
    value =  kpiRangeBean.getStartValue();
 
    // A null bound is reported but not thrown here; if the handler returns normally, ret stays
    // null and the method returns null.
    if (value != null) { 
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_KS_StartValue_252()",  "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      KpiAccessException kpiA = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    }

    // Exit trace includes the result, so a missing bound shows up as "Exit:null".
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_KS_StartValue_252()",  "Exit:"+ ret);

    return ret;
    
  }


  /**
   * Get the end value for range definition 'warning' on KPI 'Total_No._of_Inactive_Patient_in_WI'
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_ES_EndValue_252() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_ES_EndValue_252()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_ES_EndValue_252()",  "Entry");

    //----------------------------------------------------
    // Refresh KPI Bean
    //----------------------------------------------------
    if (K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
      // Same shared flag as the start-value getter, so after either of the four range getters has
      // run, the bean is not fetched again here.
      this.refreshK_Total_No_Of_Inactive_Patient_In_WI();
      K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false;
    }
    
    //----------------------------------------------------
    // Get the KPI Range Bean from the KPI Bean
    //----------------------------------------------------
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
      while (iterator.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Same 'warning' id as the start getter; the two differ only in reading getEndValue below.
        if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      KpiAccessException kpiA = new KpiAccessException("KPI Range Bean was null");
      // Reported with the same KPI and range names as the start getter, so both bounds of one
      // range share one failure description.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kpiA);
    }
    
    XsDecimal ret = null;
    //----------------------------------------------------
    // Get values from the KPI Range Bean
    //----------------------------------------------------
    BigDecimal value = null;
      
    // End bound of the same range object; nothing here compares it with the start bound.
    value =  kpiRangeBean.getEndValue();
 
    if (value != null) { 
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_ES_EndValue_252()",  "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      KpiAccessException kpiA = new KpiAccessException("KPI range value was null");
      // As with the start bound, the method returns null if this handler returns normally.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_ES_EndValue_252()",  "Exit:"+ ret);

    return ret;
    
  }


  /**
   * Get the start value for range definition 'attention' on KPI 'Total_No._of_Inactive_Patient_in_WI'
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_KS_StartValue_253() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_KS_StartValue_253()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_KS_StartValue_253()",  "Entry");

    //----------------------------------------------------
    // Refresh KPI Bean
    //----------------------------------------------------
    if (K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
      // Shared flag again: a warning getter called earlier has already loaded the bean, so this
      // branch is skipped.
      this.refreshK_Total_No_Of_Inactive_Patient_In_WI();
      K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false;
    }
    
    //----------------------------------------------------
    // Get the KPI Range Bean from the KPI Bean
    //----------------------------------------------------
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
      while (iterator.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Looks for the 'attention' range in the same KPI bean the warning getters use, so one
        // refresh serves all four range getters.
        if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      // The range names given to the execution information match the 'attention' suffix of the id
      // searched for above.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException kpiA = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kpiA);
    }
    
    XsDecimal ret = null;
    //----------------------------------------------------
    // Get values from the KPI Range Bean
    //----------------------------------------------------
    BigDecimal value = null;
      
    // Start bound of the attention range; for a stored 5 the result is an XsDecimal of 5.
    value =  kpiRangeBean.getStartValue();
 
    if (value != null) { 
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_KS_StartValue_253()",  "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      KpiAccessException kpiA = new KpiAccessException("KPI range value was null");
      // Null start bound is reported only; ret stays null unless the handler throws.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_KS_StartValue_253()",  "Exit:"+ ret);

    return ret;
    
  }


  /**
   * Get the end value for range definition 'attention' on KPI 'Total_No._of_Inactive_Patient_in_WI'
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_ES_EndValue_253() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_ES_EndValue_253()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_ES_EndValue_253()",  "Entry");

    //----------------------------------------------------
    // Refresh KPI Bean
    //----------------------------------------------------
    if (K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh) {
      // Flag is cleared only after a successful refresh, the same as in the other three range
      // getters.
      this.refreshK_Total_No_Of_Inactive_Patient_In_WI();
      K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = false;
    }
    
    //----------------------------------------------------
    // Get the KPI Range Bean from the KPI Bean
    //----------------------------------------------------
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
      while (iterator.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Same 'attention' id as the start getter above; only the bound read below differs.
        if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WI/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException kpiA = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      // Throwing here keeps the end-value read below from running against a null range bean.
      throw new StopFurtherExecutionException(kpiA);
    }
    
    XsDecimal ret = null;
    //----------------------------------------------------
    // Get values from the KPI Range Bean
    //----------------------------------------------------
    BigDecimal value = null;
      
    // End bound of the attention range, read from the same range object the start getter finds.
    value =  kpiRangeBean.getEndValue();
 
    if (value != null) { 
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_ES_EndValue_253()",  "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in WI","Total_No._of_Inactive_Patient_in_WI");
      KpiAccessException kpiA = new KpiAccessException("KPI range value was null");
      // Null end bound is reported only; the method then returns null unless the handler throws.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_ES_EndValue_253()",  "Exit:"+ ret);

    return ret;
    
  }


  /**
   * Public, so callers can force a reload; it runs unconditionally, and only the flag in
   * getK_Total_Request limits how often that getter calls it. The current bean, null on first use,
   * is passed in and the returned bean replaces the field.
   */
  public void refreshK_Total_Request()
      throws OMRuntimeException {
    final String METHOD = "refreshK_Total_Request() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Request() ",  "Entry");

    //----------------------------------------------------
    //  Refresh KPI Bean
    //----------------------------------------------------

    try {
      K_Total_RequestKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_RequestKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiA) {
      // The catch names the spi KpiAccessException, a different type from the imported one this
      // class creates for its own failures; the caught exception is reported and becomes the cause
      // of the thrown StopFurtherExecutionException.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests temp","Total_Request");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kpiA);
    }
    
    //----------------------------------------------------
    //  Check KPI Bean
    //----------------------------------------------------
    if (K_Total_RequestKpiBean == null) {
      // A null result from kpiAccess is handled like an access failure: reported through the same
      // refresh handler and then thrown, which lets getK_Total_Request read the bean without a
      // null check.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests temp","Total_Request");
      KpiAccessException kpiA = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kpiA);

    }
    
    // After success, FINER logs the KPI id path of the refreshed bean.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Total_Request() ",  "Refreshed KPI Bean="+"/HealthcarePayer/Total_Request");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Request() ",  "Exit");

  } // end of refresh
  

  /**
   * Get the value of  KPI 'Total_Request'
   */
  public XsDecimal getK_Total_Request()
      throws OMRuntimeException {
    final String METHOD = "getK_Total_Request()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Request()",  "Entry");

    //----------------------------------------------------
    // Refresh KPI Bean
    //----------------------------------------------------
    if (K_Total_RequestKpiBeanNeedsRefresh) {
      // Refresh once per flag; if it throws, the flag stays true and the next call retries.
      this.refreshK_Total_Request();
      K_Total_RequestKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    //----------------------------------------------------
    // Get value from the KPI Bean
    //----------------------------------------------------
    BigDecimal value = null;
      
    // Dereferenced without a check because a refresh that returns normally has left a non-null
    // bean.
    value =  K_Total_RequestKpiBean.getKpiValue();
 
    if (value != null) { 
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Request()",  "KPI Value received from KPI Bean="+value);
      // A KPI value of 42 comes back as an XsDecimal wrapping 42.
      ret = new XsDecimal(value);
    } else {
      // A missing KPI value uses handleKpiValueNullThrowable rather than the range variant, and
      // the method returns null if that handler returns normally.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests temp","Total_Request");
      KpiAccessException kpiA = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Request()","Exit:"+ ret);
    return ret;

  }


  /**
   * Same refresh pattern as refreshK_Total_Request, applied to the active-patient bean.
   */
  public void refreshK_Total_No_Of_Active_Patient()
      throws OMRuntimeException {
    final String METHOD = "refreshK_Total_No_Of_Active_Patient() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Active_Patient() ",  "Entry");

    //----------------------------------------------------
    //  Refresh KPI Bean
    //----------------------------------------------------

    try {
      // The bean returned by kpiAccess replaces the cached one, and the old bean is passed in.
      K_Total_No_Of_Active_PatientKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Active_PatientKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiA) {
      // Caught spi access failures are reported with the KPI's display name and id, then rethrown
      // wrapped in StopFurtherExecutionException.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Active patients","Total_No._of_Active_patient");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kpiA);
    }
    
    //----------------------------------------------------
    //  Check KPI Bean
    //----------------------------------------------------
    if (K_Total_No_Of_Active_PatientKpiBean == null) {
      // A null result is treated as a failure with the same report and stop as a thrown access
      // error.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Active patients","Total_No._of_Active_patient");
      KpiAccessException kpiA = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiA, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kpiA);

    }
    
    // FINER trace names the refreshed KPI by its id path.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Total_No_Of_Active_Patient() ",  "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Active_patient");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Active_Patient() ",  "Exit");

  } // end of refresh
  

}
