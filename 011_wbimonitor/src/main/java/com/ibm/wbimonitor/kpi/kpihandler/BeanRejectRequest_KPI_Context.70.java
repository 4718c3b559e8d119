/*
 * Exposes the start and end bounds of the attention, warning and acceptable ranges of one KPI as
 * XsDecimal values, with one getter per bound. Each getter loads the shared KPI bean if the
 * refresh flag is still set, then scans the bean's range list for a fixed range id and converts
 * that range's start or end BigDecimal. A missing range is reported through MCExceptionHandler and
 * ends execution with StopFurtherExecutionException, while a missing bound is reported and yields
 * null. The bean field and its refresh flag are the only state the six getters share, so whichever
 * getter runs first triggers the load.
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
 * Implementation of the {@link RejectRequest_KPI_Context} interface using KPI Beans.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

  /**
   * Runtime class name, used as the source class only in the FINER "value received" log lines;
   * entry and exit traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source-class label passed to every entry and exit trace and to each MCExceptionHandler call,
   * so failures are attributed to this context.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
  /**
   * Static logger shared by all instances, bound to the runtime message bundle named in the second
   * argument; every logp call below is guarded by isLoggable, so the message string is built only
   * when that level is enabled.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /** Attribute to hold the KPI bean object that we lazy loaded */
  private KpiBean K_Reject_Request_Ratio_In_ILKpiBean = null;
  /** Attribute indicating whether the K_Reject_Request_Ratio_In_ILKpiBean needs to be reloaded on first access or not. */
  private Boolean K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;
    /** <p>Accesses the KPI Range's startValue.</p>
  * 
   *
   *  @return The value of the KPI Range's startValue attribute.
     *  @throws OMRuntimeException 
     */
    public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Attention_1478_KS_StartValue_739() throws OMRuntimeException {
      // Method name passed as the source method in this getter's trace lines.
      String METHOD = "getK_Reject_Request_Ratio_In_IL_KR_Attention_1478_KS_StartValue_739()";
    

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // The flag is cleared only after the refresh returns, so if the refresh throws, the flag
      // stays true and the next getter call on this instance tries the load again; once it is
      // cleared, all six getters reuse the loaded bean without reloading it.
      if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
    	  // Lazy load the KPI bean on first access.
    	  refreshK_Reject_Request_Ratio_In_IL();
    	  K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
      }

      // Dereferences the bean field directly, so this depends on the refresh having left a bean
      // there. A null range list is handled like a list with no matching range.
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
        // Linear scan that keeps the first range whose id equals the attention path and then
        // stops, so any later entry with the same id is ignored. For example, with ids ending in
        // warning and then attention, the first is skipped and the second is chosen.
        for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
          KpiRangeBean currentKpiRangeBean = iter.next();
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IL/attention")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      }

      // Reaching here means the list was null, was empty, or held no attention range. The handler
      // receives KPI and range execution details for its report. Unless the handler throws first,
      // the StopFurtherExecutionException that follows, wrapping the same KpiAccessException, ends
      // the caller's evaluation.
      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
      }

        // ret stays null unless the range has a start value.
        XsDecimal ret = null;
        BigDecimal value = null;

        // A start value of 0.25, for instance, is logged at FINER as "KPI Value received from KPI
        // Bean=0.25" and returned as an XsDecimal wrapping 0.25.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          }
          ret = new XsDecimal(value);
      } else {
	      // A null bound is only reported here, with KPI-level execution details and no range
	      // details. This method throws nothing on this path, so if the handler returns normally
	      // the getter returns null.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
	      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }

      // When the bound was missing, the exit trace prints "Exit:null".
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      
      return ret;
  }

    /** <p>Accesses the KPI Range's endValue.</p>
  * 
   *
   *  @return The value of the KPI Range's endValue attribute.
     *  @throws OMRuntimeException 
     */
    public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Attention_1478_ES_EndValue_739() throws OMRuntimeException {
      // Method name passed as the source method in this getter's trace lines.
      String METHOD = "getK_Reject_Request_Ratio_In_IL_KR_Attention_1478_ES_EndValue_739()";
    

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // Same lazy-load guard as in the attention start getter; if any getter has already loaded
      // the bean on this instance, the flag is false and the bean is reused.
      if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
    	  // Lazy load the KPI bean on first access.
    	  refreshK_Reject_Request_Ratio_In_IL();
    	  K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
        for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
          KpiRangeBean currentKpiRangeBean = iter.next();
          // Looks up the same attention range as the start getter, keeping the first match, but
          // this getter reads its end value.
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IL/attention")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      }

      // Same failure path as for the start value: the handler gets attention range details, then
      // execution stops with the wrapped exception.
      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
      }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reading getEndValue is the only step that differs from the start getter; an end value of
        // 0.5 comes back as an XsDecimal wrapping 0.5.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          }
          ret = new XsDecimal(value);
      } else {
	      // A null end value is reported but not thrown, so the getter falls through and returns
	      // null.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
	      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      
      return ret;
  }

    /** <p>Accesses the KPI Range's startValue.</p>
  * 
   *
   *  @return The value of the KPI Range's startValue attribute.
     *  @throws OMRuntimeException 
     */
    public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Warning_1480_KS_StartValue_740() throws OMRuntimeException {
      String METHOD = "getK_Reject_Request_Ratio_In_IL_KR_Warning_1480_KS_StartValue_740()";
    

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // Shared lazy-load guard; the bean loaded here also serves the attention and acceptable
      // getters.
      if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
    	  // Lazy load the KPI bean on first access.
    	  refreshK_Reject_Request_Ratio_In_IL();
    	  K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
        for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
          KpiRangeBean currentKpiRangeBean = iter.next();
          // Matches the warning range id. A list holding only attention and acceptable ranges
          // leaves kpiRangeBean null, and the failure path below is taken.
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IL/warning")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      }

      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
          // The warning range label is passed for both range arguments, so failure reports refer
          // to that range.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
      }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the lower bound of the warning range; a non-null value is logged at FINER and then
        // wrapped.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          }
          ret = new XsDecimal(value);
      } else {
	      // A missing warning start value is reported with KPI-level details only, and null is
	      // returned if the handler returns.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
	      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      
      return ret;
  }

    /** <p>Accesses the KPI Range's endValue.</p>
  * 
   *
   *  @return The value of the KPI Range's endValue attribute.
     *  @throws OMRuntimeException 
     */
    public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Warning_1480_ES_EndValue_740() throws OMRuntimeException {
      String METHOD = "getK_Reject_Request_Ratio_In_IL_KR_Warning_1480_ES_EndValue_740()";
    

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
    	  // Lazy load the KPI bean on first access.
    	  refreshK_Reject_Request_Ratio_In_IL();
    	  K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
      }

      // Uses the bean already loaded by whichever getter ran first; a null range list skips the
      // loop and leads to the failure below.
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
        for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
          KpiRangeBean currentKpiRangeBean = iter.next();
          // Same warning id as the warning start getter, so both warning getters read the same
          // range entry.
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IL/warning")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      }

      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // The exception is thrown after reporting, so this getter never returns normally when the
        // warning range is absent.
        throw new StopFurtherExecutionException(e);
      }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the upper bound of the warning range; for example, 0.75 becomes an XsDecimal
        // wrapping 0.75.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          }
          ret = new XsDecimal(value);
      } else {
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
	      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      
      // Returns either the wrapped end value or null after a reported missing value.
      return ret;
  }

    /** <p>Accesses the KPI Range's startValue.</p>
  * 
   *
   *  @return The value of the KPI Range's startValue attribute.
     *  @throws OMRuntimeException 
     */
    public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Acceptable_1482_KS_StartValue_741() throws OMRuntimeException {
      String METHOD = "getK_Reject_Request_Ratio_In_IL_KR_Acceptable_1482_KS_StartValue_741()";
    

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // Lazy-load guard shared with the other five getters.
      if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
    	  // Lazy load the KPI bean on first access.
    	  refreshK_Reject_Request_Ratio_In_IL();
    	  K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
        for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
          KpiRangeBean currentKpiRangeBean = iter.next();
          // Matches the acceptable range id; the comparison is exact, so an id that differs only
          // in letter case does not match.
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IL/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      }

      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
          // The acceptable range label is passed for both range arguments in the failure report.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
      }

        XsDecimal ret = null;
        BigDecimal value = null;

        value = kpiRangeBean.getStartValue();
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          }
          // Wraps the acceptable range's start value; a value of 0 is non-null, so it is returned
          // as an XsDecimal wrapping 0 rather than reported as missing.
          ret = new XsDecimal(value);
      } else {
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
	      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      
      return ret;
  }

    /** <p>Accesses the KPI Range's endValue.</p>
  * 
   *
   *  @return The value of the KPI Range's endValue attribute.
     *  @throws OMRuntimeException 
     */
    public XsDecimal getK_Reject_Request_Ratio_In_IL_KR_Acceptable_1482_ES_EndValue_741() throws OMRuntimeException {
      String METHOD = "getK_Reject_Request_Ratio_In_IL_KR_Acceptable_1482_ES_EndValue_741()";
    

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      if (K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
    	  // Lazy load the KPI bean on first access.
    	  refreshK_Reject_Request_Ratio_In_IL();
    	  K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
      }

      // Same bean and range list as the acceptable start getter; no reload occurs once the flag is
      // cleared.
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
        for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
          KpiRangeBean currentKpiRangeBean = iter.next();
          // Matches the same acceptable id as the acceptable start getter, keeping the first match
          // if the list repeats it.
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IL/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      }

      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Ends execution after the handler reports the missing acceptable range.
        throw new StopFurtherExecutionException(e);
      }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the upper bound of the acceptable range; a null value is reported below instead of
        // being wrapped.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
          }
          ret = new XsDecimal(value);
      } else {
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Illinois Rejected Requests", "Reject_request_ratio_in_IL");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
	      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      
      // Returns the wrapped acceptable end value, or null if the bound was missing and the handler
      // returned normally.
      return ret;
  }

}
