/*
 * Lazily loads two KPI beans through a KpiAccess service and returns their current value, target
 * and named range boundaries as XsDecimal results. Each getter checks its bean's needs-refresh
 * flag, refreshes the bean when the flag is set, and then reads one BigDecimal. That number comes
 * either straight from the bean or from the range bean whose id matches a fixed path. A missing
 * bean or range is reported to MCExceptionHandler and stops execution with
 * StopFurtherExecutionException, while a null number is only reported. The four
 * Total_No._of_Reject_Request getters share one bean and one flag, so whichever runs first
 * performs the refresh the others reuse.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Handles reject-request KPI context values: KPI values, targets and range
 * boundaries read from lazily refreshed KPI beans.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

  /**
   * Holds the runtime class name, so a subclass instance puts its own name in the FINER value
   * messages, while entry and exit traces use the fixed LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Serves as the source-class argument of every FINEST entry and exit trace and is also handed to
   * MCExceptionHandler together with the logger.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
  /**
   * Static, so all instances share one logger; the second argument names the resource bundle the
   * logger uses for localized messages.
   */
  private static Logger logger =
    Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Starts null and nothing in this class assigns it, so it must be set through its protected
   * access before any refresh runs, or refreshK_Total_No_Of_Reject_Request fails with a
   * NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Holds the Missing_patient_id_ratio bean; its getter reads it only after calling
   * refreshK_Missing_Patient_Id_Ratio under the flag below.
   */
  private KpiBean K_Missing_Patient_Id_RatioKpiBean = null;
  /**
   * A boxed Boolean compared with == true, which unboxes it; it starts true so the first read
   * refreshes, and it is cleared only after the refresh call returns normally. Being private and
   * never set back to true, it allows at most one successful refresh per instance.
   */
  private Boolean K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh = true;
  /**
   * Starts null and is passed as-is to refreshKpiValueTargetRanges, whose return value replaces
   * it; all four Total getters read this same reference.
   */
  private KpiBean K_Total_No_Of_Reject_RequestKpiBean = null;
  /**
   * Shared by the four Total getters, so a refresh that throws leaves it true and the next of
   * those getters tries again.
   */
  private Boolean K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = true;

  /**
   * Returns the end boundary of the "attention" range of Missing_patient_id_ratio, or null when
   * that boundary is null and the handler returns.
   */
  public XsDecimal getK_Missing_Patient_Id_Ratio_KR_Attention_1830_ES_EndValue_915 () 
    throws OMRuntimeException {
    final String METHOD = "getK_Missing_Patient_Id_Ratio_KR_Attention_1830_ES_EndValue_915()";
    
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    // The refresh must come before the range lookup because the bean field is null until a refresh
    // has assigned it.
    if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh == true) {
      this.refreshK_Missing_Patient_Id_Ratio ();
      K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh = false;
    }
           
    XsDecimal ret = null;
    BigDecimal value = null;
    
    KpiRangeBean kpiRangeBean = null;
    List <KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Id_RatioKpiBean.getKpiRangeBeans ();
    if (kpiRangeBeans != null) {
      // Linear scan on the exact id string; the first match wins, so a later duplicate id is
      // ignored. Each range id must be non-null, because equals is called on it. Example: ids
      // [".../acceptable", ".../attention"] miss on the first and match the second, then the loop
      // breaks.
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId ().equals ("/HealthcarePayer/Missing_patient_id_ratio/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // A null range list and a list with no matching id both end here; the range execution info
    // adds the range name "attention" to the KPI info, and StopFurtherExecutionException is thrown
    // whatever the handler does.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                         "Percentage of Missing Patient IDs",
                                                                         "Missing_patient_id_ratio");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,
                                                                                "attention",
                                                                                "attention");
      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (this.getConfig (),
                                                                   e,
                                                                   execInfo,
                                                                   null,
                                                                   this.getCurrentEvent (),
                                                                   logger,
                                                                   LOGGER_NAME);
      throw new StopFurtherExecutionException (e);
    }
    
    // A null boundary is not fatal at this point; it is sent to the else branch rather than
    // stopping execution.
    value = kpiRangeBean.getEndValue ();
    if (value != null) {
      if (logger.isLoggable (WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal (value);
    }
    else {  
      // Unlike the missing-range case, nothing is thrown after the handler, so if it returns the
      // method falls through with ret still null; this report carries only KPI-level execution
      // info, without the range name.
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Percentage of Missing Patient IDs",
                                                                      "Missing_patient_id_ratio");
      KpiAccessException e = new KpiAccessException ("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig (),
                                                           e,
                                                           execInfo,
                                                           null,
                                                           this.getCurrentEvent (),
                                                           logger,
                                                           LOGGER_NAME);
    }
    
    // When the boundary was null, this traces "Exit:null".
    if (logger.isLoggable (WsLevel.FINEST))   
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);  
      
    return ret;    
  }

  /**
   * Replaces the Total bean with whatever refreshKpiValueTargetRanges returns, passing in the
   * current reference, which is null on the first call. A service exception and a null result are
   * both reported through handleKpiBeanRefreshAccessFailureThrowable and end in
   * StopFurtherExecutionException, so a normal return leaves the field non-null.
   */
  public  void refreshK_Total_No_Of_Reject_Request()
    throws OMRuntimeException {
    
    final String METHOD = "refreshK_Total_No_Of_Reject_Request() ";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    // If the service throws, the assignment does not happen and the field keeps its previous
    // value.
    try {
      K_Total_No_Of_Reject_RequestKpiBean = kpiAccess.refreshKpiValueTargetRanges (K_Total_No_Of_Reject_RequestKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Total Rejected Requests",
                                                                      "Total_No._of_Reject_Request");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (this.getConfig (),
                                                                     e,
                                                                     execInfo,
                                                                     null,
                                                                     this.getCurrentEvent (),
                                                                     logger,
                                                                     LOGGER_NAME);
      // The service's exception becomes the cause, so the original failure travels with the stop
      // signal.
      throw new StopFurtherExecutionException (e);
    }

    // A null return is treated like a service failure, with a locally built KpiAccessException as
    // the cause.
    if (K_Total_No_Of_Reject_RequestKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Total Rejected Requests",
                                                                      "Total_No._of_Reject_Request");
      KpiAccessException e = new KpiAccessException ("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (this.getConfig (),
                                                                     e,
                                                                     execInfo,
                                                                     null,
                                                                     this.getCurrentEvent (),
                                                                     logger,
                                                                     LOGGER_NAME);
      throw new StopFurtherExecutionException (e);
    }
    
    if (logger.isLoggable (WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request");

    if (logger.isLoggable (WsLevel.FINEST))   
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Returns the current KPI value of Total_No._of_Reject_Request, or null when the bean holds no
   * value and the handler returns.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request ()
    throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request()";
    
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    // The flag is cleared only if the refresh returns; a thrown StopFurtherExecutionException
    // propagates out of this getter with the flag still set.
    if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh == true) {
      this.refreshK_Total_No_Of_Reject_Request ();
      K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;
    }
  
    XsDecimal ret = null;
    BigDecimal value =  null;
    // The bean cannot be null here: either the refresh just returned, which guarantees non-null,
    // or the flag was already false after an earlier successful refresh, and only the refresh
    // assigns this field.
    value = K_Total_No_Of_Reject_RequestKpiBean.getKpiValue ();
    
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal (value);
    }
    else {
      // A null value is reported through handleKpiValueNullThrowable without throwing, so if the
      // handler returns the method returns null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Total Rejected Requests",
                                                                      "Total_No._of_Reject_Request");
      KpiAccessException e = new KpiAccessException ("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable (this.getConfig (),
                                                      e,
                                                      execInfo,
                                                      null,                      
                                                      this.getCurrentEvent (),
                                                      logger,
                                                      LOGGER_NAME);
    }

    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /**
   * Returns the target of Total_No._of_Reject_Request, read from the same bean snapshot as the KPI
   * value getter, or null when no target is set and the handler returns.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_Target_308 () 
    throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_Target_308()";

    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh == true) {
      this.refreshK_Total_No_Of_Reject_Request ();
      K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value =  null;
    // Reads the target rather than the KPI value; both come from the bean the shared refresh
    // assigned, so they match the same refresh.
    value = K_Total_No_Of_Reject_RequestKpiBean.getTarget ();
    
    if (value != null) {
      if (logger.isLoggable (WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal (value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Total Rejected Requests",
                                                                      "Total_No._of_Reject_Request");
      KpiAccessException e = new KpiAccessException ("KPI target value was null");
      // A missing target goes to handleKpiTargetValueNullThrowable, a different handler from the
      // one for a missing value, and again nothing is thrown afterwards.
      MCExceptionHandler.handleKpiTargetValueNullThrowable (this.getConfig (),
                                                            e,
                                                            execInfo,
                                                            null,
                                                            this.getCurrentEvent (),
                                                            logger,
                                                            LOGGER_NAME);
    } 
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);  
    
    return ret; 
  }

  /**
   * Returns the start boundary of the "acceptable" range of Total_No._of_Reject_Request. Example:
   * if the range bean with id ".../acceptable" has start 10, the result is new XsDecimal(10); a
   * missing range stops execution, and a null start yields null when the handler returns.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_KR_Acceptable_1832_KS_StartValue_916 () 
    throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_KR_Acceptable_1832_KS_StartValue_916()";
    
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh == true) {
      this.refreshK_Total_No_Of_Reject_Request ();
      K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;
    }
           
    XsDecimal ret = null;
    BigDecimal value = null;
    
    KpiRangeBean kpiRangeBean = null;
    // Uses the same lookup as the acceptable end-value getter; each call rescans the list, but
    // both read the single shared bean.
    List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_RequestKpiBean.getKpiRangeBeans ();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId ().equals ("/HealthcarePayer/Total_No._of_Reject_Request/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // Reached for a null list or no match on ".../acceptable"; the range info names "acceptable"
    // for the handler before execution stops.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                         "Total Rejected Requests",
                                                                         "Total_No._of_Reject_Request");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,
                                                                                "acceptable",
                                                                                "acceptable");
      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (this.getConfig (),
                                                                   e,
                                                                   execInfo,
                                                                   null,
                                                                   this.getCurrentEvent (),
                                                                   logger,
                                                                   LOGGER_NAME);
      throw new StopFurtherExecutionException (e);
    }
    
    // Reads the start boundary, where the end-value getters read the end boundary of the same
    // range bean.
    value = kpiRangeBean.getStartValue ();
    if (value != null) {
      if (logger.isLoggable (WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal (value);
    }
    else {
      // Reported with KPI-level info only, and not thrown, so the method continues to return null
      // when the handler returns.
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Total Rejected Requests",
                                                                      "Total_No._of_Reject_Request");
          KpiAccessException e = new KpiAccessException ("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig (),
                                                               e,
                                                               execInfo,
                                                               null, 
                                                               this.getCurrentEvent (),
                                                               logger,
                                                               LOGGER_NAME);
    } 
       
    if (logger.isLoggable (WsLevel.FINEST))   
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);  
      
    return ret;    
  }

  /**
   * Returns the end boundary of the "acceptable" range; it differs from the start-value getter
   * only in reading getEndValue from the matched range bean.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_KR_Acceptable_1832_ES_EndValue_916 () 
    throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_KR_Acceptable_1832_ES_EndValue_916()";
          
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh == true) {
      this.refreshK_Total_No_Of_Reject_Request ();
      K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;
    }
           
    XsDecimal ret = null;
    BigDecimal value = null;
    
    KpiRangeBean kpiRangeBean = null;
    // Depends on the non-null bean guaranteed by the refresh step above; a range list that is null
    // is treated like a missing range.
    List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_RequestKpiBean.getKpiRangeBeans ();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Same exact-id match as the start-value getter, so both boundaries always come from the
        // same first matching range bean.
        if (currentKpiRangeBean.getKpiRangeId ().equals ("/HealthcarePayer/Total_No._of_Reject_Request/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // Execution stops here with the range name "acceptable" recorded, before any boundary is read.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                         "Total Rejected Requests",
                                                                         "Total_No._of_Reject_Request");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,
                                                                                "acceptable",
                                                                                "acceptable");
      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (this.getConfig (),
                                                                   e,
                                                                   execInfo,
                                                                   null,
                                                                   this.getCurrentEvent (),
                                                                   logger,
                                                                   LOGGER_NAME);
      throw new StopFurtherExecutionException (e);
    }
    
    value = kpiRangeBean.getEndValue ();
    if (value != null) {
      if (logger.isLoggable (WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal (value);
    }
    else {  
      // Null end boundary: reported through handleKpiRangeValueNullThrowable, leaving ret null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Total Rejected Requests",
                                                                      "Total_No._of_Reject_Request");
      KpiAccessException e = new KpiAccessException ("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig (),
                                                           e,
                                                           execInfo,
                                                           null,
                                                           this.getCurrentEvent (),
                                                           logger,
                                                           LOGGER_NAME);
    }
    
    if (logger.isLoggable (WsLevel.FINEST))   
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);  
      
    return ret;    
  }

  /**
   * Returns the start boundary of the "warning" range of Total_No._of_Reject_Request, through the
   * same refresh and lookup path as the acceptable getters but a different range id.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_KR_Warning_1834_KS_StartValue_917 () 
    throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_KR_Warning_1834_KS_StartValue_917()";

    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    if (K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh == true) {
      this.refreshK_Total_No_Of_Reject_Request ();
      K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = false;
    }
           
    XsDecimal ret = null;
    BigDecimal value = null;
    
    KpiRangeBean kpiRangeBean = null;
    List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_RequestKpiBean.getKpiRangeBeans ();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Only the id path differs from the acceptable lookup; a list that holds "acceptable" but
        // no "warning" entry still fails here.
        if (currentKpiRangeBean.getKpiRangeId ().equals ("/HealthcarePayer/Total_No._of_Reject_Request/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // The range execution info names "warning", so the handler's report identifies which range was
    // missing.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                         "Total Rejected Requests",
                                                                         "Total_No._of_Reject_Request");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo,
                                                                                "warning",
                                                                                "warning");
      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (this.getConfig (),
                                                                   e,
                                                                   execInfo,
                                                                   null,
                                                                   this.getCurrentEvent (),
                                                                   logger,
                                                                   LOGGER_NAME);
      throw new StopFurtherExecutionException (e);
    }
    
    // Reads the start boundary of the matched warning range.
    value = kpiRangeBean.getStartValue ();
    if (value != null) {
      if (logger.isLoggable (WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal (value);
    }
    else {
      // A null start boundary is reported but not thrown, so the null ret reaches the return below
      // when the handler returns.
      KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation (),
                                                                      "Total Rejected Requests",
                                                                      "Total_No._of_Reject_Request");
      KpiAccessException e = new KpiAccessException ("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable (this.getConfig (),
                                                           e,
                                                           execInfo,
                                                           null,
                                                           this.getCurrentEvent (),
                                                           logger,
                                                           LOGGER_NAME);
    } 

    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    // Returns null only through the null-boundary branch; the missing-range path has already
    // thrown.
    return ret;
  }

}
