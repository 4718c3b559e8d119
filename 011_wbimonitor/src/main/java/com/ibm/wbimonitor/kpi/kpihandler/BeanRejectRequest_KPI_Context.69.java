/*
 * Reads reject-request ratio KPI data for two KPIs: the warning and acceptable range bounds of the
 * Idaho KPI, and the current value and target of the Illinois KPI, each wrapped as an XsDecimal.
 * Every getter first checks a per-KPI needs-refresh flag, runs that KPI's refresh, clears the flag
 * and then reads from the cached KpiBean held in a field. The Illinois refresh asks kpiAccess for
 * a fresh bean carrying value and target ranges and replaces the cached one. Failures go through
 * MCExceptionHandler with execution information naming the KPI (and the range, for range lookups).
 * A missing bean or range also stops execution with StopFurtherExecutionException, while a null
 * number is reported and yields null.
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
 * Accessors for the Idaho and Illinois reject request ratio KPI ranges and
 * values, along with the refresh step for the Illinois bean.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

  //Used for logging
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Passed as the source-class argument of the FINEST entry and exit traces, while the FINER
   * traces use CLASSNAME instead.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
  /**
   * Static logger shared by all instances; the second argument names the resource bundle used to
   * localize its messages.
   */
  private static Logger logger = Logger.getLogger(
    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null and is dereferenced in refreshK_Reject_Request_Ratio_In_IL, so it must be assigned
   * before any Illinois getter runs.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached Idaho KPI bean whose range list the four Idaho range getters scan.
   */
  private KpiBean K_Reject_Request_Ratio_In_IDKpiBean = null;
  /**
   * Boxed flag that starts true; each Idaho getter refreshes while it is true and clears it only
   * after the refresh returns, so a refresh that throws is retried on the next call.
   */
  private Boolean K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = true;

  /**
   * Cached Illinois bean; it starts null, is passed as-is to kpiAccess on the first refresh, and
   * is replaced by the bean that call returns.
   */
  private KpiBean K_Reject_Request_Ratio_In_ILKpiBean = null;
  /**
   * Cleared after the first successful Illinois refresh; nothing in this class sets it back to
   * true, so later calls reuse the cached bean without contacting kpiAccess.
   */
  private Boolean K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;


  
  /**
   * Used to retrieve the Start Value "/HealthcarePayer/Reject_request_ratio_in_ID/warning" from the target range.
   * @return The Start Value "/HealthcarePayer/Reject_request_ratio_in_ID/warning" from the target range.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Warning_1474_KS_StartValue_737() throws OMRuntimeException {
    final String METHOD = "getK_Reject_Request_Ratio_In_ID_KR_Warning_1474_KS_StartValue_737()";
    // The isLoggable guard skips building log strings when FINEST tracing is off.
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Lazy refresh: only the first call on this instance, or the first after a failed refresh,
    // pays for it, and the flag is shared with the other three Idaho getters.
    if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ID();
      K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
    // A null range list is treated like a missing range and falls through to the failure branch
    // below.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Exact, case-sensitive match on the full range path; the first match wins, so a duplicate
        // id later in the list is ignored.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ID/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;  //if we found it, exit loop
        }
      }
    }
    // Reached when the list is null, empty or has no range with this id; for example, a list
    // holding only the acceptable range lands here.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      // The range id and display name passed to the range execution info are both "warning",
      // identifying which range failed.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The handler reports the failure with the current event and config; the exception is then
      // thrown whatever the handler does, so callers never get a value from a missing range.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // The start value is the lower bound of the warning range; the matching end-value getter reads
    // the same range bean.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      // Wraps the BigDecimal unchanged; for example, a start value of 0.25 comes back as an
      // XsDecimal holding 0.25.
      ret = new XsDecimal(value);
    } else {
      // A null bound is reported with KPI-level execution info only, without the range execution
      // info built in the missing-range branch.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Unlike the missing-range case, nothing is thrown here, so the method goes on to return
      // null unless the handler itself throws.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    // Null only on the null-bound path above.
    return ret;
  }

  
  /**
   * Used to retrieve the End Value "/HealthcarePayer/Reject_request_ratio_in_ID/warning" from the target range.
   * @return The End Value "/HealthcarePayer/Reject_request_ratio_in_ID/warning" from the target range.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Warning_1474_ES_EndValue_737() throws OMRuntimeException {
    final String METHOD = "getK_Reject_Request_Ratio_In_ID_KR_Warning_1474_ES_EndValue_737()";
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Shares the Idaho flag with the start-value getter, so whichever of the four Idaho getters
    // runs first performs the refresh.
    if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ID();
      K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Same warning range as the start-value getter; only the bound read below differs.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ID/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;  //if we found it, exit loop
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // The end value is the upper bound of the same warning range.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Reported without throwing; the method then returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }

  
  /**
   * Used to retrieve the Start Value "/HealthcarePayer/Reject_request_ratio_in_ID/acceptable" from the target range.
   * @return The Start Value "/HealthcarePayer/Reject_request_ratio_in_ID/acceptable" from the target range.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Acceptable_1476_KS_StartValue_738() throws OMRuntimeException {
    final String METHOD = "getK_Reject_Request_Ratio_In_ID_KR_Acceptable_1476_KS_StartValue_738()";
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ID();
      K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Looks up the acceptable range instead of the warning range; the rest of the lookup and
        // the failure handling match the warning getters.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ID/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;  //if we found it, exit loop
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      // Failure info names the acceptable range, so a missing acceptable range can be told apart
      // from a missing warning range.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // The start value is the lower bound of the acceptable range.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }

  
  /**
   * Used to retrieve the End Value "/HealthcarePayer/Reject_request_ratio_in_ID/acceptable" from the target range.
   * @return The End Value "/HealthcarePayer/Reject_request_ratio_in_ID/acceptable" from the target range.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Acceptable_1476_ES_EndValue_738() throws OMRuntimeException {
    final String METHOD = "getK_Reject_Request_Ratio_In_ID_KR_Acceptable_1476_ES_EndValue_738()";
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ID();
      K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Same acceptable range id as the start getter, so a model lacking it makes both getters
        // stop execution.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ID/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;  //if we found it, exit loop
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Upper bound of the acceptable range; a null here is reported and returned as null.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Requests", "Reject_request_ratio_in_ID");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }


  /**
   * Used to refresh K_Reject_Request_Ratio_In_IL Kpi
   */
  public void refreshK_Reject_Request_Ratio_In_IL() throws OMRuntimeException {
    // The trailing space inside METHOD is part of the name string written to the traces.
    final String METHOD = "refreshK_Reject_Request_Ratio_In_IL() ";
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    try {
    	// Hands the current bean (null on the first call) to kpiAccess and stores whatever comes
    	// back, so after this line the field holds the refreshed bean in place of any earlier one.
    	K_Reject_Request_Ratio_In_ILKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_ILKpiBean);
      
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // Catches the SPI-layer KpiAccessException, a different type from the imported one built in
      // the other failure paths; it is reported and rethrown wrapped, so the calling getter never
      // clears its flag.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // A null result is treated like an access failure, with the same handler followed by a stop,
    // so a normal return always leaves a non-null bean.
    if (K_Reject_Request_Ratio_In_ILKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // Traced only on success, after both failure checks have passed.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_IL");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  
  /**
   * Used to retrieve the value from K_Reject_Request_Ratio_In_IL Kpi
   * @return The value of K_Reject_Request_Ratio_In_IL Kpi
   */
  public XsDecimal getK_Reject_Request_Ratio_In_IL() throws OMRuntimeException {
    final String METHOD = "getK_Reject_Request_Ratio_In_IL()";
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // The first call triggers the Illinois refresh; the flag is shared with the target getter, so
    // one refresh serves both.
    if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_IL();
      K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // The refresh either stores a non-null bean or throws, so this read always follows a
    // successful refresh.
    value = K_Reject_Request_Ratio_In_ILKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // A null KPI value is reported through the value-null handler, and the method returns null
      // instead of throwing.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }


  /**
   * Used to retrieve the target value from K_Reject_Request_Ratio_In_IL Kpi
   * @return The target value of K_Reject_Request_Ratio_In_IL Kpi
   */
  public XsDecimal getK_Reject_Request_Ratio_In_IL_Target_249() throws OMRuntimeException {
    final String METHOD = "getK_Reject_Request_Ratio_In_IL_Target_249()";
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_IL();
      K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the target from the same cached bean the value getter uses, with no second refresh
    // once the flag is cleared.
    value = K_Reject_Request_Ratio_In_ILKpiBean.getTarget();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      // Uses the target-specific null handler and message; the method then returns null.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    // Returns the target wrapped as an XsDecimal, or null on the path above.
    return ret;
  }


}
