/*
 * Serves the start and end bounds of the acceptable, warning and attention ranges of the
 * Total_No._of_Request_in_ID KPI as XsDecimal values, with one getter per bound. Every getter
 * takes the same path. It refreshes the shared KPI bean on its first use, scans the bean's range
 * list for one fixed range id, and then reads the start or end BigDecimal. A missing range is
 * reported through MCExceptionHandler and ends the call with StopFurtherExecutionException. A null
 * bound is reported through a different handler and, if that handler returns, the getter yields
 * null. All six getters share the bean field and its refresh flag, so whichever getter runs first
 * on an instance triggers the refresh.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * The error paths pass getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation() to MCExceptionHandler, so each failure report
 * carries the configuration and the current event alongside the KPI identity.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context 
  extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
  implements HealthcarePayer_Transaction_KPI_Context
{
  /**
   * Taken from the runtime class, so a subclass logs under its own name. It is used only for the
   * FINER value messages; entry and exit records use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * Source-class label for the FINEST entry and exit records, and also the name handed to
   * MCExceptionHandler on every failure path. The trailing colon is part of the string as logged.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

  /**
   * One logger for all instances, bound to the runtimeMessages resource bundle and passed to the
   * handler together with LOGGER_NAME.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * KPI bean read by every getter right after the refresh step. The getters call getKpiRangeBeans
   * on it without a null check, so it must be non-null once refreshK_Total_No_Of_Request_In_ID has
   * returned.
   */
  private KpiBean K_Total_No_Of_Request_In_IDKpiBean = null;
  /**
   * Starts true, so the first getter call on an instance runs the refresh. The getters clear it
   * only after the refresh returns, so a refresh that throws leaves it true and the next getter
   * call retries. Nothing in this class sets it back to true.
   */
  private Boolean K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = true;

  /**
   * Returns K_Total_No_Of_Request_In_ID_KR_Acceptable.startValue
   */
  public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Acceptable_924_KS_StartValue_462() throws OMRuntimeException 
  {
    final String METHOD = "getK_Total_No_Of_Request_In_ID_KR_Acceptable_924_KS_StartValue_462()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Lazy load: after the first successful refresh, later calls to any of the six getters reuse
    // the same bean without refreshing.
    if (K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Total_No_Of_Request_In_ID();
      K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
    }
    
    // For Acceptable.startValue
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IDKpiBean.getKpiRangeBeans();
    // Linear scan by the full range id. The first match wins, so a later bean with the same id is
    // never used. A null list behaves like an empty one and falls through to the missing-range
    // branch.
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
      {
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ID/acceptable"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // A missing range is fatal for this call. The handler receives range-level execution
    // information naming the acceptable range, and StopFurtherExecutionException then aborts the
    // call instead of returning a value.
    if (kpiRangeBean == null) 
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    value = kpiRangeBean.getStartValue();

    // A null start value does not abort the call the way a missing range does; it only triggers a
    // report.
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal( value );
    } else 
    {
      // Unlike the missing-range branch, only KPI-level execution information is built here, with
      // no range name, and nothing is thrown locally. If the handler returns normally, ret stays
      // null and the caller receives null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    // The exit record is written on both paths. For example, it shows Exit:null when the start
    // value was absent and the handler returned.
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Returns K_Total_No_Of_Request_In_ID_KR_Acceptable.endValue
   */
  public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Acceptable_924_ES_EndValue_462() throws OMRuntimeException 
  {
    final String METHOD = "getK_Total_No_Of_Request_In_ID_KR_Acceptable_924_ES_EndValue_462()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // If this getter is the first one called on the instance, it performs the refresh; otherwise
    // the flag is already false and the refresh is skipped.
    if (K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Total_No_Of_Request_In_ID();
      K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
    }
    
    // For Acceptable.endValue
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IDKpiBean.getKpiRangeBeans();
    // Searches for the same acceptable range id as the start getter above, so both bounds of the
    // acceptable range come from the same bean.
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
      {
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ID/acceptable"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // Also reached when the range list is empty or null. The range-level information names
    // acceptable so that the report identifies which range was absent.
    if (kpiRangeBean == null) 
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // Only the end bound is read here. A range whose start is set but whose end is null makes this
    // getter report and return null while the start getter still succeeds.
    value = kpiRangeBean.getEndValue();

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal( value );
    } else 
    {
      // Same null-value reporting as the start getter. Its execution information is identical, so
      // a report does not show whether the start or the end bound was null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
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
   * Returns K_Total_No_Of_Request_In_ID_KR_Warning.startValue
   */
  public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Warning_926_KS_StartValue_463() throws OMRuntimeException 
  {
    final String METHOD = "getK_Total_No_Of_Request_In_ID_KR_Warning_926_KS_StartValue_463()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Shares the refresh flag with the acceptable getters. Calling them first means this getter
    // reads the already refreshed bean.
    if (K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Total_No_Of_Request_In_ID();
      K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
    }
    
    // For Warning.startValue
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
      {
        // The comparison is an exact, case-sensitive String.equals against the bean's range id, so
        // the id must match including the dot in Total_No._of.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ID/warning"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) 
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      // Both the id and the display name passed here are warning, which ties the failure report to
      // this range rather than to the KPI as a whole.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // The start bound of the warning range, read from the bean found by the scan above.
    value = kpiRangeBean.getStartValue();

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal( value );
    } else 
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // The handler is the only outcome here. Any exception it throws propagates to the caller,
      // and otherwise the method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Returns K_Total_No_Of_Request_In_ID_KR_Warning.endValue
   */
  public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Warning_926_ES_EndValue_463() throws OMRuntimeException 
  {
    final String METHOD = "getK_Total_No_Of_Request_In_ID_KR_Warning_926_ES_EndValue_463()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The same once-per-instance refresh as in every other getter. After a refresh that threw,
    // this call tries the refresh again.
    if (K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Total_No_Of_Request_In_ID();
      K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
    }
    
    // For Warning.endValue
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
      {
        // The warning range id is looked up again rather than cached, so each getter call costs
        // one scan of the range list.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ID/warning"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) 
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Thrown after the handler has reported the failure, so the caller does not receive a value
      // for a range that does not exist.
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // End bound of the warning range. Like every bound here, it is not checked against the start
    // bound, so any relation between the two values is left to the bean.
    value = kpiRangeBean.getEndValue();

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      // The value is wrapped as it came from the bean. For example, an end value of 50 is returned
      // as an XsDecimal built from 50.
      ret = new XsDecimal( value );
    } else 
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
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
   * Returns K_Total_No_Of_Request_In_ID_KR_Attention.startValue
   */
  public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Attention_928_KS_StartValue_464() throws OMRuntimeException 
  {
    final String METHOD = "getK_Total_No_Of_Request_In_ID_KR_Attention_928_KS_StartValue_464()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The attention getters follow the same refresh rule, and they read the same bean as the
    // acceptable and warning getters.
    if (K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Total_No_Of_Request_In_ID();
      K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
    }
    
    // For Attention.startValue
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
      {
        // Matches the attention range id. A bean whose id differs in any character does not match,
        // and the call ends in the missing-range branch.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ID/attention"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) 
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      // Range-level information naming attention. Only the missing-range branch builds it; the
      // null-value branch below uses KPI-level information only.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // Start bound of the attention range.
    value = kpiRangeBean.getStartValue();

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal( value );
    } else 
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Reported through the value-null handler. Execution continues past this call only if the
      // handler returns normally.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Returns K_Total_No_Of_Request_In_ID_KR_Attention.endValue
   */
  public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Attention_928_ES_EndValue_464() throws OMRuntimeException 
  {
    final String METHOD = "getK_Total_No_Of_Request_In_ID_KR_Attention_928_ES_EndValue_464()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // For the last getter as well, a successful refresh clears the flag, so no getter in this
    // class refreshes the bean a second time.
    if (K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh.booleanValue())
    {
      refreshK_Total_No_Of_Request_In_ID();
      K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
    }
    
    // For Attention.endValue
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_IDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
      {
        // The scan stops at the first attention range. If the list holds two beans with this id,
        // this getter and the attention start getter both read the first one.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_ID/attention"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) 
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Ends the call without a return value, so this getter never returns null because a range is
      // missing; null comes only from a null bound.
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // End bound of the attention range.
    value = kpiRangeBean.getEndValue();

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal( value );
    } else 
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ID", "Total_No._of_Request_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // On a null end value the handler decides what happens next. If it returns, ret is still
      // null at the return below.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    // Returns either the wrapped end bound or null after a reported null value. A missing range
    // never reaches this line.
    return ret;
  }
}
