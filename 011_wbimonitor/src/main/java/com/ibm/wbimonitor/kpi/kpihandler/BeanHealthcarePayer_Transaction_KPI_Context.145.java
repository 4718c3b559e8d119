/*
 * Six getters that return the start and end bounds of the acceptable, warning and attention ranges
 * of one KPI as XsDecimal values. Every getter follows the same path: on its first call per
 * instance it calls refreshK_Request_Ratio_In_NH and clears the shared flag, then it reads the
 * range list from the shared KpiBean field, finds the range whose id equals a fixed path, and
 * wraps that range's start or end value. A null bound is reported to MCExceptionHandler with
 * KPI-level information, and the getter then returns null. A missing range is reported with
 * range-level information and ends in a StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Runtime class name, used as the source-class argument of the FINER log lines that print the
     * value read from the bean. The entry and exit lines use LOGGER_NAME instead.
     */
    private final String		CLASSNAME								= this.getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit log lines. It is also passed to every
     * MCExceptionHandler call, so handler output carries the same label.
     */
    private String  LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
  /**
   * One static logger shared by all instances. The second argument to Logger.getLogger names the
   * resource bundle the logger uses for localized messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");




     /**
      * KPI bean shared by all six getters. Each getter calls getKpiRangeBeans on it directly with
      * no null check, so it must hold a bean by the time the refresh step has run.
      */
     private KpiBean K_Request_Ratio_In_NHKpiBean = null;
     /**
      * Starts true so the first getter call on an instance runs the refresh. No method in this
      * class sets it back to true, so later calls reuse the same bean. If the refresh throws, the
      * flag stays true and the next getter call tries again.
      */
     private Boolean K_Request_Ratio_In_NHKpiBeanNeedsRefresh = true;
    // KPI: XsDecimal - startValue - Acceptable
    public XsDecimal getK_Request_Ratio_In_NH_KR_Acceptable_1210_KS_StartValue_605()  throws OMRuntimeException {

                String METHOD = "getK_Request_Ratio_In_NH_KR_Acceptable_1210_KS_StartValue_605()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Acceptable_1210_KS_StartValue_605()", "Entry");
                // Lazy refresh. The flag is cleared only after refreshK_Request_Ratio_In_NH
                // returns, so a failed refresh is not recorded as done.
                if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
     refreshK_Request_Ratio_In_NH();
      K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
      }

        KpiRangeBean kpiRangeBean = null;
        // A null list is handled like a list with no matching entry: kpiRangeBean stays null, and
        // control reaches the range-missing branch below.
        List<KpiRangeBean> kpiRangeBeanList = K_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();

        if (kpiRangeBeanList != null) {
                       Iterator<KpiRangeBean> iterator = kpiRangeBeanList.iterator();

                       while (iterator.hasNext()) {
                             KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                             // Exact, case-sensitive match on the full range path, called on each
                             // bean's id. The break keeps the first match, so if two beans share
                             // this id, the later one is ignored.
                             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NH/acceptable")) {
                                     kpiRangeBean = currentKpiRangeBean;
                                     break;
                             }
                      }
        }

        // Two failure cases are kept apart: a found range with a null bound is reported and null
        // is returned, while a range that is not found stops execution with a throw.
        if (kpiRangeBean != null) {

                             XsDecimal ret = null;
                             BigDecimal startValue = null;
                             // The start value may be null if the range has no lower bound set.
                             // That case is routed to the value-null handler rather than wrapped.
                             startValue = kpiRangeBean.getStartValue();
                              if (startValue != null) {
                             if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_NH_KR_Acceptable_1210_KS_StartValue_605()","KPI Value received from KPI Bean=" + startValue);
                                          // The BigDecimal is passed straight to XsDecimal. For
                                          // example, a start value of 0.5 comes back as an
                                          // XsDecimal built from 0.5, with no rounding or scaling
                                          // here.
                                          ret =  new XsDecimal(startValue) ;

                              } else {
                                // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
              // The message text marks a missing bound, which keeps it distinct from the
              // missing-range message used further down.
              KpiAccessException kae = new KpiAccessException("KPI range value was null");
                                // Only KPI-level execution information is passed here, not a
                                // KPIRangeExecutionInformation. If the handler returns normally,
                                // ret is still null and is returned as such.
                                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                          }
                             // On the null-bound path this logs "Exit:null". Callers must
                             // therefore accept a null return whenever the handler does not throw.
                             if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Acceptable_1210_KS_StartValue_605()", "Exit:" + ret);
                             return ret;
        } else {
        // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
                // Create a KPIRangeExecutionInformation instance
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                   kpiExecInfo,
                   "acceptable",
                   "acceptable");
              // Reached when the list is null or no entry has the acceptable path, so the range
              // itself is absent.
              KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                                      // Unlike the null-value case, this handler receives
                                      // range-level information built from the KPI information
                                      // plus the range strings.
                                      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                             // The throw happens even if the handler returns, so this getter never
                             // returns a value when the range is missing. The cause is the same
                             // KpiAccessException that was given to the handler.
                             throw new StopFurtherExecutionException(kae);
        }

   }
    // KPI: XsDecimal - endValue - Acceptable
    public XsDecimal getK_Request_Ratio_In_NH_KR_Acceptable_1210_ES_EndValue_605()  throws OMRuntimeException {

                // Also unused past this assignment. The log calls below repeat the method name as
                // a literal.
                String METHOD = "getK_Request_Ratio_In_NH_KR_Acceptable_1210_ES_EndValue_605()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Acceptable_1210_ES_EndValue_605()", "Entry");
                // Shares the flag with the start-value getter. Whichever getter runs first on an
                // instance triggers the refresh for all six.
                if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
     refreshK_Request_Ratio_In_NH();
      K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
      }

        KpiRangeBean kpiRangeBean = null;
        // The list is read again on every call rather than cached, so the lookup always reflects
        // the bean held at call time.
        List<KpiRangeBean> kpiRangeBeanList = K_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();

        if (kpiRangeBeanList != null) {
                       Iterator<KpiRangeBean> iterator = kpiRangeBeanList.iterator();

                       while (iterator.hasNext()) {
                             KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                             // Same acceptable path as the start-value getter, so both bounds come
                             // from the same range bean.
                             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NH/acceptable")) {
                                     kpiRangeBean = currentKpiRangeBean;
                                     break;
                             }
                      }
        }

        if (kpiRangeBean != null) {

                             XsDecimal ret = null;
                             BigDecimal endValue = null;
                             // The end value may be null, for example for an open-ended range. It
                             // is then reported rather than wrapped.
                             endValue = kpiRangeBean.getEndValue();
                              if (endValue != null) {
                             if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_NH_KR_Acceptable_1210_ES_EndValue_605()","KPI Value received from KPI Bean=" + endValue);
                                          ret =  new XsDecimal(endValue) ;

                              } else {
                                // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
              KpiAccessException kae = new KpiAccessException("KPI range value was null");
                                // With a null end value and a handler that returns, the method
                                // returns null, which the exit log below prints as "Exit:null".
                                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                          }
            if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Acceptable_1210_ES_EndValue_605()", "Exit:" + ret);
                             // Only the found-range branch returns. The else branch always throws.
                             return ret;
        } else {
        // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
                // Create a KPIRangeExecutionInformation instance
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                   kpiExecInfo,
                   "acceptable",
                   "acceptable");
              KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                                      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                             // Missing acceptable range: the end-value getter fails the same way
                             // as the start-value getter.
                             throw new StopFurtherExecutionException(kae);
        }

   }

    // KPI: XsDecimal - startValue - Warning
    public XsDecimal getK_Request_Ratio_In_NH_KR_Warning_1212_KS_StartValue_606()  throws OMRuntimeException {

                String METHOD = "getK_Request_Ratio_In_NH_KR_Warning_1212_KS_StartValue_606()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Warning_1212_KS_StartValue_606()", "Entry");
                // Lazy refresh again, skipped if any other getter on this instance has already
                // completed it.
                if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
     refreshK_Request_Ratio_In_NH();
      K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
      }

        KpiRangeBean kpiRangeBean = null;
        // A null list falls through to the throwing branch, just like a list without the warning
        // path.
        List<KpiRangeBean> kpiRangeBeanList = K_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();

        if (kpiRangeBeanList != null) {
                       Iterator<KpiRangeBean> iterator = kpiRangeBeanList.iterator();

                       while (iterator.hasNext()) {
                             KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                             // Warning range path; the first entry with this exact id is used.
                             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NH/warning")) {
                                     kpiRangeBean = currentKpiRangeBean;
                                     break;
                             }
                      }
        }

        if (kpiRangeBean != null) {

                             XsDecimal ret = null;
                             BigDecimal startValue = null;
                             // The start bound of the warning range, which may be null.
                             startValue = kpiRangeBean.getStartValue();
                              if (startValue != null) {
                             if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_NH_KR_Warning_1212_KS_StartValue_606()","KPI Value received from KPI Bean=" + startValue);
                                          // Wraps the found start value unchanged.
                                          ret =  new XsDecimal(startValue) ;

                              } else {
                                // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
              KpiAccessException kae = new KpiAccessException("KPI range value was null");
                                // The null-value report carries only the KPI-level information,
                                // with no range identifiers.
                                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                          }
                             if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Warning_1212_KS_StartValue_606()", "Exit:" + ret);
                             // Returns the wrapped value, or null after a handled null bound.
                             return ret;
        } else {
        // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
                // Create a KPIRangeExecutionInformation instance
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                   kpiExecInfo,
                   "warning",
                   "warning");
              // The warning range is absent from the list.
              KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                                      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                             // Always thrown after reporting, whatever the handler did.
                             throw new StopFurtherExecutionException(kae);
        }

   }
    // KPI: XsDecimal - endValue - Warning
    public XsDecimal getK_Request_Ratio_In_NH_KR_Warning_1212_ES_EndValue_606()  throws OMRuntimeException {

                String METHOD = "getK_Request_Ratio_In_NH_KR_Warning_1212_ES_EndValue_606()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Warning_1212_ES_EndValue_606()", "Entry");
                // Shared refresh check; a refresh that threw leaves the flag set, so this call
                // retries it.
                if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
     refreshK_Request_Ratio_In_NH();
      K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
      }

        KpiRangeBean kpiRangeBean = null;
        // Same list source as the other getters: the range beans of the shared KPI bean.
        List<KpiRangeBean> kpiRangeBeanList = K_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();

        if (kpiRangeBeanList != null) {
                       Iterator<KpiRangeBean> iterator = kpiRangeBeanList.iterator();

                       while (iterator.hasNext()) {
                             KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                             // Same warning path as the start-value getter, so the two warning
                             // bounds come from one bean.
                             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NH/warning")) {
                                     kpiRangeBean = currentKpiRangeBean;
                                     break;
                             }
                      }
        }

        if (kpiRangeBean != null) {

                             XsDecimal ret = null;
                             BigDecimal endValue = null;
                             // End bound of the warning range; null when unset.
                             endValue = kpiRangeBean.getEndValue();
                              if (endValue != null) {
                             if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_NH_KR_Warning_1212_ES_EndValue_606()","KPI Value received from KPI Bean=" + endValue);
                                          // Wrapped without conversion.
                                          ret =  new XsDecimal(endValue) ;

                              } else {
                                // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
              KpiAccessException kae = new KpiAccessException("KPI range value was null");
                                // After this report, ret is still null and is the value returned
                                // if the handler does not throw.
                                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                          }
              if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Warning_1212_ES_EndValue_606()", "Exit:" + ret);
                             // Reached only when a warning range was found.
                             return ret;
        } else {
        // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
                // Create a KPIRangeExecutionInformation instance
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                   kpiExecInfo,
                   "warning",
                   "warning");
              KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                                      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                             // Missing warning range ends execution here with the wrapped
                             // KpiAccessException.
                             throw new StopFurtherExecutionException(kae);
        }

   }

    // KPI: XsDecimal - startValue - Attention
    public XsDecimal getK_Request_Ratio_In_NH_KR_Attention_1214_KS_StartValue_607()  throws OMRuntimeException {

                String METHOD = "getK_Request_Ratio_In_NH_KR_Attention_1214_KS_StartValue_607()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Attention_1214_KS_StartValue_607()", "Entry");
                // Lazy refresh shared with the other five getters.
                if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
     refreshK_Request_Ratio_In_NH();
      K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
      }

        KpiRangeBean kpiRangeBean = null;
        // Read fresh on each call. A null list ends in the range-missing branch.
        List<KpiRangeBean> kpiRangeBeanList = K_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();

        if (kpiRangeBeanList != null) {
                       Iterator<KpiRangeBean> iterator = kpiRangeBeanList.iterator();

                       while (iterator.hasNext()) {
                             KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                             // Attention range path; matching is exact and stops at the first hit.
                             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NH/attention")) {
                                     kpiRangeBean = currentKpiRangeBean;
                                     break;
                             }
                      }
        }

        if (kpiRangeBean != null) {

                             XsDecimal ret = null;
                             BigDecimal startValue = null;
                             // Start bound of the attention range, which may be null.
                             startValue = kpiRangeBean.getStartValue();
                              if (startValue != null) {
                             if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_NH_KR_Attention_1214_KS_StartValue_607()","KPI Value received from KPI Bean=" + startValue);
                                          // Wraps the BigDecimal as is.
                                          ret =  new XsDecimal(startValue) ;

                              } else {
                                // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
              KpiAccessException kae = new KpiAccessException("KPI range value was null");
                                // Null start bound: reported with KPI-level information, then null
                                // is returned if the handler comes back.
                                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                          }
             if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Attention_1214_KS_StartValue_607()", "Exit:" + ret);
                             // Only the found-range branch returns.
                             return ret;
        } else {
        // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
                // Create a KPIRangeExecutionInformation instance
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                   kpiExecInfo,
                   "attention",
                   "attention");
              // The attention range is absent from the list.
              KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                                      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                             // Thrown after the handler call on every path through this branch.
                             throw new StopFurtherExecutionException(kae);
        }

   }
    // KPI: XsDecimal - endValue - Attention
    public XsDecimal getK_Request_Ratio_In_NH_KR_Attention_1214_ES_EndValue_607()  throws OMRuntimeException {

                String METHOD = "getK_Request_Ratio_In_NH_KR_Attention_1214_ES_EndValue_607()";
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Attention_1214_ES_EndValue_607()", "Entry");
                // Same one-time refresh guard as above.
                if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh) {
     refreshK_Request_Ratio_In_NH();
      K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
      }

        KpiRangeBean kpiRangeBean = null;
        // Same shared bean as all other getters.
        List<KpiRangeBean> kpiRangeBeanList = K_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();

        if (kpiRangeBeanList != null) {
                       Iterator<KpiRangeBean> iterator = kpiRangeBeanList.iterator();

                       while (iterator.hasNext()) {
                             KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                             // Same attention path as the start-value getter, so both attention
                             // bounds come from one bean.
                             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NH/attention")) {
                                     kpiRangeBean = currentKpiRangeBean;
                                     break;
                             }
                      }
        }

        if (kpiRangeBean != null) {

                             XsDecimal ret = null;
                             BigDecimal endValue = null;
                             // End bound of the attention range; null when unset.
                             endValue = kpiRangeBean.getEndValue();
                              if (endValue != null) {
                             if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_NH_KR_Attention_1214_ES_EndValue_607()","KPI Value received from KPI Bean=" + endValue);
                                          // Wrapped unchanged.
                                          ret =  new XsDecimal(endValue) ;

                              } else {
                                // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
              KpiAccessException kae = new KpiAccessException("KPI range value was null");
                                // Null end bound: reported without range information, and null is
                                // returned if the handler returns.
                                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                           }
            if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NH_KR_Attention_1214_ES_EndValue_607()", "Exit:" + ret);
                             // Returns the wrapped end value or null.
                             return ret;
        } else {
        // Create a KPIExecutionInformation instance
               KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                   getKPIContextDefinitionExecutionInformation(),
                   "New Hampshire Requests",
                   "Request_ratio_in_NH");
                // Create a KPIRangeExecutionInformation instance
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                   kpiExecInfo,
                   "attention",
                   "attention");
              KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                                      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                             // Missing attention range: the end-value getter fails in the same way
                             // as the start-value getter.
                             throw new StopFurtherExecutionException(kae);
        }

   }

}
