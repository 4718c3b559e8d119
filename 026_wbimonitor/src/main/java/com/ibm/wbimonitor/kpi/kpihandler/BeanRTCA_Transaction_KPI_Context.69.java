/*
 * Serves the values, targets and range bounds of two KPIs, Total_Claims_In_TN and
 * Total_Claims_In_AK, to model logic as XsDecimal objects, reading them from KpiBean objects that
 * kpiAccess fills in. Each KPI has one KpiBean field and one refresh flag shared by all of that
 * KPI's getters, so the bean is refreshed at most once per instance, on the first getter call that
 * finds the flag set. Range getters then find a KpiRangeBean by its full range id and read its
 * start or end value. A missing bean or range is passed to MCExceptionHandler and then stops
 * execution with StopFurtherExecutionException. A null value is passed to the handler and, if the
 * handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
        RTCA_Transaction_KPI_Context {

  /**
   * Runtime class name, so FINER messages name the subclass when one is in use, while entry and
   * exit messages use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source-class label for entry and exit tracing and the name handed to MCExceptionHandler; it
   * differs from the logger's own name by the trailing colon.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
  /**
   * Static logger bound to the runtimeMessages resource bundle, shared by every instance of this
   * class.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
          "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Starts null and is dereferenced by refreshK_Total_Claims_In_AK without a check, so it must be
   * set before the first AK getter call or that call throws NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  //
  // Component:  <K_Total_Claims_In_TN>
  //
  private KpiBean K_Total_Claims_In_TNKpiBean = null;
  /**
   * Starts true so the first getter fetches the bean. It is cleared only after the refresh returns
   * normally, so a refresh that throws leaves it true and the next call tries again.
   */
  private Boolean K_Total_Claims_In_TNKpiBeanNeedsRefresh = true;

  /**
   * Returns the start value of the "high" range of Total_Claims_In_TN, refreshing the shared TN
   * bean first if it has not yet been refreshed.
   */
  @Override 
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Claims_In_TN_KR_High_484_KS_StartValue_242() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Total_Claims_In_TN_KR_High_484_KS_StartValue_242()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Same lazy-refresh guard as in every getter. After the first successful refresh, later calls
    // on this instance reuse the bean already in the field.
    if (K_Total_Claims_In_TNKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_TN();
      K_Total_Claims_In_TNKpiBeanNeedsRefresh = false;
     }
  
    // The bean is dereferenced without a null check, so the refresh step above must leave
    // K_Total_Claims_In_TNKpiBean non-null.
    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_TNKpiBean.getKpiRangeBeans(); 
    KpiRangeBean kpiRangeBean = null;
    // A null list is handled like a list with no matching range and leads to the failure branch
    // below.
    if (kpiRangeBeans != null)
    {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
        {
            // Exact match on the full range path. The first match wins, so a later range with the
            // same id is never read. For example, with ids ".../low" then ".../high" the loop
            // skips the first and stops at the second.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_TN/high"))
            {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    
    // No range with the expected id: the handler is told which KPI and which range failed before
    // execution is stopped.
    if (kpiRangeBean == null)
    {
        KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                        "Total_Claims_In_TN", "Total_Claims_In_TN");
    
        // Wraps the KPI-level information with the range id and name, so the report names the
        // "high" range, not just the KPI.
        KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
                                             "high", "high");
    
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                    e, 
                                                                    execInfo, null,
                                                                    this.getCurrentEvent(), 
                                                                    logger, LOGGER_NAME);
        // Thrown after the handler runs, so callers never receive a result when the range is
        // missing.
        throw new StopFurtherExecutionException(e);
    }      
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // Start bound of the range. A null here is reported as a null range value, not as a missing
    // range.
    value = kpiRangeBean.getStartValue(); 

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    METHOD, 
                    "KPI Value received from KPI Bean="+value);
      }
      
      // The BigDecimal is passed straight to XsDecimal, so the result keeps the scale and
      // precision stored in the bean.
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value); 
    }
    else
    {
      // Null value branch. Only KPI-level information is reported here, without the range, and ret
      // stays null.
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_TN", "Total_Claims_In_TN");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      // Unlike the missing-range case, no exception is thrown here, so if this handler returns,
      // the method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
        e,
        execInfo, null,
        this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    // Either an XsDecimal built from the bean, or null when the value was null and the handler
    // returned.
    return ret;
  }

  /**
   * Same steps as the start-value getter for the TN "high" range, but reads the end bound with
   * getEndValue.
   */
  @Override 
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Claims_In_TN_KR_High_484_ES_EndValue_242() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Total_Claims_In_TN_KR_High_484_ES_EndValue_242()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Shares the TN refresh flag with the start-value getter, so whichever of the two runs first
    // does the only refresh.
    if (K_Total_Claims_In_TNKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_TN();
      K_Total_Claims_In_TNKpiBeanNeedsRefresh = false;
     }
  
    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_TNKpiBean.getKpiRangeBeans(); 
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
        {
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_TN/high"))
            {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    
    if (kpiRangeBean == null)
    {
        KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                        "Total_Claims_In_TN", "Total_Claims_In_TN");
    
        KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
                                             "high", "high");
    
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                    e, 
                                                                    execInfo, null,
                                                                    this.getCurrentEvent(), 
                                                                    logger, LOGGER_NAME);
        // Execution stops when the "high" range is absent, even though the handler has already
        // been called.
        throw new StopFurtherExecutionException(e);
    }      
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // End bound of the same range; a null is treated the same way as a null start bound.
    value = kpiRangeBean.getEndValue(); 

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    METHOD, 
                    "KPI Value received from KPI Bean="+value);
      }
      
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value); 
    }
    else
    {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_TN", "Total_Claims_In_TN");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
        e,
        execInfo, null,
        this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  //
  // Component:  <K_Total_Claims_In_AK>
  //
  private KpiBean K_Total_Claims_In_AKKpiBean = null;
  /**
   * Refresh flag shared by all four AK getters, so the value, target and both "low" range bounds
   * all come from one fetch.
   */
  private Boolean K_Total_Claims_In_AKKpiBeanNeedsRefresh = true;

  /**
   * Passes the current AK bean, null on the first call, to kpiAccess.refreshKpiValueTargetRanges
   * and stores what comes back. Both a thrown access exception and a null result go to the same
   * refresh-failure handler and then stop execution, so a normal return leaves a non-null bean in
   * the field.
   */
  public void refreshK_Total_Claims_In_AK() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
  {
    final String METHOD = "refreshK_Total_Claims_In_AK() ";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }   

    // Refresh the bean from the KPI access code
    try {
      
        // The returned bean replaces the field, so any earlier bean is dropped even if it holds
        // values.
        K_Total_Claims_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_AKKpiBean); 
      
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

      // The exception caught here is the SPI KpiAccessException, a different type from the server
      // KpiAccessException built in the null-bean branch below.
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_AK", "Total_Claims_In_AK");

      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                    e, 
                                                                    execInfo, null,
                                                                    this.getCurrentEvent(), 
                                                                    logger, LOGGER_NAME);
      // The original SPI exception is kept as the cause of the stop.
      throw new StopFurtherExecutionException(e);
    }
    
    // Guards every getter that dereferences the AK bean after this method returns normally.
    if (K_Total_Claims_In_AKKpiBean == null)
    {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_AK", "Total_Claims_In_AK");

      KpiAccessException e = new KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                    e, 
                                                                    execInfo, null,
                                                                    this.getCurrentEvent(), 
                                                                    logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // The FINER message names the KPI path, not the bean's contents.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  METHOD, 
                  "Refreshed KPI Bean="+"/ProcessClaim/Total_Claims_In_AK");
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Returns the current value of Total_Claims_In_AK through getKpiValue.
   */
  @Override 
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Claims_In_AK() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Total_Claims_In_AK()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // The flag is cleared only after refreshK_Total_Claims_In_AK returns. That method throws
    // instead of returning when the bean is null, so the bean used below is non-null.
    if (K_Total_Claims_In_AKKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_AK();
      K_Total_Claims_In_AKKpiBeanNeedsRefresh = false;
     }
  
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // The value can be null even after a successful refresh, so it is checked before being
    // wrapped.
    value = K_Total_Claims_In_AKKpiBean.getKpiValue(); 

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    METHOD, 
                    "KPI Value received from KPI Bean="+value);
      }
      
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value); 
    }
    else
    {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_AK", "Total_Claims_In_AK");

      KpiAccessException e = new KpiAccessException("KPI value was null");

      // Reported as a null KPI value, with no range information. If the handler returns, the
      // method returns null.
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
        e,
        execInfo, null,
        this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the target of Total_Claims_In_AK from the same refreshed bean used for its value.
   */
  @Override 
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Claims_In_AK_Target_108() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Total_Claims_In_AK_Target_108()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Total_Claims_In_AKKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_AK();
      K_Total_Claims_In_AKKpiBeanNeedsRefresh = false;
     }
  
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // The target is read separately from the KPI value, so one can be null while the other is set.
    value = K_Total_Claims_In_AKKpiBean.getTarget(); 

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    METHOD, 
                    "KPI Value received from KPI Bean="+value);
      }
      
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value); 
    }
    else
    {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_AK", "Total_Claims_In_AK");

      KpiAccessException e = new KpiAccessException("KPI target value was null");

      // Uses the target-specific handler, so a missing target is reported apart from a missing
      // value. ret stays null if the handler returns.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),
        e,
        execInfo, null,
        this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the start value of the "low" range of Total_Claims_In_AK, using the same lookup and
   * failure rules as the TN range getters.
   */
  @Override 
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Claims_In_AK_KR_Low_486_KS_StartValue_243() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Total_Claims_In_AK_KR_Low_486_KS_StartValue_243()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Total_Claims_In_AKKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_AK();
      K_Total_Claims_In_AKKpiBeanNeedsRefresh = false;
     }
  
    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_AKKpiBean.getKpiRangeBeans(); 
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
        {
            // Matches only the AK "low" path. A range defined for TN or named "high" does not
            // match here.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AK/low"))
            {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    
    if (kpiRangeBean == null)
    {
        KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                        "Total_Claims_In_AK", "Total_Claims_In_AK");
    
        // Names the "low" range so the report says which range of the KPI failed.
        KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
                                             "low", "low");
    
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                    e, 
                                                                    execInfo, null,
                                                                    this.getCurrentEvent(), 
                                                                    logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }      
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // Start bound of the AK "low" range.
    value = kpiRangeBean.getStartValue(); 

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    METHOD, 
                    "KPI Value received from KPI Bean="+value);
      }
      
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value); 
    }
    else
    {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_AK", "Total_Claims_In_AK");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
        e,
        execInfo, null,
        this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the end value of the "low" range of Total_Claims_In_AK. It repeats the lookup of the
   * start-value getter, scanning the list again on each call.
   */
  @Override 
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Claims_In_AK_KR_Low_486_ES_EndValue_243() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

    final String METHOD = "getK_Total_Claims_In_AK_KR_Low_486_ES_EndValue_243()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // If the start-value getter already ran on this instance, the flag is false and no second
    // fetch is made.
    if (K_Total_Claims_In_AKKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_AK();
      K_Total_Claims_In_AKKpiBeanNeedsRefresh = false;
     }
  
    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_AKKpiBean.getKpiRangeBeans(); 
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
        {
            // Same id as in the start-value getter, so both bounds come from one range object.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AK/low"))
            {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    
    if (kpiRangeBean == null)
    {
        KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                        "Total_Claims_In_AK", "Total_Claims_In_AK");
    
        KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
                                             "low", "low");
    
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                    e, 
                                                                    execInfo, null,
                                                                    this.getCurrentEvent(), 
                                                                    logger, LOGGER_NAME);
        // A missing range stops execution here just as it does for the start bound.
        throw new StopFurtherExecutionException(e);
    }      
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // End bound of the AK "low" range. A null value goes through the same null-value handling as
    // the start bound.
    value = kpiRangeBean.getEndValue(); 

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    METHOD, 
                    "KPI Value received from KPI Bean="+value);
      }
      
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value); 
    }
    else
    {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                                    "Total_Claims_In_AK", "Total_Claims_In_AK");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
        e,
        execInfo, null,
        this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    // XsDecimal from the end bound, or null when it was null and the handler returned.
    return ret;
  }

}
