/*
 * Serves the numbers that KPI expressions for one monitoring context read: the current value and
 * target of the invalid-patient-ID KPI, and the start or end value of named ranges on two KPIs.
 * Each KPI has a cached bean and a refresh flag. The first getter called for a KPI runs its
 * refresh and clears the flag, and later getters on the same instance reuse that bean. Range
 * getters scan the bean's range list for an exact range id. Every failure is reported to
 * MCExceptionHandler with information naming the KPI (and the range, where there is one), the
 * configuration and the current event.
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

/**
 * Implements the getters of RejectRequest_KPI_Context. The error paths take configuration, the
 * current event and context execution information from getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, so those must return usable values whenever a
 * getter can fail.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context {
  /**
   * Resolved from the runtime class, so a subclass instance logs under the subclass name. It is
   * used only for the FINER value messages; entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();

  // The logger name for the generated code
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

  // The logger object for the generated code
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
                                                  "com.ibm.wbimonitor.server.common.runtimeMessages");

  // The object that contains all the logic to lookup the kpi and kpi range information
  protected KpiAccess kpiAccess = null;

  /**
   * Cached bean for the missing-contract KPI. The range getters dereference it right after the
   * refresh step without a null check, so it must be non-null once that refresh has run.
   */
  private KpiBean K_Total_No_Missing_Patient_ContractKpiBean = null; 
  /**
   * Starts true so the first range getter triggers a refresh. It is set false only after the
   * refresh returns normally, so a refresh that throws leaves it true and the next call tries
   * again.
   */
  private Boolean K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = true;
  /**
   * Starts null and is replaced by whatever refreshKpiValueTargetRanges returns; the currently
   * cached value is passed in as the argument.
   */
  private KpiBean K_Total_No_Of_Invalid_Patient_IDsKpiBean = null; 
  /**
   * Shared by the value, target and range getters of this KPI. Whichever getter runs first does
   * the single refresh for this instance, and the others read the same cached bean.
   */
  private Boolean K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = true;

  /**
   * Returns the end value of the low range of the missing-contract KPI as an XsDecimal. It returns
   * null if the range has no end value and the null-value handler returns instead of throwing.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Missing_Patient_Contract_KR_Low_1868_ES_EndValue_934() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Missing_Patient_Contract_KR_Low_1868_ES_EndValue_934()";

    // Guarded so the entry trace costs nothing when FINEST is off.
    if ( logger.isLoggable(WsLevel.FINEST )) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean has not been refreshed yet then refresh the bean
    if ( K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh ) {
      // The refresh runs before the flag is cleared. If refresh throws, the flag stays true, so a
      // later call retries instead of reading a null bean.
      refreshK_Total_No_Missing_Patient_Contract( );
      K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = false;
    }

    // Get the kpi range value bean for this KPI
    KpiRangeBean kpiRangeBean = null;
    // Reads the range list straight from the cached bean, relying on the refresh step to have set
    // it.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_ContractKpiBean.getKpiRangeBeans();
    // A null list is treated like a list with no matching range and falls through to the error
    // path below.
    if ( kpiRangeBeans != null ) {
      for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        // Exact, case-sensitive match on the full range id. The first matching entry in list order
        // wins, so duplicate ids resolve to the earliest one.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Contract/low")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // If the KPI range bean is null then throw an exception
    if ( kpiRangeBean == null ) {
        // Builds KPI-level information from the KPI's display name and id, then wraps it below
        // with the range name and id so the report shows which range was missing.
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                          "Total Missing Patient Contracts",
                                                                          "Total_No._Missing_Patient_Contract");
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                 "low",
                                                                                 "low");
        // This KpiAccessException is the imported server-common class, not the spi exception
        // caught in the refresh method.
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        // Reports the missing range first. The throw that follows ends evaluation even if the
        // handler returns normally.
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                                                                    e, 
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger, LOGGER_NAME);
        // Wraps the same exception that was just reported, so code up the stack sees it as the
        // cause.
        throw new StopFurtherExecutionException(e);
    }

    // Get the value from the KPI range bean
    XsDecimal ret = null;
    BigDecimal value = null;
    // The low-range getter reads getEndValue. The two high-range getters below differ only in the
    // range id and in whether they read the start or the end.
    value = kpiRangeBean.getEndValue();
    
    // Only a non-null BigDecimal is wrapped. For example, an end value of 5 is logged at FINER and
    // returned as an XsDecimal wrapping 5.
    if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }     
            ret = new XsDecimal( value );
    }
    else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Missing Patient Contracts",
                                                                       "Total_No._Missing_Patient_Contract");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // Unlike the missing-range path, no throw follows this call. If the handler returns, ret
        // stays null and null is returned.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                                                            e, 
                                                            execInfo,
                                                            null,
                                                            getCurrentEvent(),
                                                            logger, LOGGER_NAME);
    }
    
    // The exit trace includes the result, which prints as null when the null-value branch was
    // taken.
    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }

  /**
   * Same lookup as the low end-value getter, but it matches the high range id and reads the start
   * value. With a high range of start 10 and end 20, this returns 10.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Missing_Patient_Contract_KR_High_1870_KS_StartValue_935() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Missing_Patient_Contract_KR_High_1870_KS_StartValue_935()";

    if ( logger.isLoggable(WsLevel.FINEST )) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean has not been refreshed yet then refresh the bean
    if ( K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh ) {
      // Shares the missing-contract flag, so if the low or high end getter already refreshed the
      // bean, this call uses that bean as it is.
      refreshK_Total_No_Missing_Patient_Contract( );
      K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = false;
    }

    // Get the kpi range value bean for this KPI
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_ContractKpiBean.getKpiRangeBeans();
    if ( kpiRangeBeans != null ) {
      for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        // Matches the same high range id that the high end-value getter uses below.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Contract/high")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // If the KPI range bean is null then throw an exception
    if ( kpiRangeBean == null ) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                          "Total Missing Patient Contracts",
                                                                          "Total_No._Missing_Patient_Contract");
        // Both range name and id are high, so the handler's report names the high range rather
        // than only the KPI.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                 "high",
                                                                                 "high");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                                                                    e, 
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger, LOGGER_NAME);
        // Execution stops after the report; no value is returned for a missing range.
        throw new StopFurtherExecutionException(e);
    }

    // Get the value from the KPI range bean
    XsDecimal ret = null;
    BigDecimal value = null;
    // A high range that has only an end value set reaches the null-value branch below.
    value = kpiRangeBean.getStartValue();
    
    if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }     
            // For example, a start value of 10 becomes an XsDecimal wrapping 10.
            ret = new XsDecimal( value );
    }
    else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Missing Patient Contracts",
                                                                       "Total_No._Missing_Patient_Contract");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // If the handler returns, the method falls through with ret still null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                                                            e, 
                                                            execInfo,
                                                            null,
                                                            getCurrentEvent(),
                                                            logger, LOGGER_NAME);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }

  /**
   * Reads the end of the same high range whose start the previous getter reads. With start 10 and
   * end 20, this returns 20.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Missing_Patient_Contract_KR_High_1870_ES_EndValue_935() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Missing_Patient_Contract_KR_High_1870_ES_EndValue_935()";

    if ( logger.isLoggable(WsLevel.FINEST )) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean has not been refreshed yet then refresh the bean
    if ( K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh ) {
      // Depending on call order, either high getter or the low getter may be the one that performs
      // the shared refresh.
      refreshK_Total_No_Missing_Patient_Contract( );
      K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = false;
    }

    // Get the kpi range value bean for this KPI
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_ContractKpiBean.getKpiRangeBeans();
    if ( kpiRangeBeans != null ) {
      for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Contract/high")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // If the KPI range bean is null then throw an exception
    if ( kpiRangeBean == null ) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                          "Total Missing Patient Contracts",
                                                                          "Total_No._Missing_Patient_Contract");
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                 "high",
                                                                                 "high");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                                                                    e, 
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger, LOGGER_NAME);
        // As in the other range getters, a missing range stops execution rather than returning
        // null.
        throw new StopFurtherExecutionException(e);
    }

    // Get the value from the KPI range bean
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    
    if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }     
            // For example, an end value of 20 becomes an XsDecimal wrapping 20.
            ret = new XsDecimal( value );
    }
    else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Missing Patient Contracts",
                                                                       "Total_No._Missing_Patient_Contract");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // A normal return from the handler leaves ret null, and that null is returned.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                                                            e, 
                                                            execInfo,
                                                            null,
                                                            getCurrentEvent(),
                                                            logger, LOGGER_NAME);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }

  /**
   * This method gets the kpi for the kpi Total No. Of Invalid Patient IDs from the kpi infrastructure 
   * and sets the kpi bean member variable (K_Total_No_Of_Invalid_Patient_IDsKpiBean).
   */
  public void refreshK_Total_No_Of_Invalid_Patient_IDs() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_No_Of_Invalid_Patient_IDs() ";

    if ( logger.isLoggable(WsLevel.FINEST )) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try {
        // Passes the currently cached bean, which is null on the first call, and stores whatever
        // comes back. A repeat refresh therefore overwrites the field.
        K_Total_No_Of_Invalid_Patient_IDsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Invalid_Patient_IDsKpiBean);
    }
    catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
        // The catch is for the spi KpiAccessException, a different class from the imported server
        // one. The caught spi exception is reported, then wrapped for the stop.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Invalid Patient IDs",
                                                                       "Total_No._of_Invalid_Patient_IDs");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                                                                      e, 
                                                                      execInfo,
                                                                      null,
                                                                      getCurrentEvent(),
                                                                      logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    
    // A null return without an exception is treated like an access failure. After this method
    // returns normally, the getters never see a null bean.
    if ( K_Total_No_Of_Invalid_Patient_IDsKpiBean == null ) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Invalid Patient IDs",
                                                                       "Total_No._of_Invalid_Patient_IDs");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        // Uses the same refresh-failure handler as the catch block. It passes a newly built server
        // KpiAccessException, since there is no caught cause.
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                                                                           e, 
                                                                           execInfo,
                                                                           null,
                                                                           getCurrentEvent(),
                                                                           logger,  LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }

    if ( logger.isLoggable(WsLevel.FINER)) {
      // The FINER message names the KPI by its full id path.
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Invalid_Patient_IDs");
    }
  
    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * This method gets the value of the kpi value from the kpi bean and converts it to
   * kpi value.
   * @return the kpi value
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Invalid_Patient_IDs() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Invalid_Patient_IDs()";

    if ( logger.isLoggable(WsLevel.FINEST )) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean has not been refreshed yet then refresh the bean
    if ( K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh ) {
      // The flag is cleared only after the refresh succeeds. From then on, every getter of this
      // KPI reads the cached bean instead of asking kpiAccess again.
      refreshK_Total_No_Of_Invalid_Patient_IDs( );
      K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // getKpiValue supplies the current KPI value, as opposed to getTarget in the next getter or
    // the range start and end values.
    value = K_Total_No_Of_Invalid_Patient_IDsKpiBean.getKpiValue();

    if ( value != null ) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }     
      // For example, a KPI value of 3 is returned as an XsDecimal wrapping 3.
      ret = new XsDecimal( value );
    }
    else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Invalid Patient IDs",
                                                                       "Total_No._of_Invalid_Patient_IDs");
        KpiAccessException e = new KpiAccessException("KPI value was null");
        // No throw follows the value-null handler, so ret is returned as null if the handler
        // returns.
        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                                                       e, 
                                                       execInfo,
                                                       null,
                                                       getCurrentEvent(),
                                                       logger, LOGGER_NAME);
    }

    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }

  /**
   * This method gets the kpi target for the KPIValueBean for the KPI
   * when the KPI target is of BigDecimal type.
   * @return the total_no_of_invalid_patient_ids_target
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_Target_315() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Invalid_Patient_IDs_Target_315()";

    if ( logger.isLoggable(WsLevel.FINEST )) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean has not been refreshed yet then refresh the bean
    if ( K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh ) {
      // Shares the flag with the value and range getters, so this call may be the one that
      // performs the refresh.
      refreshK_Total_No_Of_Invalid_Patient_IDs( );
      K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the target from the same cached bean that supplies getKpiValue in the previous getter.
    value = K_Total_No_Of_Invalid_Patient_IDsKpiBean.getTarget();

    if ( value != null ) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }     
      ret = new XsDecimal( value );
    }
    else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Invalid Patient IDs",
                                                                       "Total_No._of_Invalid_Patient_IDs");
        KpiAccessException e = new KpiAccessException("KPI target value was null");
        // Target-specific handler. As with the value getter, a normal return from it leaves ret
        // null.
        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), 
                                                             e, 
                                                             execInfo,
                                                             null,
                                                             getCurrentEvent(),
                                                             logger, LOGGER_NAME);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }

  /**
   * Start value of the low range of the invalid-patient-ID KPI. It is looked up on this KPI's
   * bean, not on the missing-contract bean.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_Low_1872_KS_StartValue_936() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Invalid_Patient_IDs_KR_Low_1872_KS_StartValue_936()";

    if ( logger.isLoggable(WsLevel.FINEST )) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean has not been refreshed yet then refresh the bean
    if ( K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh ) {
      // May reuse a bean already refreshed by the value or target getter on this instance.
      refreshK_Total_No_Of_Invalid_Patient_IDs( );
      K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = false;
    }

    // Get the kpi range value bean for this KPI
    KpiRangeBean kpiRangeBean = null;
    // This bean was set by refreshK_Total_No_Of_Invalid_Patient_IDs, which throws rather than
    // leave it null.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Invalid_Patient_IDsKpiBean.getKpiRangeBeans();
    if ( kpiRangeBeans != null ) {
      for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
        // For example, a list holding the high range then the low range is scanned past high and
        // stops at low.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Invalid_Patient_IDs/low")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // If the KPI range bean is null then throw an exception
    if ( kpiRangeBean == null ) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                          "Total Invalid Patient IDs",
                                                                          "Total_No._of_Invalid_Patient_IDs");
        // The range information names the low range, so the report points at the missing range.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                 "low",
                                                                                 "low");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                                                                    e, 
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger, LOGGER_NAME);
        // Ends evaluation after the report, as in the missing-contract range getters.
        throw new StopFurtherExecutionException(e);
    }

    // Get the value from the KPI range bean
    XsDecimal ret = null;
    BigDecimal value = null;
    // A low range with no start value takes the null-value branch below.
    value = kpiRangeBean.getStartValue();
    
    if ( value != null ) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }     
            ret = new XsDecimal( value );
    }
    else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                       "Total Invalid Patient IDs",
                                                                       "Total_No._of_Invalid_Patient_IDs");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // If this handler returns normally, ret is still null when the method reaches its return.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                                                            e, 
                                                            execInfo,
                                                            null,
                                                            getCurrentEvent(),
                                                            logger, LOGGER_NAME);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    // Null is returned here only when the start value was null and the handler did not throw.
    return ret;
  }

}
