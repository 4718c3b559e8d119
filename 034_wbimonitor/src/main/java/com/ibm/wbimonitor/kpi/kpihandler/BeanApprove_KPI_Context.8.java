/*
 * Gives read access to the start and end bounds of the ranges defined for the "Percentage of
 * Rejected ECRs" KPI, returning each bound as an XsDecimal. Every public getter follows the same
 * path: refresh the shared KpiBean on first use, search its range list for a fixed range id, and
 * then read either the start or the end value. A missing range is reported through
 * MCExceptionHandler and always ends in StopFurtherExecutionException. A missing value is reported
 * through MCExceptionHandler, and the getter returns null if that handler returns. All getters
 * share one cached bean and its refresh flag, so whichever getter runs first loads the bean for
 * the rest.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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
 * Suppresses "nls" warnings because the range ids, KPI names and log texts are hard-coded string
 * literals.
 */
@SuppressWarnings("nls")
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements Approve_KPI_Context {
  /**
   * Holds the runtime class name, which is the subclass name if this class is extended; only the
   * FINER "value received" messages use it as the source class, while entry and exit messages use
   * LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Passed as the source class to entry and exit logging and to every MCExceptionHandler call, so
   * it tags both trace output and reported failures.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";
  /**
   * A single static logger shared by every instance; the second argument names the resource bundle
   * used to look up localized runtime messages.
   */
  private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
  
  // Lazily refreshed KPI bean holding the range definitions
  private KpiBean K_Percentage_Of_Rejected_ECRsKpiBean = null;
  /**
   * Starts as true so the first getter call loads the bean; since the field is private and only
   * ever set to false in this class, one refresh per instance serves all later getter calls.
   */
  private Boolean K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = true;
  
   // KPI context methods
  public XsDecimal getK_Percentage_Of_Rejected_ECRs_KR_Acceptable_30_KS_StartValue_15() throws OMRuntimeException {
    // Method label passed to each logp call so entry, value and exit records can be matched to
    // this getter.
    final String METHOD = "getK_Percentage_Of_Rejected_ECRs_KR_Acceptable_30_KS_StartValue_15()";
    // The isLoggable guard skips building log records when FINEST is off.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    // Unboxing the Boolean flag; the refresh has to run before the bean is read below, otherwise
    // the bean field would still be its initial null.
    if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh) {
      refreshK_Percentage_Of_Rejected_ECRs();
      K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
    }
    // Assumes the refresh has left a non-null bean; a null bean here would raise
    // NullPointerException before any handler is reached.
    List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Rejected_ECRsKpiBean
        .getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // A null range list is handled like a list with no matching range, so both cases reach the
    // failure path below.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Compares the id of each range with the literal, so every range in the list needs a
        // non-null id or equals throws NullPointerException. For example, with ranges [Warning,
        // Acceptable, Acceptable], the loop stops at the second entry and ignores the third.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                                                       "/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs/Acceptable")) {
          // Found the match. The first one will always win
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // Reached when the list is null, empty, or has no Acceptable range.
    if (kpiRangeBean == null) {
      // Builds the KPI-level context (display name, then id) that the range-level information
      // below wraps, so the handler can report which KPI and range failed.
      KPIExecutionInformation kpiExecInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KPIRangeExecutionInformation execInfo = 
        new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Acceptable",
            "Acceptable");
      // This exception is created here rather than caught; it carries the failure message to the
      // handler and becomes the cause of the exception thrown next.
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The fourth argument is passed as null; the current event is included so the report can be
      // tied to the event being processed.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
      // Thrown even if the handler returns normally, so a missing range never produces a return
      // value.
      throw new StopFurtherExecutionException(e);
    }

    // Retrieve the BigDecimal value from the KPI range
    java.math.BigDecimal value = null;
    XsDecimal ret = null;
    // Reads the lower bound of the matched range; the end-value getters differ only by calling
    // getEndValue here.
    value = kpiRangeBean.getStartValue();
    // A non-null value is logged and wrapped; a null value goes to the separate handler path
    // below.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      // Wraps the BigDecimal unchanged. For example, a start value of 12.5 logs "KPI Value
      // received from KPI Bean=12.5" at FINER and returns an XsDecimal of 12.5.
      ret = new XsDecimal(value);
    } else {
      // Unlike the missing-range path, this report carries only KPI-level information, with no
      // KPIRangeExecutionInformation naming the range.
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // No exception is thrown after this call, so if the handler returns, ret stays null and the
      // method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
    }
    // In the null-value case this records "Exit:null".
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    }
    return ret;
	}

  /**
   * Returns the upper bound of the Acceptable range, using the same lookup and failure handling as
   * the Acceptable start getter.
   */
  public XsDecimal getK_Percentage_Of_Rejected_ECRs_KR_Acceptable_30_ES_EndValue_15() throws OMRuntimeException {
    final String METHOD = "getK_Percentage_Of_Rejected_ECRs_KR_Acceptable_30_ES_EndValue_15()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    // Refreshes only if no earlier getter on this instance has already done so.
    if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh) {
      refreshK_Percentage_Of_Rejected_ECRs();
      K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Rejected_ECRsKpiBean
        .getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Uses the same Acceptable range id as the start getter, so both bounds come from the
        // first matching range.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                                                       "/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs/Acceptable")) {
          // Found the match. The first one will always win
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KPIRangeExecutionInformation execInfo = 
        new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Acceptable",
            "Acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
      // As in every getter, a missing range always ends the call with this exception.
      throw new StopFurtherExecutionException(e);
    }

    // Retrieve the BigDecimal value from the KPI range
    java.math.BigDecimal value = null;
    XsDecimal ret = null;
    // Reads the upper bound instead of the lower bound; this call is the only step that differs
    // from the Acceptable start getter.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // If this handler returns, the getter returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    }
    return ret;
	}

  /**
   * Returns the lower bound of the Warning range, following the same path as the Acceptable
   * getters but with a different range id.
   */
  public XsDecimal getK_Percentage_Of_Rejected_ECRs_KR_Warning_32_KS_StartValue_16() throws OMRuntimeException {
    final String METHOD = "getK_Percentage_Of_Rejected_ECRs_KR_Warning_32_KS_StartValue_16()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh) {
      refreshK_Percentage_Of_Rejected_ECRs();
      K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Rejected_ECRsKpiBean
        .getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Matches the Warning range id; the first Warning range in list order is used.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                                                       "/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs/Warning")) {
          // Found the match. The first one will always win
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      // Names the Warning range in the failure report so it is not confused with the Acceptable or
      // Attention lookups.
      KPIRangeExecutionInformation execInfo = 
        new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Warning",
            "Warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // Retrieve the BigDecimal value from the KPI range
    java.math.BigDecimal value = null;
    XsDecimal ret = null;
    // The lower bound of the Warning range.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // If this handler returns, the getter returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    }
    return ret;
	}

  /**
   * Returns the upper bound of the Warning range; the lookup and failure handling match the
   * Warning start getter.
   */
  public XsDecimal getK_Percentage_Of_Rejected_ECRs_KR_Warning_32_ES_EndValue_16() throws OMRuntimeException {
    final String METHOD = "getK_Percentage_Of_Rejected_ECRs_KR_Warning_32_ES_EndValue_16()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh) {
      refreshK_Percentage_Of_Rejected_ECRs();
      K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Rejected_ECRsKpiBean
        .getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Uses the same Warning id as the start getter, so both Warning bounds come from the same
        // range bean.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                                                       "/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs/Warning")) {
          // Found the match. The first one will always win
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KPIRangeExecutionInformation execInfo = 
        new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Warning",
            "Warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // Retrieve the BigDecimal value from the KPI range
    java.math.BigDecimal value = null;
    XsDecimal ret = null;
    // The upper bound of the Warning range.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // If this handler returns, the getter returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    }
    return ret;
	}

  /**
   * Returns the lower bound of the Attention range; this class has no matching getter for the
   * upper bound of the Attention range.
   */
  public XsDecimal getK_Percentage_Of_Rejected_ECRs_KR_Attention_34_KS_StartValue_17() throws OMRuntimeException {
    final String METHOD = "getK_Percentage_Of_Rejected_ECRs_KR_Attention_34_KS_StartValue_17()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    // This refresh runs only if this is the first getter called on the instance.
    if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh) {
      refreshK_Percentage_Of_Rejected_ECRs();
      K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Rejected_ECRsKpiBean
        .getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Matches the Attention range id; an earlier range with the same id shadows any later one.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                                                       "/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs/Attention")) {
          // Found the match. The first one will always win
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KPIRangeExecutionInformation execInfo = 
        new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Attention",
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
      // A missing Attention range stops execution in the same way as a missing Acceptable or
      // Warning range.
      throw new StopFurtherExecutionException(e);
    }

    // Retrieve the BigDecimal value from the KPI range
    java.math.BigDecimal value = null;
    XsDecimal ret = null;
    // The lower bound of the Attention range.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Percentage of Rejected ECRs",
            "Percentage_of_Rejected_ECRs");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // If this handler returns, the getter returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(
          getConfig(), 
          e, 
          execInfo, 
          null,
          getCurrentEvent(),
          logger, 
          LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    }
    // Returns either the wrapped value or null; the missing-range case never reaches this line.
    return ret;
	}

  }
