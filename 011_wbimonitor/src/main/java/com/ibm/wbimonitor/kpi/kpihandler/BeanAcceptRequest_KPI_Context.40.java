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
import java.util.List;
import java.util.logging.Logger;

/**
 * Serves the KPI values, targets and range bounds read by the rule sets of this model. Each KPI
 * has one cached bean and one refresh flag shared by all of its getters, so a single refresh feeds
 * its value, target and every range lookup.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context 
{

  /**
   * Used as the source class for the FINER value messages, while entry and exit tracing uses
   * LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Given to MCExceptionHandler with every failure and used as the source class for entry and exit
   * tracing.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; 

  /**
   * Shared by all instances; message keys are resolved against the runtimeMessages resource
   * bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null and must be assigned before the first refresh, because each refresh calls it
   * without a check.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * the KPI bean used
   */
  private KpiBean K_Inactive_Patient_Ratio_In_DCKpiBean = null;
  
  /**
   * value of true will cause the KPI Bean to be refreshed
   */
  private Boolean K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = true;

  /**
   * the KPI bean used
   */
  private KpiBean K_Inactive_Patient_Ratio_In_FLKpiBean = null;
  
  /**
   * value of true will cause the KPI Bean to be refreshed
   */
  private Boolean K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = true;

  /**
   * Calculate the specified KPI ranges value.<br>
   * Cause the KPI Bean used to hold the KPI value to be refreshed if necessary.<br>
   * The latest KPI Bean for the KPI range will be determined from the KPI bean (refresh first)
   * The latest value for the KPI range will be determined from the KPI range bean in the KPI bean
   * 
   * @return the latest value from the KPI Bean
   * @throws OMRuntimeException if the KPI value can't be determined from the KPI Bean
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Warning_104_ES_EndValue_52() throws OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_DC_KR_Warning_104_ES_EndValue_52()";
    // The isLoggable guards keep the string concatenation inside the log calls from running when
    // the level is off.
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // The flag is cleared only after the refresh returns normally. A failed refresh throws
    // StopFurtherExecutionException before the flag is cleared, so it stays true and the next
    // getter retries the refresh.
    if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh)
    {
      refreshK_Inactive_Patient_Ratio_In_DC();
      K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
    }

    // Get the appropriate range bean to return the value for this method call
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DCKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // A null range list is handled like a missing range: kpiRangeBean stays null and the check
    // below stops execution.
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        // The first bean whose id matches exactly, case included, is used; any later bean with the
        // same id is ignored. equals is called on the id, so every range bean must carry a
        // non-null id.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_DC/warning"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A null list and an id with no match both end here. The handler is told which KPI and range
    // failed, and then StopFurtherExecutionException halts the remaining rule sets.
    if (kpiRangeBean == null)
    {
      //Throw a stop further execution exception to halt further execution of 
      // rule sets
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Inactive Patients","Inactive_Patient_ratio_in_DC");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
      // This wraps the same KpiAccessException given to the handler, so the logged failure and the
      // thrown one share one cause.
      throw new StopFurtherExecutionException(e);
    }

    //Get the range value from the range bean
    XsDecimal ret = null;
    BigDecimal value = null;

    //Using end value for this KPI Range ....

    value = kpiRangeBean.getEndValue();
    if (value != null) 
    {
      // Logged only when a value exists; the null path reports through the handler instead.
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else 
    {
      // Unlike a missing range bean, a null bound is reported but not thrown here. Unless the
      // handler throws, the method carries on and returns null, so callers must accept a null
      // result.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Inactive Patients","Inactive_Patient_ratio_in_DC");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }// getK_Inactive_Patient_Ratio_In_DC_KR_Warning_104_ES_EndValue_52


  /**
   * Calculate the specified KPI ranges value.<br>
   * Cause the KPI Bean used to hold the KPI value to be refreshed if necessary.<br>
   * The latest KPI Bean for the KPI range will be determined from the KPI bean (refresh first)
   * The latest value for the KPI range will be determined from the KPI range bean in the KPI bean
   * 
   * @return the latest value from the KPI Bean
   * @throws OMRuntimeException if the KPI value can't be determined from the KPI Bean
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_KS_StartValue_53() throws OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_KS_StartValue_53()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Each range getter repeats the refresh check, so whichever DC getter runs first pays for the
    // refresh.
    if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh)
    {
      refreshK_Inactive_Patient_Ratio_In_DC();
      K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
    }

    // Get the appropriate range bean to return the value for this method call
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DCKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        // The attention start and end getters look up the same range id and read the same bean;
        // they differ only in which bound they return.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_DC/attention"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null)
    {
      //Throw a stop further execution exception to halt further execution of 
      // rule sets
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Inactive Patients","Inactive_Patient_ratio_in_DC");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    //Get the range value from the range bean
    XsDecimal ret = null;
    BigDecimal value = null;

    //Using start value for this KPI Range ....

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
      // Same as the other range getters: a null start bound is reported, and null is returned
      // unless the handler throws.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Inactive Patients","Inactive_Patient_ratio_in_DC");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }// getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_KS_StartValue_53


  /**
   * Calculate the specified KPI ranges value.<br>
   * Cause the KPI Bean used to hold the KPI value to be refreshed if necessary.<br>
   * The latest KPI Bean for the KPI range will be determined from the KPI bean (refresh first)
   * The latest value for the KPI range will be determined from the KPI range bean in the KPI bean
   * 
   * @return the latest value from the KPI Bean
   * @throws OMRuntimeException if the KPI value can't be determined from the KPI Bean
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_ES_EndValue_53() throws OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_ES_EndValue_53()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Same refresh check as the other DC getters; the bean refreshed by any of them is reused
    // here.
    if (K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh)
    {
      refreshK_Inactive_Patient_Ratio_In_DC();
      K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = false;
    }

    // Get the appropriate range bean to return the value for this method call
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_DCKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_DC/attention"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null)
    {
      //Throw a stop further execution exception to halt further execution of 
      // rule sets
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Inactive Patients","Inactive_Patient_ratio_in_DC");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    //Get the range value from the range bean
    XsDecimal ret = null;
    BigDecimal value = null;

    //Using end value for this KPI Range ....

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
      // A null end bound is reported, and null is returned unless the handler throws.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Inactive Patients","Inactive_Patient_ratio_in_DC");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }// getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_ES_EndValue_53


  /**
   * This method will cause the KPI Bean used to hold the KPI value for this KPI to be refreshed
   * The KPI Bean will hold the KPI value for this KPI and the KPI Range values for this KPI
   * @throws OMRuntimeException - Will throw a StopFurtherExecutionException if the KPI Bean can't for any reason be refreshed.
   */
  public void refreshK_Inactive_Patient_Ratio_In_FL() throws OMRuntimeException
  { 
    final String METHOD = "refreshK_Inactive_Patient_Ratio_In_FL() ";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Refresh the KPI bean and if we can't refresh then we need to throw an exception.

    try 
    {
      // The current bean is passed in and the returned bean replaces it; on the first call that
      // argument is null. The caught type is the spi KpiAccessException. It must be written out in
      // full because the simple name already refers to the imported server.common
      // KpiAccessException that the other failure paths create.
      K_Inactive_Patient_Ratio_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_FLKpiBean);

    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      //Throw a stop further execution exception to halt further execution of 
      // rule sets
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Inactive Patients","Inactive_Patient_ratio_in_FL");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // A refresh that yields null is treated as an access failure. That guarantees the bean is
    // non-null once the refresh flag has been cleared, and the getters rely on this when they
    // dereference it without a check.
    if (K_Inactive_Patient_Ratio_In_FLKpiBean == null)
    {
      //Throw a stop further execution exception to halt further execution of 
      // rule sets
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Inactive Patients","Inactive_Patient_ratio_in_FL");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_FL");
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }
  }// refreshK_Inactive_Patient_Ratio_In_FL

  /**
   * Calculate the specified KPI value.<br>
   * Cause the KPI Bean used to hold the KPI value to be refreshed if necessary.<br>
   * The latest KPI Bean for the KPI will be determined from the KPI bean (refresh first)
   * The latest value for the KPI will be determined from the KPI  bean
   * 
   * @return the latest value from the KPI
   * @throws OMRuntimeException if the value can't be determined from the KPI Bean
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_FL() throws OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_FL()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Same refresh rule as the DC getters: the FL flag is cleared only after
    // refreshK_Inactive_Patient_Ratio_In_FL returns.
    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh)
    {
      refreshK_Inactive_Patient_Ratio_In_FL();
      K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the KPI value itself, not a target or range bound.
    value = K_Inactive_Patient_Ratio_In_FLKpiBean.getKpiValue();

    if (value != null) 
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else 
    {
      // A null KPI value is reported through the value-specific handler; null is returned unless
      // that handler throws.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Inactive Patients","Inactive_Patient_ratio_in_FL");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }// getK_Inactive_Patient_Ratio_In_FL


  /**
   * Calculate the specified KPI value.<br>
   * Cause the KPI Bean used to hold the KPI value to be refreshed if necessary.<br>
   * The latest KPI Bean for the KPI will be determined from the KPI bean (refresh first)
   * The latest value for the KPI will be determined from the specific KPI bean  attribute
   * 
   * @return the latest value from the KPI
   * @throws OMRuntimeException if the value can't be determined from the KPI Bean
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_FL_Target_18() throws OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_FL_Target_18()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Shares the FL flag with the value getter, so calling either one first refreshes the bean for
    // both.
    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh) 
    {
      refreshK_Inactive_Patient_Ratio_In_FL();
      K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the target from the same refreshed bean as getK_Inactive_Patient_Ratio_In_FL, so once
    // the flag is cleared no second refresh takes place.
    value = K_Inactive_Patient_Ratio_In_FLKpiBean.getTarget();
    if (value != null) 
    {
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    else 
    {
      // A null target is reported through its own handler; null is returned unless that handler
      // throws.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Inactive Patients","Inactive_Patient_ratio_in_FL");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }// getK_Inactive_Patient_Ratio_In_FL_Target_18


  /**
   * Calculate the specified KPI ranges value.<br>
   * Cause the KPI Bean used to hold the KPI value to be refreshed if necessary.<br>
   * The latest KPI Bean for the KPI range will be determined from the KPI bean (refresh first)
   * The latest value for the KPI range will be determined from the KPI range bean in the KPI bean
   * 
   * @return the latest value from the KPI Bean
   * @throws OMRuntimeException if the KPI value can't be determined from the KPI Bean
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_KS_StartValue_54() throws OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_KS_StartValue_54()";
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // The range lookup below needs a refreshed bean, so the refresh check must come before reading
    // the range list.
    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh)
    {
      refreshK_Inactive_Patient_Ratio_In_FL();
      K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
    }

    // Get the appropriate range bean to return the value for this method call
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_FLKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
      {
        // The FL bean holds its own range list, separate from the DC one; only the acceptable
        // range is read, through its start bound.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_FL/acceptable"))
        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null)
    {
      //Throw a stop further execution exception to halt further execution of 
      // rule sets
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Inactive Patients","Inactive_Patient_ratio_in_FL");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    //Get the range value from the range bean
    XsDecimal ret = null;
    BigDecimal value = null;

    //Using start value for this KPI Range ....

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
      // A null start bound is reported, and null is returned unless the handler throws.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Inactive Patients","Inactive_Patient_ratio_in_FL");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }// getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_KS_StartValue_54

}
