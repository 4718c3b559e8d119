/*
 * Supplies the lower and upper bounds of three ranges (acceptable, warning, attention) of one KPI
 * bean as XsDecimal values. Six getters share one cached KpiBean and one refresh flag: whichever
 * getter runs first calls refreshK_Reject_Request_Ratio and clears the flag, and every later call
 * reuses the cached bean. Each getter scans the bean's range list for a fixed range id. A missing
 * range is reported through MCExceptionHandler and stops execution with
 * StopFurtherExecutionException, while a null bound is reported and yields null. The getters
 * differ only in the range id and in reading getStartValue or getEndValue.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

public class BeanRejectRequest_KPI_Context
  extends BaseBeanRejectRequest_KPI_Context
  implements RejectRequest_KPI_Context
{
  /**
   * Runtime class name, used as the source class only in the FINER record of the value read; entry
   * and exit records use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();  
  /**
   * Source-class label for entry and exit log records, also passed to MCExceptionHandler with
   * every reported failure so reports name where they came from.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";  
  /**
   * Static, so one logger serves all instances; the second argument names the resource bundle that
   * java.util.logging uses to localize message keys.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Cached KPI definition shared by all six getters; it stays null until a refresh runs, and every
   * getter dereferences it right after the refresh check, so the refresh must leave it non-null or
   * the getter fails with NullPointerException.
   */
  private KpiBean K_Reject_Request_RatioKpiBean = null;
  /**
   * Starts true and is cleared after the first refresh; being private, only this class could set
   * it back, and no method here does, so each instance refreshes at most once.
   */
  private Boolean K_Reject_Request_RatioKpiBeanNeedsRefresh = true;

  /**
   * Returns the start value of the range whose id ends in /acceptable: refresh the bean if
   * flagged, take the first range with a matching id, then wrap its BigDecimal start value in an
   * XsDecimal. A missing range is reported and throws StopFurtherExecutionException; a null start
   * value is reported and returns null.
   */
  public XsDecimal getK_Reject_Request_Ratio_KR_Acceptable_1316_KS_StartValue_658() throws OMRuntimeException {
  String METHOD = "getK_Reject_Request_Ratio_KR_Acceptable_1316_KS_StartValue_658()";
    // The isLoggable guard skips building the log record when FINEST is off; the same pattern
    // guards every log call in this class.
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, 
        LOGGER_NAME, 
        METHOD, 
        "Entry");
    }
    KpiRangeBean kpiRangeBean = null;
    XsDecimal ret = null;
    BigDecimal value = null;
    
    // Only the first getter call on an instance pays for the refresh; later calls from any of the
    // six getters skip it because the flag is shared.
    if (K_Reject_Request_RatioKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Reject_Request_Ratio();
      K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_RatioKpiBean.getKpiRangeBeans();
    // A null list falls through with kpiRangeBean still null, so it is handled the same as a list
    // without the range and ends in the exception below.
    if (kpiRangeBeans != null )
    {
      Iterator iterator = kpiRangeBeans.iterator();
      KpiRangeBean currentKpiRangeBean;
      while(iterator.hasNext())
      {
        currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Exact, case-sensitive match on the full path; because of the break, if two ranges
        // carried the same id, the first in list order wins.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio/acceptable")) 
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    // Reached when the list is null, empty or lacks the id, for example a bean whose only ranges
    // are warning and attention.
    if (kpiRangeBean == null)
    {
      // Handler context: the KPI's display name and id, wrapped next with the range's name and id
      // so the report points at the exact range that was missing.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");   
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Thrown even after the handler has reported, so no value is ever returned for a missing
      // range; the original KpiAccessException is kept as the cause.
      throw new StopFurtherExecutionException(e);
    }
 
    // Start bound; the EndValue getters read getEndValue at this step instead, and everything
    // before this point is the same in all six.
    value = kpiRangeBean.getStartValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      // The BigDecimal is wrapped as it comes from the bean, with no rescaling or rounding.
      ret = new XsDecimal(value);
    }
    else
    {
      // For a null bound only KPI-level context is built, with no KPIRangeExecutionInformation,
      // and a different handler method is called than for a missing range.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Unlike the missing-range case, nothing is thrown here, so unless the handler throws, ret
      // stays null and the caller receives null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      // With a null bound this records "Exit:null", which tells a missing value apart from a
      // missing range in traces.
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
      
    return ret;
  }
  
  /**
   * Same steps as the acceptable start getter over the same /acceptable range, but returns the
   * range's end value; a null end value is reported and yields null.
   */
  public XsDecimal getK_Reject_Request_Ratio_KR_Acceptable_1316_ES_EndValue_658() throws OMRuntimeException {
  String METHOD = "getK_Reject_Request_Ratio_KR_Acceptable_1316_ES_EndValue_658()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, 
        LOGGER_NAME, 
        METHOD, 
        "Entry");
    }
    KpiRangeBean kpiRangeBean = null;
    XsDecimal ret = null;
    BigDecimal value = null;
    
    // Shares the flag with the other getters, so if any of them already ran on this instance, no
    // refresh happens here.
    if (K_Reject_Request_RatioKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Reject_Request_Ratio();
      K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_RatioKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null )
    {
      Iterator iterator = kpiRangeBeans.iterator();
      KpiRangeBean currentKpiRangeBean;
      while(iterator.hasNext())
      {
        currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Same id as the start getter, so both bounds of the acceptable range come from one
        // KpiRangeBean of the cached bean.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio/acceptable")) 
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");   
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // As in every getter, a missing range ends the evaluation here rather than returning null.
      throw new StopFurtherExecutionException(e);
    }
 
    // End bound of the acceptable range; null is reported below instead of defaulting to the start
    // value or any other number.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Reported, not thrown; the getter goes on to return null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
      
    return ret;
  }
  
  /**
   * Start value of the range whose id ends in /warning; lookup, refresh, failure handling and the
   * null return follow the same path as the acceptable getters.
   */
  public XsDecimal getK_Reject_Request_Ratio_KR_Warning_1318_KS_StartValue_659() throws OMRuntimeException {
  String METHOD = "getK_Reject_Request_Ratio_KR_Warning_1318_KS_StartValue_659()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, 
        LOGGER_NAME, 
        METHOD, 
        "Entry");
    }
    KpiRangeBean kpiRangeBean = null;
    XsDecimal ret = null;
    BigDecimal value = null;
    
    if (K_Reject_Request_RatioKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Reject_Request_Ratio();
      K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_RatioKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null )
    {
      Iterator iterator = kpiRangeBeans.iterator();
      KpiRangeBean currentKpiRangeBean;
      while(iterator.hasNext())
      {
        currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Only the last path segment differs from the acceptable lookup; a bean holding acceptable
        // but not warning still fails here.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio/warning")) 
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      // "warning" as both range name and id marks this range in the failure report, while the
      // KPI-level details stay those of the shared KPI.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");   
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
 
    // Start bound of the warning range, read from the same cached bean the acceptable getters use.
    value = kpiRangeBean.getStartValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
      
    return ret;
  }
  
  /**
   * End value of the /warning range, found by the same first-match scan; a missing range throws
   * StopFurtherExecutionException and a null end value returns null.
   */
  public XsDecimal getK_Reject_Request_Ratio_KR_Warning_1318_ES_EndValue_659() throws OMRuntimeException {
  String METHOD = "getK_Reject_Request_Ratio_KR_Warning_1318_ES_EndValue_659()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, 
        LOGGER_NAME, 
        METHOD, 
        "Entry");
    }
    KpiRangeBean kpiRangeBean = null;
    XsDecimal ret = null;
    BigDecimal value = null;
    
    // The flag check runs before the bean is read because the field is null until the first
    // refresh.
    if (K_Reject_Request_RatioKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Reject_Request_Ratio();
      K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_RatioKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null )
    {
      Iterator iterator = kpiRangeBeans.iterator();
      KpiRangeBean currentKpiRangeBean;
      while(iterator.hasNext())
      {
        currentKpiRangeBean = (KpiRangeBean)iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio/warning")) 
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");   
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
 
    // End bound of the warning range; each bound is read independently, so one may be null while
    // the other is present.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
      
    return ret;
  }
  
  /**
   * Start value of the range whose id ends in /attention, obtained through the same refresh-once,
   * scan-by-id and wrap steps as the other five getters.
   */
  public XsDecimal getK_Reject_Request_Ratio_KR_Attention_1320_KS_StartValue_660() throws OMRuntimeException {
  String METHOD = "getK_Reject_Request_Ratio_KR_Attention_1320_KS_StartValue_660()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, 
        LOGGER_NAME, 
        METHOD, 
        "Entry");
    }
    KpiRangeBean kpiRangeBean = null;
    XsDecimal ret = null;
    BigDecimal value = null;
    
    if (K_Reject_Request_RatioKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Reject_Request_Ratio();
      K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_RatioKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null )
    {
      Iterator iterator = kpiRangeBeans.iterator();
      KpiRangeBean currentKpiRangeBean;
      while(iterator.hasNext())
      {
        currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Exact match on the attention path; ranges with other ids in the list are skipped.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio/attention")) 
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      // Range name and id "attention" label the failure report for this lookup.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");   
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
 
    // Start bound of the attention range, null-checked below before wrapping.
    value = kpiRangeBean.getStartValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
      
    return ret;
  }
  
  /**
   * End value of the /attention range; a missing range stops execution and a null end value is
   * reported and returns null.
   */
  public XsDecimal getK_Reject_Request_Ratio_KR_Attention_1320_ES_EndValue_660() throws OMRuntimeException {
  String METHOD = "getK_Reject_Request_Ratio_KR_Attention_1320_ES_EndValue_660()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, 
        LOGGER_NAME, 
        METHOD, 
        "Entry");
    }
    KpiRangeBean kpiRangeBean = null;
    XsDecimal ret = null;
    BigDecimal value = null;
    
    if (K_Reject_Request_RatioKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Reject_Request_Ratio();
      K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_RatioKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null )
    {
      Iterator iterator = kpiRangeBeans.iterator();
      KpiRangeBean currentKpiRangeBean;
      while(iterator.hasNext())
      {
        currentKpiRangeBean = (KpiRangeBean)iterator.next();
        // Same id as the attention start getter, so both bounds of that range come from the same
        // KpiRangeBean.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio/attention")) 
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");   
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
 
    // End bound of the attention range, the last of the six values this class exposes.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests", "Reject_request_ratio");  
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Reported with KPI-level context only; the getter still returns normally.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
      
    // Returns null when the end value was null and the handler returned without throwing.
    return ret;
  }
  
}
