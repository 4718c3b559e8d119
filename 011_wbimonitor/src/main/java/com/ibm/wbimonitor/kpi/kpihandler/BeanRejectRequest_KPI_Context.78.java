/*
 * Serves the start and end bounds of three named ranges (attention, warning, acceptable) of one
 * KPI as XsDecimal values, with one public getter per range bound, six in all. All six getters
 * share one lazily loaded KpiBean held in this instance. Whichever getter runs first triggers the
 * refresh and clears a flag, and every later call reuses that bean. Each getter searches the
 * bean's range list for an exact range id. If no range matches, it reports through
 * MCExceptionHandler and throws StopFurtherExecutionException; otherwise it wraps the start or end
 * BigDecimal. A null bound is reported but not thrown, so that getter returns null.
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

/**
 * Relies on inherited getConfig, getCurrentEvent, getKPIContextDefinitionExecutionInformation and
 * refreshK_Reject_Request_Ratio_In_ME; the first three feed every failure report built below.
 */
public class BeanRejectRequest_KPI_Context extends
    BaseBeanRejectRequest_KPI_Context implements
    RejectRequest_KPI_Context {

  /**
   * Built from getClass() at run time, so a subclass instance reports its own name; it is the
   * source class only in the FINER value records, while entry, exit and handler calls use
   * LOGGER_NAME.
   */
  private final String CLASSNAME = getClass().getName();
  // Source class name used for entry and exit trace records
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

  /**
   * Static, so one logger serves all instances; the second argument names the resource bundle for
   * its messages, and this same logger is passed to MCExceptionHandler when a range or bound is
   * missing.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  // Not final: these cache the kpi bean and whether it must be refreshed.

  private KpiBean K_Reject_Request_Ratio_In_MEKpiBean = null;
  /**
   * Boxed Boolean that starts true; it is private and is only ever set to false here, so the bean
   * is refreshed at most once per instance, by whichever getter runs first.
   */
  private Boolean K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;


  /**
   * Returns the attention range's start bound. The getter finds the range whose id equals the
   * attention path. A null list or no such id is reported as a range access failure and ends in
   * StopFurtherExecutionException; otherwise getStartValue() is wrapped. Example: a start of 0.15
   * yields XsDecimal 0.15 and the FINER record "KPI Value received from KPI Bean=0.15".
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_KS_StartValue_757()
      throws OMRuntimeException {
    String METHOD = "getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_KS_StartValue_757()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Invoking Kpi bean if necessary
    if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
      // Must run before the next dereference of K_Reject_Request_Ratio_In_MEKpiBean; that field
      // starts null, so the refresh has to leave a bean in it.
      refreshK_Reject_Request_Ratio_In_ME();
      // Cleared only after the refresh returns, so if the refresh throws, the flag stays true and
      // the next getter call tries again.
      K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
    }
    // A null list does not fail here; it falls through to the missing-range report below.
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MEKpiBean.getKpiRangeBeans();

    Iterator iter;
    KpiRangeBean currKR = null, kpiRangeBean = null;
    // With a null list the search is skipped and kpiRangeBean stays null.
    if(kpiRangeBeans != null ) {
    for (iter = kpiRangeBeans.iterator(); iter.hasNext();) {
      currKR = (KpiRangeBean) iter.next();
      // Exact, case-sensitive match on the full range id; the break means that with duplicate ids
      // only the earliest one in list order is used.
      if (currKR.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ME/attention") ) {
        kpiRangeBean = currKR;
        break;
      }
    }
    }

    // Reached both for a null list and for a list with no matching id; both cases get the same
    // report and exception.
    if(kpiRangeBean == null){
      KPIExecutionInformation kpiExecInfo =null;
      // Names the KPI by display name and id for the failure report, tied to this context's
      // definition execution information.
      kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");

      // Adds the range identity to the report; only the missing-range path sends range-level
      // information, while the null-bound branch below sends only the KPI-level object.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

      MCExceptionHandler
      .handleKpiRangeBeanAccessFailureThrowable(
          BeanRejectRequest_KPI_Context.this.getConfig(),
          e,
          execInfo,
          null, /* No KPI Atributes */
          BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // Thrown after the handler returns, so no bound is ever read from a missing range; the
      // KpiAccessException travels along as the cause.
      throw new StopFurtherExecutionException(e);
    }
    // XsDecimal declaration
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reading getStartValue rather than getEndValue is what separates this getter from the
    // attention end getter; everything else matches.
    value = kpiRangeBean.getStartValue();
    // setting value
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_KS_StartValue_757()",
            "KPI Value received from KPI Bean="+value);
      // The only assignment of a non-null ret; every other path leaves it null.
      ret = new XsDecimal(value);
    } else {
          // A null bound is reported but not thrown here; unless the handler itself throws,
          // execution continues and the getter returns null.
          KPIExecutionInformation kpiExecInfo =null;
          kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests", "Reject_request_ratio_in_ME");
          KpiAccessException e = new KpiAccessException(
          "KPI range value was null");
          // Uses the value-null handler rather than the range-access one, with no range
          // information attached.
          MCExceptionHandler
          .handleKpiRangeValueNullThrowable(
              BeanRejectRequest_KPI_Context.this.getConfig(),
              e,
              kpiExecInfo,
              (null /* No KPI Atributes */),
              BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
              logger,
              LOGGER_NAME);
    }
    // When the bound was null, this record reads "Exit:null", which helps tell a reported null
    // bound from a normal return.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
          WsLevel.FINEST,
          LOGGER_NAME,
          METHOD,
          "Exit:" +  ret);
    }
    // Non-null only when a matching range was found and its bound was non-null.
    return ret;

  }

  /**
   * Same lookup, caching and failure handling as the attention start getter, but it reads
   * getEndValue() of the attention range. Example: a range from 0.15 to 0.30 yields 0.30.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_ES_EndValue_757()
      throws OMRuntimeException {
    String METHOD = "getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_ES_EndValue_757()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Invoking Kpi bean if necessary
    if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ME();
      // The flag is shared by all six getters; if another getter already cleared it, this call
      // skips the refresh and reuses that bean.
      K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MEKpiBean.getKpiRangeBeans();

    Iterator iter;
    KpiRangeBean currKR = null, kpiRangeBean = null;
    if(kpiRangeBeans != null ) {
    for (iter = kpiRangeBeans.iterator(); iter.hasNext();) {
      currKR = (KpiRangeBean) iter.next();
      if (currKR.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ME/attention") ) {
        kpiRangeBean = currKR;
        break;
      }
    }
    }

    if(kpiRangeBean == null){
      KPIExecutionInformation kpiExecInfo =null;
      kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");

      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

      MCExceptionHandler
      .handleKpiRangeBeanAccessFailureThrowable(
          BeanRejectRequest_KPI_Context.this.getConfig(),
          e,
          execInfo,
          null, /* No KPI Atributes */
          BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // A missing attention range stops execution here exactly as it does in the start getter.
      throw new StopFurtherExecutionException(e);
    }
    // XsDecimal declaration
    XsDecimal ret = null;
    BigDecimal value = null;
    // A null end bound takes the value-null branch below and makes the getter return null.
    value = kpiRangeBean.getEndValue();

    // setting value
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getK_Reject_Request_Ratio_In_ME_KR_Attention_1514_ES_EndValue_757()",
            "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
          KPIExecutionInformation kpiExecInfo =null;
          kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests", "Reject_request_ratio_in_ME");
          KpiAccessException e = new KpiAccessException(
          "KPI range value was null");
          MCExceptionHandler
          .handleKpiRangeValueNullThrowable(
              BeanRejectRequest_KPI_Context.this.getConfig(),
              e,
              kpiExecInfo,
              (null /* No KPI Atributes */),
              BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
              logger,
              LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
          WsLevel.FINEST,
          LOGGER_NAME,
          METHOD,
          "Exit:" +  ret);
    }
    // Returns null only after the value-null handler has run without throwing.
    return ret;

  }

  /**
   * Start bound of the warning range; the only differences from the attention start getter are the
   * id it searches for and the "warning" labels in the range report.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_KS_StartValue_758()
      throws OMRuntimeException {
    String METHOD = "getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_KS_StartValue_758()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Invoking Kpi bean if necessary
    if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ME();
      K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MEKpiBean.getKpiRangeBeans();

    Iterator iter;
    KpiRangeBean currKR = null, kpiRangeBean = null;
    if(kpiRangeBeans != null ) {
    for (iter = kpiRangeBeans.iterator(); iter.hasNext();) {
      currKR = (KpiRangeBean) iter.next();
      // Only the last path segment differs from the attention lookup; a bean whose list lacks a
      // warning entry makes this getter throw even when the other two ranges exist.
      if (currKR.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ME/warning") ) {
        kpiRangeBean = currKR;
        break;
      }
    }
    }

    if(kpiRangeBean == null){
      KPIExecutionInformation kpiExecInfo =null;
      kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");

      // Carries "warning" so the handler's report names the range that could not be found.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

      MCExceptionHandler
      .handleKpiRangeBeanAccessFailureThrowable(
          BeanRejectRequest_KPI_Context.this.getConfig(),
          e,
          execInfo,
          null, /* No KPI Atributes */
          BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
          logger,
          LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // XsDecimal declaration
    XsDecimal ret = null;
    BigDecimal value = null;
    // For example, a warning range from 0.30 to 0.50 makes this getter return 0.30.
    value = kpiRangeBean.getStartValue();
    // setting value
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_KS_StartValue_758()",
            "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
          KPIExecutionInformation kpiExecInfo =null;
          kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests", "Reject_request_ratio_in_ME");
          KpiAccessException e = new KpiAccessException(
          "KPI range value was null");
          MCExceptionHandler
          .handleKpiRangeValueNullThrowable(
              BeanRejectRequest_KPI_Context.this.getConfig(),
              e,
              kpiExecInfo,
              (null /* No KPI Atributes */),
              BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
              logger,
              LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
          WsLevel.FINEST,
          LOGGER_NAME,
          METHOD,
          "Exit:" +  ret);
    }
    // Returns null if the warning start was null and the handler did not throw.
    return ret;

  }

  /**
   * End bound of the warning range, with the same lookup and reporting as the warning start
   * getter.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_ES_EndValue_758()
      throws OMRuntimeException {
    String METHOD = "getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_ES_EndValue_758()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Invoking Kpi bean if necessary
    if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ME();
      K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MEKpiBean.getKpiRangeBeans();

    Iterator iter;
    KpiRangeBean currKR = null, kpiRangeBean = null;
    if(kpiRangeBeans != null ) {
    for (iter = kpiRangeBeans.iterator(); iter.hasNext();) {
      currKR = (KpiRangeBean) iter.next();
      // Same warning id as the start getter, so both bounds always come from the same range entry
      // in the cached bean.
      if (currKR.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ME/warning") ) {
        kpiRangeBean = currKR;
        break;
      }
    }
    }

    if(kpiRangeBean == null){
      KPIExecutionInformation kpiExecInfo =null;
      kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");

      // Same range labels as the warning start getter, so a missing warning range is reported
      // identically by both getters.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

      MCExceptionHandler
      .handleKpiRangeBeanAccessFailureThrowable(
          BeanRejectRequest_KPI_Context.this.getConfig(),
          e,
          execInfo,
          null, /* No KPI Atributes */
          BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
          logger,
          LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // XsDecimal declaration
    XsDecimal ret = null;
    BigDecimal value = null;
    // With the example range from 0.30 to 0.50, this returns 0.50.
    value = kpiRangeBean.getEndValue();

    // setting value
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getK_Reject_Request_Ratio_In_ME_KR_Warning_1516_ES_EndValue_758()",
            "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
          KPIExecutionInformation kpiExecInfo =null;
          kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests", "Reject_request_ratio_in_ME");
          KpiAccessException e = new KpiAccessException(
          "KPI range value was null");
          MCExceptionHandler
          .handleKpiRangeValueNullThrowable(
              BeanRejectRequest_KPI_Context.this.getConfig(),
              e,
              kpiExecInfo,
              (null /* No KPI Atributes */),
              BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
              logger,
              LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
          WsLevel.FINEST,
          LOGGER_NAME,
          METHOD,
          "Exit:" +  ret);
    }
    // Null only after a reported null end bound.
    return ret;

  }

  /**
   * Start bound of the acceptable range; the lookup id ends in /acceptable and the report carries
   * "acceptable".
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_KS_StartValue_759()
      throws OMRuntimeException {
    String METHOD = "getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_KS_StartValue_759()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Invoking Kpi bean if necessary
    if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ME();
      K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MEKpiBean.getKpiRangeBeans();

    Iterator iter;
    KpiRangeBean currKR = null, kpiRangeBean = null;
    if(kpiRangeBeans != null ) {
    for (iter = kpiRangeBeans.iterator(); iter.hasNext();) {
      currKR = (KpiRangeBean) iter.next();
      // The first range whose id matches wins, as in the other getters; list order decides if ids
      // repeat.
      if (currKR.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ME/acceptable") ) {
        kpiRangeBean = currKR;
        break;
      }
    }
    }

    if(kpiRangeBean == null){
      KPIExecutionInformation kpiExecInfo =null;
      kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");

      // Labels the missing-range report with "acceptable", as the attention and warning getters do
      // with their own names.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

      MCExceptionHandler
      .handleKpiRangeBeanAccessFailureThrowable(
          BeanRejectRequest_KPI_Context.this.getConfig(),
          e,
          execInfo,
          null, /* No KPI Atributes */
          BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
          logger,
          LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // XsDecimal declaration
    XsDecimal ret = null;
    BigDecimal value = null;
    // For example, an acceptable range from 0 to 0.15 makes this getter return 0.
    value = kpiRangeBean.getStartValue();
    // setting value
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_KS_StartValue_759()",
            "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
          KPIExecutionInformation kpiExecInfo =null;
          kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests", "Reject_request_ratio_in_ME");
          KpiAccessException e = new KpiAccessException(
          "KPI range value was null");
          MCExceptionHandler
          .handleKpiRangeValueNullThrowable(
              BeanRejectRequest_KPI_Context.this.getConfig(),
              e,
              kpiExecInfo,
              (null /* No KPI Atributes */),
              BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
              logger,
              LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
          WsLevel.FINEST,
          LOGGER_NAME,
          METHOD,
          "Exit:" +  ret);
    }
    // Null only after a reported null start bound.
    return ret;

  }

  /**
   * End bound of the acceptable range; it completes the three start and end pairs, all read from
   * the one cached bean.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_ES_EndValue_759()
      throws OMRuntimeException {
    String METHOD = "getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_ES_EndValue_759()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Invoking Kpi bean if necessary
    if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
      refreshK_Reject_Request_Ratio_In_ME();
      K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MEKpiBean.getKpiRangeBeans();

    Iterator iter;
    KpiRangeBean currKR = null, kpiRangeBean = null;
    if(kpiRangeBeans != null ) {
    for (iter = kpiRangeBeans.iterator(); iter.hasNext();) {
      currKR = (KpiRangeBean) iter.next();
      // Same acceptable id as the start getter, so both acceptable bounds always come from one
      // range entry.
      if (currKR.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ME/acceptable") ) {
        kpiRangeBean = currKR;
        break;
      }
    }
    }

    if(kpiRangeBean == null){
      KPIExecutionInformation kpiExecInfo =null;
      kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");

      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

      MCExceptionHandler
      .handleKpiRangeBeanAccessFailureThrowable(
          BeanRejectRequest_KPI_Context.this.getConfig(),
          e,
          execInfo,
          null, /* No KPI Atributes */
          BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
          logger,
          LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // XsDecimal declaration
    XsDecimal ret = null;
    BigDecimal value = null;
    // With the example acceptable range from 0 to 0.15, this returns 0.15.
    value = kpiRangeBean.getEndValue();

    // setting value
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getK_Reject_Request_Ratio_In_ME_KR_Acceptable_1518_ES_EndValue_759()",
            "KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    } else {
          KPIExecutionInformation kpiExecInfo =null;
          kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests", "Reject_request_ratio_in_ME");
          KpiAccessException e = new KpiAccessException(
          "KPI range value was null");
          MCExceptionHandler
          .handleKpiRangeValueNullThrowable(
              BeanRejectRequest_KPI_Context.this.getConfig(),
              e,
              kpiExecInfo,
              (null /* No KPI Atributes */),
              BeanRejectRequest_KPI_Context.this.getCurrentEvent(),
              logger,
              LOGGER_NAME);
    }

    // As in every getter, entry and exit records use LOGGER_NAME while the value record uses
    // CLASSNAME.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
          WsLevel.FINEST,
          LOGGER_NAME,
          METHOD,
          "Exit:" +  ret);
    }
    // As in the other five getters, this is null only when the end bound was null and the handler
    // returned normally.
    return ret;

  }



}
