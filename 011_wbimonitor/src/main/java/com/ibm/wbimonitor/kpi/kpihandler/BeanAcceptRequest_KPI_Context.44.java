/*
 * Serves the current value, target and range bounds of two inactive-patient ratio KPIs to a
 * monitor model's KPI context, wrapping each BigDecimal read from a KpiBean as an XsDecimal. Each
 * KPI has a cached bean and a refresh flag: the first getter call on an instance runs that KPI's
 * refresh method and clears the flag, and later getters reuse the same bean. Range getters scan
 * the bean's range list for a fixed range id, and report and throw StopFurtherExecutionException
 * when none matches. A null value is passed to MCExceptionHandler, and if the handler returns, the
 * getter returns null. The ID refresh replaces its bean with whatever kpiAccess returns, and stops
 * execution when that call fails or yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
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
 * Per-instance KPI context: every cached bean and flag lives on the instance, so two instances
 * each refresh their own beans independently.
 */
public class BeanAcceptRequest_KPI_Context
  extends BaseBeanAcceptRequest_KPI_Context
  implements AcceptRequest_KPI_Context
{
  /**
   * Taken from the runtime class, so a subclass labels its FINER value messages with its own name,
   * while entry and exit traces use LOGGER_NAME instead.
   */
  private final String    CLASSNAME = getClass().getName();
  /**
   * Passed as the source-class argument of the entry and exit traces and to every
   * MCExceptionHandler call, so changing it relabels both the trace records and the failure
   * reports.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
  /**
   * Static and shared by all instances, and bound to the runtimeMessages resource bundle for
   * message lookup.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null, and refreshK_Inactive_Patient_Ratio_In_ID calls through it, so it must be
   * assigned before the first ID refresh runs or that call throws NullPointerException.
   */
  protected KpiAccess    kpiAccess = null;

  /* KPI Beans */
  private KpiBean K_Inactive_Patient_Ratio_In_HIKpiBean = null;
  /**
   * Starts true so the first getter call loads the bean. All four HI range getters share this
   * flag, so whichever runs first does the single refresh.
   */
  private Boolean K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = true;
  private KpiBean K_Inactive_Patient_Ratio_In_IDKpiBean = null;
  /**
   * Shared by the ID value and target getters. On the first refresh the still-null bean is what
   * gets passed to kpiAccess.
   */
  private Boolean K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = true;

  /**
   * Inactive Patient Ratio in HI, range "warning".
   * Get the range start value.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Warning_122_KS_StartValue_61 ()    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_HI_KR_Warning_122_KS_StartValue_61()";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // The refresh runs before the flag is cleared, so if it throws, the flag stays true and the
    // next call retries instead of reading a bean that was never loaded.
    if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_HI ();
      K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
    }
    // The bean is read here with no null check; the getter depends on the refresh step having left
    // a bean in the field.
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_HIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      // A linear scan with an exact, case-sensitive equals on the range id, and the first match
      // wins. For example, with ranges ".../attention" then ".../warning", the first is skipped
      // and the second is picked; a later duplicate id is never read.
      for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_HI/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // Reached when the range list is null, empty, or holds no matching id. The failure is reported
    // with range details and then thrown, so a caller never gets a bound for a missing range.
    if (kpiRangeBean == null) {
        // Links the report to this context, the KPI's display name and its id; the range wrapper
        // on the next line adds the range id and name.
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // A start value of 0.25, for example, comes back as an XsDecimal wrapping 0.25.
    value = kpiRangeBean.getStartValue();
    if(value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else {
        // This null-value branch reports at KPI level, without the range wrapper, and throws
        // nothing itself. If the handler returns, ret stays null and so does the method.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    // The exit trace shows the result, or "Exit:null" when the value was missing.
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /**
   * Inactive Patient Ratio in HI, range "warning".
   * Get the range end value.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Warning_122_ES_EndValue_61 ()    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_HI_KR_Warning_122_ES_EndValue_61()";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // This refresh check is shared with the other HI range getters; after any one of them
    // succeeds, this one goes straight to the scan.
    if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_HI ();
      K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_HIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
        // Same range id as the warning start getter, so both bounds come from one range bean.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_HI/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        // The range id and name passed for the report are both "warning", the same as in the
        // start-value getter.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the upper bound where the start getter reads the lower one; otherwise the lookup and
    // error handling are identical.
    value = kpiRangeBean.getEndValue();
    if(value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else {
        // If the handler returns, the method returns null for a range that exists but has no end
        // value.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /**
   * Inactive Patient Ratio in HI, range "attention".
   * Get the range start value.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Attention_124_KS_StartValue_62 ()    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_HI_KR_Attention_124_KS_StartValue_62()";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_HI ();
      K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_HIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
        // Only the "attention" id differs from the warning getters; a range list holding only
        // "warning" ends in the stop exception here.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_HI/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        // The report carries "attention" as both range id and name.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Lower bound of the attention range.
    value = kpiRangeBean.getStartValue();
    if(value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else {
        // A missing attention start value is reported without range details and yields null if the
        // handler returns.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /**
   * Inactive Patient Ratio in HI, range "attention".
   * Get the range end value.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Attention_124_ES_EndValue_62 ()    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_HI_KR_Attention_124_ES_EndValue_62()";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_HI ();
      K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_HIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
        // Same attention lookup as the start getter above; the first matching range bean supplies
        // the bound.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_HI/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        // The same reporting shape as the other missing-range paths, with the attention range
        // identity.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Upper bound of the attention range.
    value = kpiRangeBean.getEndValue();
    if(value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else {
        // Reported as a null range value; the method returns null if the handler returns.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /**
   * Inactive Patient Ratio in ID.
   * Refreshes the KPI bean through the KPI access service; a failed refresh or a
   * null bean is reported and stops further execution.
   */
  public void refreshK_Inactive_Patient_Ratio_In_ID ()    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    // The trailing space in this label appears in every trace from this method.
    final String METHOD = "refreshK_Inactive_Patient_Ratio_In_ID() ";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  try {
        // The current bean, null on the first call, is handed to the access service and replaced
        // by its result. If the call throws, the field keeps its previous value.
        K_Inactive_Patient_Ratio_In_IDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_IDKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, 
                    getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the access failure so that the caller's processing stops after the report.
            throw new StopFurtherExecutionException(e);
      }
      // A null result counts as a refresh failure and is sent to the same handler, so a normal
      // return always leaves a non-null bean in the field.
      if(K_Inactive_Patient_Ratio_In_IDKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, 
                getCurrentEvent(), logger, LOGGER_NAME); 
        throw new StopFurtherExecutionException(e);
      } else {
        // Reached only after a successful refresh with a non-null bean.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_ID");
      }
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  /**
   * Inactive Patient Ratio in ID
   * Get the value.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_ID ()    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_ID()";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Shared with the target getter, so whichever runs first does the one refresh for both.
    if (K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_ID ();
      K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // The refresh above throws instead of leaving the field null, so after a successful first
    // refresh this read has a bean.
    value = K_Inactive_Patient_Ratio_In_IDKpiBean.getKpiValue();
    if(value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else {
        // A missing KPI value goes to the value-null handler; the method returns null if the
        // handler returns.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
        KpiAccessException e = new KpiAccessException("KPI value was null");
        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /**
   * Inactive Patient Ratio in ID Target
   * Get the target value.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_ID_Target_21 ()    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_ID_Target_21()";
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Reuses the bean loaded by the value getter when that ran first on this instance.
    if (K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_ID ();
      K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the target instead of the current value; the refresh and reporting are otherwise the
    // same.
    value = K_Inactive_Patient_Ratio_In_IDKpiBean.getTarget();
    if(value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Inactive Patients", "Inactive_Patient_ratio_in_ID");
        // Sent to the target-specific handler, so a missing target is reported apart from a
        // missing value; null is returned if the handler returns.
        KpiAccessException e = new KpiAccessException("KPI target value was null");
        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable (WsLevel.FINEST))
      logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

}
