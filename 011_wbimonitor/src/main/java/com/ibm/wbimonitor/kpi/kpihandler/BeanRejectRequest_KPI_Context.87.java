/*
 * Exposes one KPI's current value, its target, and the start and end values of its attention and
 * warning ranges, each as an XsDecimal. Every getter reads one cached KpiBean, which the first
 * getter call fills through refreshK_Reject_Request_Ratio_In_MT using kpiAccess. The getter then
 * clears the NeedsRefresh flag, so later calls reuse that same bean. A failed refresh, a null
 * refresh result, or a missing range bean is reported to MCExceptionHandler and then stops
 * execution with StopFurtherExecutionException. A null value, target or boundary is only reported;
 * if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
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
 * Accessors and refresh logic for the reject request ratio KPI in Montana,
 * including its target and range boundary values.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

  
  /**
   * Holds the runtime class name, so a subclass would log under its own name. It is the source
   * class on the FINER detail messages, while the FINEST entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source name for the entry and exit traces, and the name handed to every MCExceptionHandler
   * call in this class.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

  /**
   * One logger is shared by all instances. The second argument names the resource bundle that the
   * logger uses for localized messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts as null and is never assigned in this class. It must be set before the first refresh,
   * because the refresh dereferences it.
   */
  protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

  /**
   * Cached bean that supplies the value, the target and the range beans to every getter. It is
   * null until the first refresh replaces it.
   */
  private KpiBean K_Reject_Request_Ratio_In_MTKpiBean = null;
  /**
   * Boxed flag that each getter auto-unboxes. It starts true and is cleared only after a refresh
   * returns normally. Nothing in this class sets it back to true, so one instance keeps reading
   * the bean from its first successful refresh.
   */
  private Boolean K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh = true;



  /**
   * Passes the current bean to kpiAccess (null on the first call) and stores whatever comes back
   * in its place. Both failure paths report and then throw, so a normal return always leaves a
   * non-null bean. The method leaves the NeedsRefresh flag alone; the calling getters clear it.
   */
  public void refreshK_Reject_Request_Ratio_In_MT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD ="refreshK_Reject_Request_Ratio_In_MT() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    
    // Only the SPI KpiAccessException is caught here. Any other exception from the access layer
    // passes through without a report.
    try { 
      K_Reject_Request_Ratio_In_MTKpiBean  = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_MTKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // The execution information names the KPI context and the KPI for the handler's report. It
      // is built only on this failure path.
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      // The wrapper keeps the access exception as its cause. Because this throws, the calling
      // getter never reaches the line that clears the flag, so the next getter call retries the
      // refresh.
      throw new StopFurtherExecutionException(e);
    }

    // A null result is treated like an access failure. No exception was thrown, so a server-side
    // KpiAccessException is created here to give the handler something to report.
    if(K_Reject_Request_Ratio_In_MTKpiBean==null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      // Stopping here keeps the getters from dereferencing a null bean after refresh returns.
      throw new StopFurtherExecutionException(e);
    }
    
    // The isLoggable guards skip building messages when the level is off. Only the detail message
    // uses CLASSNAME as its source.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MT");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }

    }
    

  /**
   * Returns the bean's current KPI value. Refresh happens at most once per instance unless a
   * refresh fails; after a failure the next call retries.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD ="getK_Reject_Request_Ratio_In_MT()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    }

    // The flag is cleared only after refresh returns. A thrown refresh leaves it true, so this
    // method or a sibling getter tries again.
    if(K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_MT();
      K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh=false;
    }
   
    XsDecimal ret =null;
    BigDecimal value = null;
    // The bean is non-null here: either refresh just succeeded, or the flag was cleared by an
    // earlier successful refresh.
    value = K_Reject_Request_Ratio_In_MTKpiBean.getKpiValue();

    // The value is wrapped unchanged. For example, a bean value of 0.125 yields an XsDecimal
    // holding 0.125.
    if(value!=null){
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
      }
      ret = new XsDecimal(value);
    }else{
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
      // Unlike a refresh failure, a null value is not thrown from this method. If the handler
      // returns, ret stays null and null is returned.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
    }
    return ret;
  }
    
  
  /**
   * Returns the KPI's target from the same cached bean. It follows the value getter step for step,
   * except that it reads getTarget and reports a null through the target-specific handler.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_Target_262() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD ="getK_Reject_Request_Ratio_In_MT_Target_262()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    }

    if(K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_MT();
      K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh=false;
    }
   
    XsDecimal ret =null;
    BigDecimal value =null;
    // The target is stored on the same bean as the value, so no extra access call is made here.
    value = K_Reject_Request_Ratio_In_MTKpiBean.getTarget();

    if(value!=null){
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
      }
      ret = new XsDecimal(value);
    }else{
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
      // Like the null value case, this reports without throwing, and the method then returns null.
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
    }
    return ret;
  }
    


  
  /**
   * Returns the start value of the attention range. Each call searches the cached bean's range
   * list afresh by the range's full id.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Attention_1556_KS_StartValue_778() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD ="getK_Reject_Request_Ratio_In_MT_KR_Attention_1556_KS_StartValue_778()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    }

    if(K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_MT();
      K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh=false;
    }

    // A null list is handled the same way as a list with no matching range.
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean= null;
      
    if(null!=kpiRangeBeans) {
      // Linear scan where the first exact, case-sensitive match on the range id string wins. For
      // example, with ranges [.../warning, .../attention], the loop skips warning, takes attention
      // on the second pass, and stops.
      for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MT/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A missing range is fatal and throws, while a present range with a null boundary is only
    // reported.
    if(kpiRangeBean==null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      // The range information wraps the KPI information and names the range "attention" in both of
      // its string arguments, as given.
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      // Throwing here ends the getter before any boundary is read, so callers never receive a
      // value from the wrong range.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret =null;
    BigDecimal value = null;
    // Only the start boundary is read; the end boundary has its own getter with its own search.
    value = kpiRangeBean.getStartValue();
    if(value!=null){
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
      }
      ret = new XsDecimal(value);
    }else{
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
      // If the handler returns, ret stays null and the method returns null.
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
    }
    return ret;
  }
    
  


  /**
   * Returns the end value of the attention range. The lookup and failure handling are the same as
   * for the start getter, but this method reads getEndValue.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Attention_1556_ES_EndValue_778() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD ="getK_Reject_Request_Ratio_In_MT_KR_Attention_1556_ES_EndValue_778()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    }

    if(K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_MT();
      K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh=false;
    }

    // This repeats the search rather than sharing a result with the start getter, so both getters
    // always read the range from the current cached bean.
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean= null;
   
    if(null!=kpiRangeBeans) {
      for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MT/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if(kpiRangeBean==null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret =null;
    BigDecimal value = null;
    // Start and end are read independently, so a range can have one boundary present and the other
    // null; each getter reports only its own null.
    value = kpiRangeBean.getEndValue();
    if(value!=null){
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
      }
      ret = new XsDecimal(value);
    }else{
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
      // A null end value gets the same report-and-return-null treatment as a null start value.
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
    }
    return ret;
  }
    


  /**
   * Returns the start value of the warning range. It matches on the id ending in "/warning" and
   * otherwise follows the attention start getter.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Warning_1558_KS_StartValue_779() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD ="getK_Reject_Request_Ratio_In_MT_KR_Warning_1558_KS_StartValue_779()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    }

    if(K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_MT();
      K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh=false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean= null;
      
    if(null!=kpiRangeBeans) {
      for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        // For example, with ranges [.../attention, .../warning] holding start values 0.05 and
        // 0.10, the first pass is skipped and the second matches, so 0.10 is returned.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MT/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if(kpiRangeBean==null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      // Range information for a missing warning range names it "warning" twice, mirroring the
      // attention getters.
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret =null;
    BigDecimal value = null;
    // The start boundary of the matched warning range is read here; a null leads to the report
    // below.
    value = kpiRangeBean.getStartValue();
    if(value!=null){
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
      }
      ret = new XsDecimal(value);
    }else{
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
    }
    return ret;
  }
    
  
  /**
   * Returns the end value of the warning range. It uses the same search and failure handling as
   * the warning start getter and reads getEndValue.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_MT_KR_Warning_1558_ES_EndValue_779() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD ="getK_Reject_Request_Ratio_In_MT_KR_Warning_1558_ES_EndValue_779()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
    }

    if(K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_MT();
      K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh=false;
    }

    // The range list comes from the cached bean; no refresh happens here once the flag has been
    // cleared.
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean= null;
    
    if(null!=kpiRangeBeans) {
      for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        // The id must match the full string exactly. A range stored under another path or letter
        // case is treated as missing and stops execution.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MT/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if(kpiRangeBean==null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret =null;
    BigDecimal value = null;
    // The end boundary may sit alongside a null start boundary; only this getter's own boundary is
    // checked here.
    value = kpiRangeBean.getEndValue();
    if(value!=null){
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
      }
      ret = new XsDecimal(value);
    }else{
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, new StringBuilder("Exit:").append(ret).toString());
    }
    // The result is null only when the end value was null and the handler returned without
    // throwing.
    return ret;
  }
    
  

}
