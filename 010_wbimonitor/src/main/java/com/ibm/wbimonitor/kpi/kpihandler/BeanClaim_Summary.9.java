/*
 * Serves the boundary values of the Average_Claims_Amount KPI's target ranges, as XsDecimal, and
 * refreshes the Total_Claims_Amount_of_Home_Insurance KPI bean through KpiAccess. Each range
 * getter calls refreshK_Average_Claims_Amount on its first use, guarded by a shared flag, and then
 * reads the cached K_Average_Claims_AmountKpiBean. It scans that bean's range list for one fixed
 * range id and wraps that range's start or end BigDecimal in an XsDecimal. Failures go to
 * MCExceptionHandler together with execution context built from
 * getKPIContextDefinitionExecutionInformation, getConfig and getCurrentEvent. A missing range or
 * KPI bean ends the call with StopFurtherExecutionException, while a null range value lets the
 * getter fall through and return null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

  /**
   * Holds the runtime class name, so a subclass instance logs under its own name; only the FINER
   * detail messages use it, while entry, exit and handler calls use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Passed as the source-class argument of entry and exit traces and to every MCExceptionHandler
   * call, so those records share this fixed name whatever the runtime class is.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
  /**
   * A single static logger shared by all instances, bound to the runtimeMessages resource bundle,
   * so messages it logs can be looked up as keys in that bundle.
   */
  private static Logger logger =
      Logger.getLogger(
          "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
          "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts as null and must be assigned before refreshK_Total_Claims_Amount_Of_Home_Insurance
   * runs, because that method calls refreshKpiValueTargetRanges on it directly.
   */
  protected KpiAccess kpiAccess = null;
  //variable definition: KPI Definition Id=ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance (KPI bean id=/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance)
  private KpiBean K_Total_Claims_Amount_Of_Home_InsuranceKpiBean = null;

  //KPI Definition Id=ClaimSummaryMM/Average_Claims_Amount KPI(/ClaimSummaryMM/Average_Claims_Amount) bean variable declaration.  
  private KpiBean K_Average_Claims_AmountKpiBean = null;
  //Variable that keeps track whether or not the K_Average_Claims_AmountKpiBean object needs refresh or not.
  private Boolean K_Average_Claims_AmountKpiBeanNeedsRefresh = true;

  //KPI Definition Id=ClaimSummaryMM/Average_Claims_Amount target range KPI (KPI Range bean id=/ClaimSummaryMM/Average_Claims_Amount/Acceptable) range value retrieval method.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_KR_Acceptable_18_ES_EndValue_9()
      throws OMRuntimeException {
    final String METHOD =
        "getK_Average_Claims_Amount_KR_Acceptable_18_ES_EndValue_9()";
    // The isLoggable guard keeps the logp call out of the normal path when FINEST tracing is off.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
          .logp(
              WsLevel.FINEST,
              LOGGER_NAME,
              "getK_Average_Claims_Amount_KR_Acceptable_18_ES_EndValue_9()",
              "Entry");
    }

    // Every range getter below checks this shared flag, so only the first getter to run triggers
    // the refresh and later calls reuse the cached bean. The flag is cleared only after the
    // refresh returns, so if the refresh throws, the flag stays true and the next call tries
    // again.
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh) {
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    // Reads the cached bean that the refresh step above is expected to have filled. A null list is
    // treated the same as a list with no matching range.
    List<KpiRangeBean> kpiRangeBeans =
        K_Average_Claims_AmountKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      // Linear search in list order. With ranges [.../Acceptable, .../Warning], this getter
      // matches the first element and stops at once; the Warning getters skip it and match the
      // second.
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        String targetRangeId = currentKpiRangeBean.getKpiRangeId();

        // A plain, case-sensitive String.equals on the full range id, so a range stored under any
        // other spelling or prefix counts as absent.
        if (targetRangeId
            .equals("/ClaimSummaryMM/Average_Claims_Amount/Acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // Reached when the list is null, empty or has no matching id. The failure is reported first
    // and only then stops execution, so the handler sees the full context before the exception
    // unwinds.
    if (kpiRangeBean == null) {
      //create an exception object and pass it to monitoring server c/a for processing.
      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI name
              "Average_Claims_Amount");
      // Wraps the KPI-level information with the range id and display name, which tells the
      // handler which range was missing and not just which KPI.
      KPIRangeExecutionInformation execInfo =
          new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable",
                                           "Acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The fourth argument is passed as null. getConfig and getCurrentEvent supply the
      // surrounding model context for the report.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                  getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
      //Stop further execution now.
      throw new StopFurtherExecutionException(e);
    }
    //Access range value for target range 'Acceptable' for KPI 'Average_Claims_Amount'.
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    // The range is known to exist from here on; only its boundary value can still be absent.
    BigDecimal value = null;

    // The end boundary of the Acceptable range; a bean with an end value of 500 yields an
    // XsDecimal wrapping 500.
    value = kpiRangeBean.getEndValue();

    // A null boundary is not fatal here: the getter reports it and carries on, unlike a missing
    // range, which stops execution.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME,
                    "getK_Average_Claims_Amount_KR_Acceptable_18_ES_EndValue_9()",
                    "KPI Value received from KPI Bean=" + value);
      }
      // Wraps the BigDecimal as it is, with no rounding or scale change.
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      // This path passes only KPI-level information, with no KPIRangeExecutionInformation, unlike
      // the missing-range path above.
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI Name
              "Average_Claims_Amount");
      KpiAccessException e =
          new KpiAccessException("KPI range value was null");
      // No exception is thrown after this call, so unless the handler throws, the method goes on
      // and returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                                                          execInfo, null,
                                                          getCurrentEvent(),
                                                          logger, LOGGER_NAME);
    }

    //return value.
    if (logger.isLoggable(WsLevel.FINEST)) {

      // The exit trace logs ret, which prints "Exit:null" on the null-value path.
      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Acceptable_18_ES_EndValue_9()",
                "Exit:" + ret);
    }
    // Returns either the wrapped boundary or null; callers must handle a null result when a range
    // boundary is undefined.
    return ret;
  }

  //KPI Definition Id=ClaimSummaryMM/Average_Claims_Amount target range KPI (KPI Range bean id=/ClaimSummaryMM/Average_Claims_Amount/Warning) range value retrieval method.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_KR_Warning_20_KS_StartValue_10()
      throws OMRuntimeException {
    final String METHOD =
        "getK_Average_Claims_Amount_KR_Warning_20_KS_StartValue_10()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Warning_20_KS_StartValue_10()",
                "Entry");
    }

    // Same once-only refresh check as the Acceptable getter; whichever getter runs first pays for
    // the refresh.
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh) {
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans =
        K_Average_Claims_AmountKpiBean.getKpiRangeBeans();
    // A null or empty range list leaves kpiRangeBean null and leads to the reporting block below.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        String targetRangeId = currentKpiRangeBean.getKpiRangeId();

        // The Warning range id is shared with the Warning end-value getter; the two getters differ
        // only in which boundary they read.
        if (targetRangeId
            .equals("/ClaimSummaryMM/Average_Claims_Amount/Warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // If no range matches, the range id and display name passed below are both "Warning", so the
    // handler can name the exact range.
    if (kpiRangeBean == null) {
      //create an exception object and pass it to monitoring server c/a for processing.
      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI name
              "Average_Claims_Amount");
      KPIRangeExecutionInformation execInfo =
          new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The handler is called before the throw, so the failure is recorded even though the caller
      // only sees StopFurtherExecutionException.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                  getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
      //Stop further execution now.
      throw new StopFurtherExecutionException(e);
    }
    //Access range value for target range 'Warning' for KPI 'Average_Claims_Amount'.
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

    // Reads the start boundary, not the end; for a Warning range spanning 500 to 800, this getter
    // yields 500.
    value = kpiRangeBean.getStartValue();

    // When the start value is null, the else branch reports it and the method returns null.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
            .logp(WsLevel.FINER, CLASSNAME,
                  "getK_Average_Claims_Amount_KR_Warning_20_KS_StartValue_10()",
                  "KPI Value received from KPI Bean=" + value);
      }
      // The BigDecimal goes into XsDecimal unchanged, so its scale is kept.
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI Name
              "Average_Claims_Amount");
      KpiAccessException e =
          new KpiAccessException("KPI range value was null");
      // After the null value is reported, execution falls through to the exit trace and returns
      // null, unless the handler itself throws.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                                                          execInfo, null,
                                                          getCurrentEvent(),
                                                          logger, LOGGER_NAME);
    }

    //return value.
    if (logger.isLoggable(WsLevel.FINEST)) {

      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Warning_20_KS_StartValue_10()",
                "Exit:" + ret);
    }
    // Returns the wrapped start boundary, or null when the range has no start value.
    return ret;
  }

  //KPI Definition Id=ClaimSummaryMM/Average_Claims_Amount target range KPI (KPI Range bean id=/ClaimSummaryMM/Average_Claims_Amount/Warning) range value retrieval method.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_KR_Warning_20_ES_EndValue_10()
      throws OMRuntimeException {
    final String METHOD =
        "getK_Average_Claims_Amount_KR_Warning_20_ES_EndValue_10()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Warning_20_ES_EndValue_10()",
                "Entry");
    }

    // The flag check makes this getter reuse a bean that was already refreshed by an earlier
    // getter.
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh) {
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans =
        K_Average_Claims_AmountKpiBean.getKpiRangeBeans();
    // As in the other getters, the list is searched only when it is non-null.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        String targetRangeId = currentKpiRangeBean.getKpiRangeId();

        // Same id as the Warning start-value getter; both read one shared KpiRangeBean from the
        // cached KPI bean.
        if (targetRangeId
            .equals("/ClaimSummaryMM/Average_Claims_Amount/Warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A missing Warning range stops execution here, before any boundary is read.
    if (kpiRangeBean == null) {
      //create an exception object and pass it to monitoring server c/a for processing.
      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI name
              "Average_Claims_Amount");
      KPIRangeExecutionInformation execInfo =
          new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The failure context is built fresh on each call; nothing is cached between failures.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                  getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
      //Stop further execution now.
      throw new StopFurtherExecutionException(e);
    }
    //Access range value for target range 'Warning' for KPI 'Average_Claims_Amount'.
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

    // End boundary of the Warning range; with a range of 500 to 800, this getter yields 800.
    value = kpiRangeBean.getEndValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
            .logp(WsLevel.FINER, CLASSNAME,
                  "getK_Average_Claims_Amount_KR_Warning_20_ES_EndValue_10()",
                  "KPI Value received from KPI Bean=" + value);
      }
      // Only a non-null end value reaches this wrapping step.
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI Name
              "Average_Claims_Amount");
      KpiAccessException e =
          new KpiAccessException("KPI range value was null");
      // Reported as a null range value, a different handler entry point than the missing-range
      // case.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                                                          execInfo, null,
                                                          getCurrentEvent(),
                                                          logger, LOGGER_NAME);
    }

    //return value.
    if (logger.isLoggable(WsLevel.FINEST)) {

      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Warning_20_ES_EndValue_10()",
                "Exit:" + ret);
    }
    // Callers see null here when the Warning range exists but its end value is unset.
    return ret;
  }

  //KPI Definition Id=ClaimSummaryMM/Average_Claims_Amount target range KPI (KPI Range bean id=/ClaimSummaryMM/Average_Claims_Amount/Attention) range value retrieval method.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_KR_Attention_22_KS_StartValue_11()
      throws OMRuntimeException {
    final String METHOD =
        "getK_Average_Claims_Amount_KR_Attention_22_KS_StartValue_11()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Attention_22_KS_StartValue_11()",
                "Entry");
    }

    // Shared once-only refresh, identical to the other Average_Claims_Amount getters.
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh) {
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans =
        K_Average_Claims_AmountKpiBean.getKpiRangeBeans();
    // The search runs only when the bean exposes a non-null range list.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        String targetRangeId = currentKpiRangeBean.getKpiRangeId();

        // Matches only the exact Attention id; the first match found in list order wins.
        if (targetRangeId
            .equals("/ClaimSummaryMM/Average_Claims_Amount/Attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A missing Attention range is reported and then stops execution with
    // StopFurtherExecutionException.
    if (kpiRangeBean == null) {
      //create an exception object and pass it to monitoring server c/a for processing.
      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI name
              "Average_Claims_Amount");
      // Both the range id and the display name are "Attention", which ties the failure to this
      // range.
      KPIRangeExecutionInformation execInfo =
          new KPIRangeExecutionInformation(kpiExecInfo, "Attention",
                                           "Attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                  getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
      //Stop further execution now.
      throw new StopFurtherExecutionException(e);
    }
    //Access range value for target range 'Attention' for KPI 'Average_Claims_Amount'.
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

    // Start boundary of the Attention range; a range from 800 to 1000 yields 800 here.
    value = kpiRangeBean.getStartValue();

    // A null start value skips the wrapping step and goes to the reporting branch.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
            .logp(
                  WsLevel.FINER,
                  CLASSNAME,
                  "getK_Average_Claims_Amount_KR_Attention_22_KS_StartValue_11()",
                  "KPI Value received from KPI Bean=" + value);
      }
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI Name
              "Average_Claims_Amount");
      KpiAccessException e =
          new KpiAccessException("KPI range value was null");
      // Reporting a null value does not stop execution, so ret stays null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                                                          execInfo, null,
                                                          getCurrentEvent(),
                                                          logger, LOGGER_NAME);
    }

    //return value.
    if (logger.isLoggable(WsLevel.FINEST)) {

      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Attention_22_KS_StartValue_11()",
                "Exit:" + ret);
    }
    // Returns the wrapped Attention start value, or null.
    return ret;
  }

  //KPI Definition Id=ClaimSummaryMM/Average_Claims_Amount target range KPI (KPI Range bean id=/ClaimSummaryMM/Average_Claims_Amount/Attention) range value retrieval method.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_KR_Attention_22_ES_EndValue_11()
      throws OMRuntimeException {
    final String METHOD =
        "getK_Average_Claims_Amount_KR_Attention_22_ES_EndValue_11()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Attention_22_ES_EndValue_11()",
                "Entry");
    }

    // The flag is shared across all Average_Claims_Amount getters, so this check usually finds the
    // bean already refreshed.
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh) {
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans =
        K_Average_Claims_AmountKpiBean.getKpiRangeBeans();
    // A null list falls straight through to the missing-range report.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        String targetRangeId = currentKpiRangeBean.getKpiRangeId();

        // Same Attention id as the start-value getter; the two getters read opposite ends of one
        // range.
        if (targetRangeId
            .equals("/ClaimSummaryMM/Average_Claims_Amount/Attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // Raised only when no element of the list has the Attention id.
    if (kpiRangeBean == null) {
      //create an exception object and pass it to monitoring server c/a for processing.
      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI name
              "Average_Claims_Amount");
      KPIRangeExecutionInformation execInfo =
          new KPIRangeExecutionInformation(kpiExecInfo, "Attention",
                                           "Attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The handler receives the range context before the exception unwinds the caller.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                  getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
      //Stop further execution now.
      throw new StopFurtherExecutionException(e);
    }
    //Access range value for target range 'Attention' for KPI 'Average_Claims_Amount'.
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

    // End boundary of the Attention range; a range from 800 to 1000 yields 1000 here.
    value = kpiRangeBean.getEndValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
            .logp(
                  WsLevel.FINER,
                  CLASSNAME,
                  "getK_Average_Claims_Amount_KR_Attention_22_ES_EndValue_11()",
                  "KPI Value received from KPI Bean=" + value);
      }
      // The value is wrapped unchanged, keeping its BigDecimal precision.
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Average Claim Amount", //KPI Name
              "Average_Claims_Amount");
      KpiAccessException e =
          new KpiAccessException("KPI range value was null");
      // After the report, the method continues and returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                                                          execInfo, null,
                                                          getCurrentEvent(),
                                                          logger, LOGGER_NAME);
    }

    //return value.
    if (logger.isLoggable(WsLevel.FINEST)) {

      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "getK_Average_Claims_Amount_KR_Attention_22_ES_EndValue_11()",
                "Exit:" + ret);
    }
    // Last of the range getters; like the others, it returns null when the boundary is absent and
    // does not throw.
    return ret;
  }

  //refresh method for KPI
  public void refreshK_Total_Claims_Amount_Of_Home_Insurance()
      throws OMRuntimeException {
    // Unlike the getters, this method reuses METHOD as the log method name in its FINER and exit
    // traces.
    final String METHOD =
        "refreshK_Total_Claims_Amount_Of_Home_Insurance() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
          .logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                "refreshK_Total_Claims_Amount_Of_Home_Insurance() ",
                "Entry");
    }

    // The refresh replaces the cached bean with whatever KpiAccess returns, so the field always
    // holds the latest result, including a null one.
    try {
      // Passes the current bean in and stores the returned bean in its place; the null check below
      // covers a refresh that yields no bean.
      K_Total_Claims_Amount_Of_Home_InsuranceKpiBean =
          kpiAccess
              .refreshKpiValueTargetRanges(K_Total_Claims_Amount_Of_Home_InsuranceKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // Built only on the failure path, naming the KPI by its display name and its id.
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Home Claims Amount",
              "Total_Claims_Amount_of_Home_Insurance");
      // Reports the access failure with the caught spi-level exception before stopping.
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                                                                    getConfig(),
                                                                    e,
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger,
                                                                    LOGGER_NAME);
      // Wraps the spi KpiAccessException, so the original cause travels with the stop signal.
      throw new StopFurtherExecutionException(e);
    }

    // A refresh that completes without error but returns null is still treated as fatal.
    if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBean == null) {
      //create an exception object and pass it to monitoring server c/a for processing.
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),

              "Total Home Claims Amount",
              "Total_Claims_Amount_of_Home_Insurance");
      // This KpiAccessException is the server.common exception type, not the spi type caught
      // above; it is created only to carry the "KPI Bean was null" message to the handler.
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                                                                    getConfig(),
                                                                    e,
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger,
                                                                    LOGGER_NAME);

      //Stop further execution now.
      throw new StopFurtherExecutionException(e);
    }

    // Reached only when the bean was refreshed and is non-null.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
                WsLevel.FINER,
                CLASSNAME,
                METHOD,
                "Refreshed KPI Bean=/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance");
    }

    // The exit trace is written only on success, because every failure path above throws first.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

}
