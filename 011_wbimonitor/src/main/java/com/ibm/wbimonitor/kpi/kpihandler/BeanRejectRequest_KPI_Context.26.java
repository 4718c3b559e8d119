/*
 * Reads the reject-request KPI data for one context from two KPI beans and returns it as XsDecimal
 * values. The NE bean supplies the start and end of its warning and attention ranges; the NV bean
 * supplies its current value and its target. Each bean is loaded on its first use by a refresh
 * call and then reused, tracked by a per-bean flag. A range that can't be found, or an NV refresh
 * that fails or yields no bean, goes to MCExceptionHandler and then throws
 * StopFurtherExecutionException. A null value goes to the handler as well, and if the handler
 * returns, the getter returns null.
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
import java.util.List;
import java.util.logging.Logger;

// Accessors for the "Total No. of Reject Request" KPI data: the warning and
// attention ranges of the NE KPI and the value and target of the NV KPI.
public class BeanRejectRequest_KPI_Context  extends BaseBeanRejectRequest_KPI_Context
    implements RejectRequest_KPI_Context
{
  /**
   * Taken from the runtime class, so a subclass logs under its own name. It is the source class
   * for the FINER value messages, while entry and exit messages use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  private String LOGGER_NAME =
      "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
  /**
   * Static, so every instance shares one logger. The second argument names the resource bundle
   * used for localized messages.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  // ---------- fields ----------
  protected KpiAccess kpiAccess = null;

  /**
   * Filled by refreshK_Total_No_Of_Reject_Request_In_NE and read by the four NE range getters,
   * which all search its range list.
   */
  private KpiBean K_Total_No_Of_Reject_Request_In_NEKpiBean = null; 
  /**
   * Starts true so the first NE getter loads the bean. The getters set it to false once the
   * refresh returns, and nothing here sets it back, so each instance loads the NE bean at most
   * once after a successful refresh.
   */
  private Boolean K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = true; 
  /**
   * Holds the NV bean. It is null until the first refresh, which passes the current bean to
   * kpiAccess and stores the bean that comes back.
   */
  private KpiBean K_Total_No_Of_Reject_Request_In_NVKpiBean = null; 
  /**
   * Same lazy-load rule as the NE flag, for the NV bean. The value getter and the target getter
   * share it, so whichever runs first does the only refresh.
   */
  private Boolean K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = true; 

  // ---------- methods ----------

  public XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_KS_StartValue_641()
      throws OMRuntimeException
  {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_KS_StartValue_641()";

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_KS_StartValue_641()",
          "Entry");
    }

    // The flag is cleared only after the refresh returns. If the refresh throws, the flag stays
    // true and the next call tries again.
    if(K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh)
    {
      refreshK_Total_No_Of_Reject_Request_In_NE();
      K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
    }

    // find the first range bean with the warning range id
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    // Relies on the refresh having left a non-null NE bean, since getKpiRangeBeans is called on it
    // directly.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NEKpiBean.getKpiRangeBeans();
    // A null list is handled like a list with no matching entry: kpiRangeBean stays null and the
    // fatal path below is taken.
    if( kpiRangeBeans != null )
    {
      for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        // The match is an exact, case-sensitive string compare on the full range id. If two beans
        // share the id, the break keeps the first one in list order.
        if( currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_NE/warning"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // get value
    // stop execution if no matching range bean was found
    XsDecimal ret = null;     
    BigDecimal value = null;    
    KpiAccessException kpiAccExc = null;    
    KPIExecutionInformation execInfo = null;    

    // A missing range stops execution, but a range whose value is null does not (see below).
    if (kpiRangeBean==null)
    {

      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      // Wraps the context execution info with the range's id and display name, so the handler can
      // report which range was missing.
      KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(execInfo,
          "warning",
          "warning");

      kpiAccExc =  new KpiAccessException("KPI Range Bean was null"); 
      
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccExc, rangeExecInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
      
      // Thrown after the handler runs, so the caller stops even if the handler returns normally.
      StopFurtherExecutionException sfe = new StopFurtherExecutionException(kpiAccExc);
      throw sfe;

    }
    // Only the start bound is read here. The end-value getter repeats the same lookup and reads
    // getEndValue instead.
    value = kpiRangeBean.getStartValue();
    // A null bound is reported without throwing. If the handler returns, ret stays null and the
    // method returns null.
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME,
            "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_KS_StartValue_641()",
            "KPI Value received from KPI Bean="+value);
      }
      // Wraps the BigDecimal unchanged. For example, a start value of 10 gives an XsDecimal
      // holding 10.
      ret = new XsDecimal(value);
    }
    else
    {
      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      kpiAccExc =  new KpiAccessException("KPI range value was null"); 
      
      // This handler is the value-null one, and its info has no range part, so the report names
      // the KPI but not the warning range.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccExc, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
    
    }

    // When the value was null, this logs "Exit:null", which tells the two outcomes apart in FINEST
    // traces.
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_KS_StartValue_641()",
          "Exit:"+ret);
    }

    return ret;
  }


  /**
   * Same lookup as the warning start getter, on the warning range id, but returns the range's end
   * bound.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_ES_EndValue_641()
      throws OMRuntimeException
  {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_ES_EndValue_641()";

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_ES_EndValue_641()",
          "Entry");
    }   
    // Shares the NE refresh flag with the other three NE getters, so only the first of them to run
    // triggers a load.
    if(K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh)
    {
      refreshK_Total_No_Of_Reject_Request_In_NE();
      K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
    }

    // find the first range bean with the warning range id
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NEKpiBean.getKpiRangeBeans();
    if( kpiRangeBeans != null )
    {
      for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        // Same id as the start getter. If it changes in one place, the other must change too, or
        // the two bounds come from different ranges.
        if( currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_NE/warning"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // get value
    // stop execution if no matching range bean was found
    XsDecimal ret = null;     
    BigDecimal value = null;    
    KpiAccessException kpiAccExc = null;    
    KPIExecutionInformation execInfo = null;    

    if (kpiRangeBean==null)
    {

      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(execInfo,
          "warning",
          "warning");

      kpiAccExc =  new KpiAccessException("KPI Range Bean was null"); 
      
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccExc, rangeExecInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
      
      // As in the start getter, a missing warning range always ends in this exception.
      StopFurtherExecutionException sfe = new StopFurtherExecutionException(kpiAccExc);
      throw sfe;

    }
    // The end bound of the matched range. A null here is reported but isn't fatal.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME,
            "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_ES_EndValue_641()",
            "KPI Value received from KPI Bean="+value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      kpiAccExc =  new KpiAccessException("KPI range value was null"); 
      
      // If the handler returns, ret is still null and the method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccExc, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Warning_1282_ES_EndValue_641()",
          "Exit:"+ret);
    }

    return ret;
  }

  /**
   * Returns the start bound of the NE attention range. It follows the same steps as the warning
   * getters, with a different range id.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_KS_StartValue_642()
      throws OMRuntimeException
  {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_KS_StartValue_642()";

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_KS_StartValue_642()",
          "Entry");
    }
    if(K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh)
    {
      refreshK_Total_No_Of_Reject_Request_In_NE();
      K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
    }

    // find the first range bean with the attention range id
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NEKpiBean.getKpiRangeBeans();
    if( kpiRangeBeans != null )
    {
      for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        // Only the last segment differs from the warning id, so a list holding both ranges yields
        // the right bean for each getter.
        if( currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_NE/attention"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // get value

    // stop execution if no matching range bean was found
    XsDecimal ret = null;     
    BigDecimal value = null;    
    KpiAccessException kpiAccExc = null;    
    KPIExecutionInformation execInfo = null;    

    if (kpiRangeBean==null)
    {
      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      // The range info names "attention", so a failure report points at the attention range, not
      // the warning one.
      KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(execInfo,
          "attention",
          "attention");

      kpiAccExc =  new KpiAccessException("KPI Range Bean was null"); 
      
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccExc, rangeExecInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
      
      StopFurtherExecutionException sfe = new StopFurtherExecutionException(kpiAccExc);
      throw sfe;

    }
    value = kpiRangeBean.getStartValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME,
            "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_KS_StartValue_642()",
            "KPI Value received from KPI Bean="+value);
      }
      // For example, an attention start of 20 comes back as an XsDecimal of 20.
      ret = new XsDecimal(value);
    }
    else
    {
      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      kpiAccExc =  new KpiAccessException("KPI range value was null"); 
      
      // A missing start bound for the attention range is reported, and the method returns null if
      // the handler returns.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccExc, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_KS_StartValue_642()",
          "Exit:"+ret);
    }

    return ret;
  }

  /**
   * Returns the end bound of the NE attention range, found by the same first-match search on the
   * attention id.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_ES_EndValue_642()
      throws OMRuntimeException
  {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_ES_EndValue_642()";

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_ES_EndValue_642()",
          "Entry");
    }
    if(K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh)
    {
      refreshK_Total_No_Of_Reject_Request_In_NE();
      K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
    }

    // find the first range bean with the attention range id
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    // The range list is read again from the cached bean on every call. No lookup result is kept
    // between getters.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NEKpiBean.getKpiRangeBeans();
    if( kpiRangeBeans != null )
    {
      for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        if( currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_NE/attention"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // get value
    // stop execution if no matching range bean was found
    XsDecimal ret = null;     
    BigDecimal value = null;    
    KpiAccessException kpiAccExc = null;    
    KPIExecutionInformation execInfo = null;    

    if (kpiRangeBean==null)
    {
      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(execInfo,
          "attention",
          "attention");

      kpiAccExc =  new KpiAccessException("KPI Range Bean was null"); 
      
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccExc, rangeExecInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
      
      StopFurtherExecutionException sfe = new StopFurtherExecutionException(kpiAccExc);
      throw sfe;

    }
    // The end bound of the attention range. A null is reported and returned as null, not thrown.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME,
            "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_ES_EndValue_642()",
            "KPI Value received from KPI Bean="+value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NE",
        "Total_No._of_Reject_Request_in_NE");

      kpiAccExc =  new KpiAccessException("KPI range value was null"); 
      
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccExc, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NE_KR_Attention_1284_ES_EndValue_642()",
          "Exit:"+ret);
    }

    return ret;
  }

  /**
   * Loads or reloads the NV bean through kpiAccess, which must be set before the first NV getter
   * runs. Both NV getters call it through the shared flag, and it can also be called directly to
   * refresh the cached bean.
   */
  public void refreshK_Total_No_Of_Reject_Request_In_NV() throws OMRuntimeException
  {
    String METHOD = "refreshK_Total_No_Of_Reject_Request_In_NV() ";

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "refreshK_Total_No_Of_Reject_Request_In_NV() ",
          "Entry");
    }
    try
    {
      // On the first call the argument is still null. The returned bean replaces the field, so
      // later getters read the fresh value and target.
      K_Total_No_Of_Reject_Request_In_NVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_NVKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      // The caught exception is the SPI KpiAccessException, not the one imported from the server
      // package. It goes straight to the handler with the NV execution info.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NV",
        "Total_No._of_Reject_Request_in_NV");

     MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME );
      
      // Wraps the access exception, so the refresh failure reaches the caller through this
      // exception's cause.
      StopFurtherExecutionException sfe = new StopFurtherExecutionException(e);
      throw sfe;
      
    }
    // A refresh that returns no bean is treated like an access failure. Otherwise both getters
    // would call methods on a null field.
    if (K_Total_No_Of_Reject_Request_In_NVKpiBean == null)
    {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
        this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NV",
        "Total_No._of_Reject_Request_in_NV");

      // Built here only so the refresh-failure handler has an exception to report for the
      // null-bean case.
      KpiAccessException kpiRangeAccessException =  new KpiAccessException("KPI Bean was null"); 
      
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiRangeAccessException, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME );

      StopFurtherExecutionException sfe = new StopFurtherExecutionException(kpiRangeAccessException);
      throw sfe;
    }
    // Logs the NV KPI id only, not any value, and only after both failure checks have passed.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, CLASSNAME, 
          "refreshK_Total_No_Of_Reject_Request_In_NV() ", 
          "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Reject_Request_in_NV");
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "refreshK_Total_No_Of_Reject_Request_In_NV() ",
          "Exit");
    }


  }

  /**
   * Returns the current NV KPI value, loading the bean on the first call.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_NV()
      throws OMRuntimeException
  {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_NV()";

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NV()",
          "Entry");
    }

    // On the first call the refresh either succeeds or throws. So by the next line the NV bean is
    // non-null, or the method has already left.
    if(K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh)
    {
      refreshK_Total_No_Of_Reject_Request_In_NV();
      K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;     
    BigDecimal value = null;    

    KPIExecutionInformation execInfo;   
    KpiAccessException   kpiAccExc;    
    
    
    // The current KPI value, which can be null even when the bean exists.
    value = K_Total_No_Of_Reject_Request_In_NVKpiBean.getKpiValue();

    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME,
            "getK_Total_No_Of_Reject_Request_In_NV()",
            "KPI Value received from KPI Bean="+value);
      }
      // For example, a value of 3 comes back as an XsDecimal of 3.
      ret = new XsDecimal(value);
    }
    else
    {
       execInfo =
        new KPIExecutionInformation(
            this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NV",
        "Total_No._of_Reject_Request_in_NV");

       kpiAccExc =  new KpiAccessException("KPI value was null"); 
      
      // A null value isn't fatal here. If the handler returns, the getter returns null and the
      // exit log shows "Exit:null".
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kpiAccExc, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME );
    }
    
  
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NV()",
          "Exit:"+ret);
    }

    return ret;
  }

  /**
   * Returns the NV target from the same cached bean as the value getter, so the value and target
   * come from the same refresh.
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_NV_Target_217()
      throws OMRuntimeException
  {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_NV_Target_217()";

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NV_Target_217()",
          "Entry");
    }
    if(K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh)
    {
      refreshK_Total_No_Of_Reject_Request_In_NV();
      K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;     
    BigDecimal value = null;    

    KPIExecutionInformation execInfo;   
    KpiAccessException   kpiAccExc;    
    
    // The target is read straight from the bean. No range lookup is involved, unlike the NE
    // getters.
    value = K_Total_No_Of_Reject_Request_In_NVKpiBean.getTarget();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME,
            "getK_Total_No_Of_Reject_Request_In_NV_Target_217()",
            "KPI Value received from KPI Bean="+value);
      }
      ret = new XsDecimal(value);
    }
    else
    {
      execInfo =
        new KPIExecutionInformation(
            this.getKPIContextDefinitionExecutionInformation(),
        "Total Reject Requests in NV",
        "Total_No._of_Reject_Request_in_NV");

      kpiAccExc =  new KpiAccessException("KPI target value was null"); 
      // Reported through the target-specific handler. If it returns, ret stays null and null is
      // returned.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), kpiAccExc, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME );
    }

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
          "getK_Total_No_Of_Reject_Request_In_NV_Target_217()",
          "Exit:"+ret);
    }

    return ret;
  }

}
