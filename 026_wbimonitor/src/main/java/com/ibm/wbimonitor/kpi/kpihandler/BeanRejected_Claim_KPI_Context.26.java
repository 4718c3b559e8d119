/*
 * Serves one monitor model's KPI figures to expression evaluation as XsDecimal values: the current
 * value and target of the NM KPI, and the start and end bounds of the ND KPI's attention range and
 * the NM KPI's acceptable range. Each KPI has a cached KpiBean and a Boolean refresh flag that
 * starts true. Whichever getter for a KPI runs first refreshes its bean and clears the flag, so
 * later getters on the same context reuse that bean. Range getters search the bean's range list
 * for a fully qualified range id. A missing bean or range is reported through MCExceptionHandler
 * and ends execution with StopFurtherExecutionException, while a null value or bound is reported
 * without a throw in this class.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * This class is a context for KPI invocation
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context
{
  /**
   * Runtime class name, so a subclass logs under its own name; used as the source class of the
   * FINER value and refresh messages, while entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = getClass().getName();
  /**
   * Passed as the source class of entry and exit traces and to every MCExceptionHandler call, so
   * those entries carry this fixed text with its trailing colon rather than the runtime class
   * name.
   */
  private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";        		

  /** Runtime logger for this class. */
  private static Logger logger = Logger.getLogger(
	   "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", 
	   "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Only refreshK_Total_Rejected_Claims_In_NM reads it, and it dereferences it; since it starts
   * null, it has to be assigned before any NM getter runs while the NM refresh flag is still true.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached bean for the ND KPI, read by the two attention range getters after their refresh step.
   */
  private KpiBean K_Total_Rejected_Claims_In_NDKpiBean = null;
  /**
   * Cleared only after an ND refresh call returns normally; if the refresh throws, the flag stays
   * true and the next ND getter retries. The code here never sets it back to true, so one context
   * instance refreshes the ND bean at most once successfully.
   */
  private Boolean K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = true;
  /**
   * Starts null and is handed to kpiAccess.refreshKpiValueTargetRanges on the first NM refresh,
   * then replaced by whatever that call returns.
   */
  private KpiBean K_Total_Rejected_Claims_In_NMKpiBean = null;
  /**
   * Same lazy rule as the ND flag, shared by the four NM getters: whichever of them is called
   * first does the refresh, and the other three reuse the bean.
   */
  private Boolean K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = true;



  /**
   * Returns the start bound of the ND KPI's attention range. It refreshes the ND bean if needed,
   * finds the range bean by its qualified id, stops execution if none matches, and wraps the start
   * value, or reports a null start and leaves the result null.
   */
  @Override
  public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Attention_180_KS_StartValue_90() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Claims_In_ND_KR_Attention_180_KS_StartValue_90()";

     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     // -- Refresh the KPI bean if required.
     
     if (K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh) {
         // Must come before the range lookup below, which reads the ND bean field without a null
         // check.
         refreshK_Total_Rejected_Claims_In_ND();
         K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
     }
     // -- Note, a null KPI Bean here indicates that refresh wasn't called when required.

    KpiRangeBean kpiRangeBean = null;
    // The short id goes only into the execution information built on failure; the lookup itself
    // compares against the fully qualified id.
    String refKpiRangeId = "attention";
         List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NDKpiBean.getKpiRangeBeans();
         // A null range list is treated like a list with no match: the loop is skipped and the
         // not-found branch below reports and stops.
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // NOTE, DTO constants refer to the state KPI context is held in is used here to id the KPI Bean. This
                // approach means that we need to qualify the range Id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ND/attention")) 
                {
                     // The first match wins; for a list holding
                     // ".../Total_Rejected_Claims_In_ND/acceptable" then
                     // ".../Total_Rejected_Claims_In_ND/attention", the second element is taken
                     // and the loop ends.
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
         }

    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
      // Nests the range details inside the KPI's execution information, passing the short id
      // "attention" as both id arguments, so the report names both the KPI and the range.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,refKpiRangeId, refKpiRangeId);
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
        getCurrentEvent(), logger, LOGGER_NAME);
      // Unlike a null bound further down, a missing range always ends execution here, after the
      // handler has run.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
      if (value != null)
      {
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        // Wraps the BigDecimal as it is; a stored start of 10.5 comes back as XsDecimal 10.5.
        ret = new XsDecimal(value);
      }
      else
      {
         // No throw follows this handler call, so if the handler returns, ret stays null and the
         // method returns null.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
      }
      

 
     // When the bound was null, this trace reads "Exit:null".
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     return ret;
  }
  
  
  

  /**
   * End-bound counterpart of the method above: the same refresh and lookup of the ND attention
   * range, then getEndValue instead of getStartValue.
   */
  @Override
  public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Attention_180_ES_EndValue_90() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Claims_In_ND_KR_Attention_180_ES_EndValue_90()";

     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     // -- Refresh the KPI bean if required.
     
     if (K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh) {
         refreshK_Total_Rejected_Claims_In_ND();
         K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
     }
     // -- Note, a null KPI Bean here indicates that refresh wasn't called when required.

    KpiRangeBean kpiRangeBean = null;
    String refKpiRangeId = "attention";
         List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NDKpiBean.getKpiRangeBeans();
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // NOTE, DTO constants refer to the state KPI context is held in is used here to id the KPI Bean. This
                // approach means that we need to qualify the range Id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ND/attention")) 
                {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
         }

    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,refKpiRangeId, refKpiRangeId);
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
        getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Both bounds come from the same ND bean, because that bean is refreshed at most once per
    // context, as long as its refresh succeeds.
    value = kpiRangeBean.getEndValue();
      if (value != null)
      {
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
         // A null end bound takes the same path as a null start: it is reported through
         // handleKpiRangeValueNullThrowable and no exception is thrown here.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
      }
      

 
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     return ret;
  }
  
  
  
  
  
  /**
   * Fetches the NM bean through kpiAccess, passing in the cached bean (null on the first call) and
   * keeping the bean it returns. A KpiAccessException from the KPI SPI package and a null result
   * are each reported through handleKpiBeanRefreshAccessFailureThrowable and then raised as
   * StopFurtherExecutionException, so a normal return leaves a non-null bean.
   */
  public void refreshK_Total_Rejected_Claims_In_NM() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Total_Rejected_Claims_In_NM() ";

     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     try
     {
       // The field is overwritten before the null check, so a null result also drops the
       // previously cached bean.
       K_Total_Rejected_Claims_In_NMKpiBean =  kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_NMKpiBean);
     }
     catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
     {
        // Only KPI-level execution information is built here, with no range details, since the
        // refresh concerns the whole bean.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
        // The SPI exception is wrapped as the cause so the original failure stays attached to the
        // stop signal.
        throw new StopFurtherExecutionException(e);
     }
 
     // A null result is reported through the same handler as an access failure, with a new
     // exception carrying the message text.
     if (K_Total_Rejected_Claims_In_NMKpiBean == null)
     {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
     }

      // Logged at FINER under CLASSNAME, like the value messages, not at FINEST like entry and
      // exit.
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_NM");
      
     
      
     if (logger.isLoggable(WsLevel.FINEST))
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

  }
  
  /**
   * Returns the NM KPI's current value from getKpiValue, wrapped as XsDecimal. A null value is
   * reported through handleKpiValueNullThrowable and the method then returns null if the handler
   * returns.
   */
  @Override
  public XsDecimal getK_Total_Rejected_Claims_In_NM() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Claims_In_NM()";

     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     // -- Refresh the KPI bean if required.
     
     if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
         refreshK_Total_Rejected_Claims_In_NM();
         K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = false;
     }
     // -- Note, a null KPI Bean here indicates that refresh wasn't called when required.

    XsDecimal ret = null;
    BigDecimal value = null;
    // Only refresh assigns the NM bean, and a normal return from refresh leaves it non-null, so on
    // this path the bean is set whenever the flag has been cleared.
    value = K_Total_Rejected_Claims_In_NMKpiBean.getKpiValue();
      if (value != null)
      {
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
         // Each kind of missing number goes to its own handler: the value here, the target below,
         // and range bounds in the range getters.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
      }
 
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     return ret;
  }
  
  
  

  /**
   * Returns the NM KPI's target through getTarget, with the same one-time refresh as the value
   * getter, so both read from one bean.
   */
  @Override
  public XsDecimal getK_Total_Rejected_Claims_In_NM_Target_47() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Claims_In_NM_Target_47()";

     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     // -- Refresh the KPI bean if required.
     
     if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
         refreshK_Total_Rejected_Claims_In_NM();
         K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = false;
     }
     // -- Note, a null KPI Bean here indicates that refresh wasn't called when required.

    XsDecimal ret = null;
    BigDecimal value = null;
    value = K_Total_Rejected_Claims_In_NMKpiBean.getTarget();
      if (value != null)
      {
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        // A stored target of 5 is returned as XsDecimal 5; nothing is rounded or rescaled.
        ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
         // The message names the target, so a log entry tells a missing target apart from a
         // missing value.
         KpiAccessException e = new KpiAccessException("KPI target value was null");
         MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
      }
      

 
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     return ret;
  }
  
  
  

  /**
   * Returns the start bound of the NM KPI's acceptable range. It follows the same steps as the ND
   * attention getters, matching ".../Total_Rejected_Claims_In_NM/acceptable" in the NM bean's
   * range list.
   */
  @Override
  public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Acceptable_182_KS_StartValue_91() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Claims_In_NM_KR_Acceptable_182_KS_StartValue_91()";

     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     // -- Refresh the KPI bean if required.
     
     if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
         refreshK_Total_Rejected_Claims_In_NM();
         K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = false;
     }
     // -- Note, a null KPI Bean here indicates that refresh wasn't called when required.

    KpiRangeBean kpiRangeBean = null;
    // The short id must agree with the last segment of the qualified id compared below, so failure
    // reports name the range that was searched for.
    String refKpiRangeId = "acceptable";
         List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NMKpiBean.getKpiRangeBeans();
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // NOTE, DTO constants refer to the state KPI context is held in is used here to id the KPI Bean. This
                // approach means that we need to qualify the range Id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NM/acceptable")) 
                {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
         }

    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,refKpiRangeId, refKpiRangeId);
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
        getCurrentEvent(), logger, LOGGER_NAME);
      // A missing acceptable range ends execution after reporting, as for the ND attention range.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
      if (value != null)
      {
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
      }
      

 
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     return ret;
  }
  
  
  

  /**
   * End-bound counterpart for the NM acceptable range, reading getEndValue from the same range
   * bean the start getter finds.
   */
  @Override
  public XsDecimal getK_Total_Rejected_Claims_In_NM_KR_Acceptable_182_ES_EndValue_91() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Claims_In_NM_KR_Acceptable_182_ES_EndValue_91()";

     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     // -- Refresh the KPI bean if required.
     
     if (K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh) {
         refreshK_Total_Rejected_Claims_In_NM();
         K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = false;
     }
     // -- Note, a null KPI Bean here indicates that refresh wasn't called when required.

    KpiRangeBean kpiRangeBean = null;
    String refKpiRangeId = "acceptable";
         List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NMKpiBean.getKpiRangeBeans();
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // NOTE, DTO constants refer to the state KPI context is held in is used here to id the KPI Bean. This
                // approach means that we need to qualify the range Id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NM/acceptable")) 
                {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
         }

    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,refKpiRangeId, refKpiRangeId);
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
        getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // With start 3 and end 8 stored for this range, the start getter returns 3 and this getter
    // returns 8, each as its own XsDecimal.
    value = kpiRangeBean.getEndValue();
      if (value != null)
      {
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
         // Reported through the range value handler, not the KPI value handler, even though the
         // bean here is the NM bean.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NM", "Total_Rejected_Claims_In_NM");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
            getCurrentEvent(), logger, LOGGER_NAME);
      }
      

 
     // Reached after a found range with either a wrapped end bound or null, never after a missing
     // range, which has already thrown.
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     return ret;
  }
  
  
  
}
