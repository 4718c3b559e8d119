/*
 * Serves the start and end values of three threshold ranges, "acceptable", "warning" and
 * "attention", for the KPI "Request_ratio_in_UT", each wrapped as an XsDecimal. Each of the six
 * getters works the same way: fetch the KPI bean on first use, find the range whose id matches the
 * range path, then read one boundary from it. They share one cached KpiBean and a refresh flag, so
 * the first getter called loads the bean and every later getter reuses it. A missing range is
 * reported and then stops execution by throwing. A null boundary is reported but does not throw
 * here.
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
import java.util.logging.Logger;

 /**
  * Gives the range getters for one KPI context, building on the base class, which supplies the
  * refresh, configuration, current-event and execution-information helpers used below.
  */
 public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
                          implements HealthcarePayer_Transaction_KPI_Context {
      /**
       * Runtime class name, used as the source class in the FINER value-received log lines; entry
       * and exit lines use LOGGER_NAME instead.
       */
      private final String CLASSNAME = this.getClass().getName();
      /**
       * Passed as the source class to the entry and exit logs and to MCExceptionHandler, so
       * reported failures carry this name.
       */
      private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
      /**
       * Static, so all instances share one logger; the second argument names the resource bundle
       * used to localize its messages.
       */
      private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
   //                        KPI bean and a flag which indicates
   //                        when the kpi bean needs to be refreshed.
      private KpiBean  K_Request_Ratio_In_UTKpiBean = null;
      /**
       * Starts true so the first getter call loads the bean. Only the getters below read it, and
       * each sets it to false after refreshing. No method in this class sets it back to true, so
       * one instance refreshes at most once.
       */
      private Boolean   K_Request_Ratio_In_UTKpiBeanNeedsRefresh = true;


/**
 * Returns the lower boundary of the "acceptable" range. For example, a matching range with start
 * value 0.25 yields an XsDecimal of 0.25. Throws StopFurtherExecutionException when no range has
 * the "acceptable" id.
 */
public XsDecimal getK_Request_Ratio_In_UT_KR_Acceptable_1138_KS_StartValue_569() throws OMRuntimeException
{
                final String METHOD = "getK_Request_Ratio_In_UT_KR_Acceptable_1138_KS_StartValue_569()";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }

                // The refresh must run before the bean field is read on the next line. The flag is
                // cleared only after refreshK_Request_Ratio_In_UT returns, so a refresh that
                // throws leaves it true and the next call tries again.
                if (K_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
                 refreshK_Request_Ratio_In_UT();
                 K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
                }
                // The range list may be null. This is checked below, and a null list is treated
                // the same as a list with no matching range.
                java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans =    K_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null){
                 // Linear scan in list order. If two entries share the id, the first one wins
                 // because of the break.
                 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
                 {
                  // The id is the receiver of equals, so a range bean with a null id would throw
                  // NullPointerException here rather than being skipped. Example: with ids
                  // ".../warning" then ".../acceptable", the first fails, the second matches and
                  // the loop stops.
                  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_UT/acceptable") ) {
                    kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
                 }
                }
                // Reached when the list is null, empty, or has no matching id.
                if (kpiRangeBean == null) {
                    // The two literals name the KPI context and the KPI for the error report. The
                    // range execution info on the next line adds the range name twice, as id and
                    // display value.
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable",  "acceptable");
                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                    // Reports the failure through the shared handler with the current event and
                    // this logger. The throw that follows ensures the method never goes on to use
                    // a null range bean, whatever the handler does.
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                    throw new StopFurtherExecutionException(e);


                }
                // Stays null unless the boundary is present.
                XsDecimal ret = null;
                 BigDecimal value = null;
                 // The start boundary of the matched range, possibly null if the range is open on
                 // that side.
                 value = kpiRangeBean.getStartValue();
                 if (value != null) {
                  if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  }
                  // Wraps the BigDecimal unchanged. No rounding or scale change happens here.
                  ret = new XsDecimal(value);
                 }
                 else {
                    // This branch passes plain KPI execution info, not range info, so the report
                    // names the KPI but not which range had the null value.
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KpiAccessException e = new KpiAccessException("KPI range value was null");
                    // No throw follows. If the handler returns normally, ret is still null and the
                    // method returns null, logging "Exit:null".
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                 }



          if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
              }

  // Either a wrapped boundary value or null from the null-value path above.
  return ret;
}


/**
 * Same lookup as the acceptable start getter, but reads the upper boundary. For a range from 0.25
 * to 0.5, this returns 0.5.
 */
public XsDecimal getK_Request_Ratio_In_UT_KR_Acceptable_1138_ES_EndValue_569() throws OMRuntimeException
{
                final String METHOD = "getK_Request_Ratio_In_UT_KR_Acceptable_1138_ES_EndValue_569()";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }

                // Whichever of the six getters runs first pays for the refresh. After that, this
                // check is skipped.
                if (K_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
                 refreshK_Request_Ratio_In_UT();
                 K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
                }
                java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans =    K_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null){
                 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
                 {
                  // Matches the same "acceptable" id as the start getter, so both boundaries come
                  // from the same range bean.
                  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_UT/acceptable") ) {
                    kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
                 }
                }
                if (kpiRangeBean == null) {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable",  "acceptable");
                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                    // Wrapping the access exception keeps the cause for callers that catch
                    // StopFurtherExecutionException.
                    throw new StopFurtherExecutionException(e);


                }
                XsDecimal ret = null;
                 BigDecimal value = null;
                 // Only this line differs from the start getter's logic: getEndValue instead of
                 // getStartValue.
                 value = kpiRangeBean.getEndValue();
                 if (value != null) {
                  if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  }
                  ret = new XsDecimal(value);
                 }
                 else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KpiAccessException e = new KpiAccessException("KPI range value was null");
                    // The same null handling as the other getters applies. The caller must accept
                    // a null result when the handler does not throw.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                 }



          if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
              }

  return ret;
}


/**
 * Returns the lower boundary of the "warning" range, looked up by the path ending in "/warning".
 */
public XsDecimal getK_Request_Ratio_In_UT_KR_Warning_1140_KS_StartValue_570() throws OMRuntimeException
{
                final String METHOD = "getK_Request_Ratio_In_UT_KR_Warning_1140_KS_StartValue_570()";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }

                // This reuses the bean cached by any earlier getter, so a warning range added to
                // the model after that first refresh is not seen by this instance.
                if (K_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
                 refreshK_Request_Ratio_In_UT();
                 K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
                }
                java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans =    K_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null){
                 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
                 {
                  // The id comparison is exact and case-sensitive, so ".../Warning" would not
                  // match and would lead to the throw below.
                  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_UT/warning") ) {
                    kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
                 }
                }
                if (kpiRangeBean == null) {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    // "warning" goes in as both range id and name, so the report identifies the
                    // range the method searched for.
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning",  "warning");
                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                    throw new StopFurtherExecutionException(e);


                }
                XsDecimal ret = null;
                 BigDecimal value = null;
                 // Start boundary of the warning range. A null here goes to the value-null
                 // handler, not the range-missing path.
                 value = kpiRangeBean.getStartValue();
                 if (value != null) {
                  if (logger.isLoggable(WsLevel.FINER)) {
                   // Logged at FINER with CLASSNAME as the source, unlike the FINEST entry and
                   // exit lines, which use LOGGER_NAME.
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  }
                  ret = new XsDecimal(value);
                 }
                 else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KpiAccessException e = new KpiAccessException("KPI range value was null");
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                 }



          if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
              }

  return ret;
}


/**
 * Returns the upper boundary of the "warning" range, with the same refresh, lookup and failure
 * behaviour as its start counterpart.
 */
public XsDecimal getK_Request_Ratio_In_UT_KR_Warning_1140_ES_EndValue_570() throws OMRuntimeException
{
                final String METHOD = "getK_Request_Ratio_In_UT_KR_Warning_1140_ES_EndValue_570()";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }

                if (K_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
                 refreshK_Request_Ratio_In_UT();
                 K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
                }
                java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans =    K_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null){
                 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
                 {
                  // A bean holding only acceptable and attention ranges would fail this test on
                  // every entry, ending in the throw below.
                  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_UT/warning") ) {
                    kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
                 }
                }
                if (kpiRangeBean == null) {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning",  "warning");
                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                    // Nothing after this line runs for a missing range. In particular, the exit
                    // log is not written.
                    throw new StopFurtherExecutionException(e);


                }
                XsDecimal ret = null;
                 BigDecimal value = null;
                 // Upper boundary of the warning range. For a warning range from 0.5 to 0.75, this
                 // returns 0.75.
                 value = kpiRangeBean.getEndValue();
                 if (value != null) {
                  if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  }
                  ret = new XsDecimal(value);
                 }
                 else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KpiAccessException e = new KpiAccessException("KPI range value was null");
                    // As in the other getters, reporting a null boundary does not stop the method.
                    // It falls through to the exit log and returns null.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                 }



          if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
              }

  return ret;
}


/**
 * Returns the lower boundary of the "attention" range, the third and last range this class reads.
 */
public XsDecimal getK_Request_Ratio_In_UT_KR_Attention_1142_KS_StartValue_571() throws OMRuntimeException
{
                final String METHOD = "getK_Request_Ratio_In_UT_KR_Attention_1142_KS_StartValue_571()";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }

                // Both the check and the reset are plain field accesses with no locking, so the
                // load-once behaviour relies on the caller's threading.
                if (K_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
                 refreshK_Request_Ratio_In_UT();
                 K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
                }
                java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans =    K_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null){
                 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
                 {
                  // The range path is a literal here. Renaming the range in the model would need
                  // this string and the "attention" labels below changed together.
                  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_UT/attention") ) {
                    kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
                 }
                }
                if (kpiRangeBean == null) {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    // These labels only appear in the failure report. They play no part in finding
                    // the range, which uses the full path above.
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention",  "attention");
                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                    throw new StopFurtherExecutionException(e);


                }
                XsDecimal ret = null;
                 BigDecimal value = null;
                 // Start boundary of the attention range, passed to XsDecimal unchanged when
                 // present.
                 value = kpiRangeBean.getStartValue();
                 if (value != null) {
                  if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  }
                  ret = new XsDecimal(value);
                 }
                 else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KpiAccessException e = new KpiAccessException("KPI range value was null");
                    // The null-value handler receives the same config, event, logger and name as
                    // the range-missing handler, but a different exception message.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                 }



          if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
              }

  return ret;
}


/**
 * Returns the upper boundary of the "attention" range. Along with its start getter, this completes
 * the six boundary accessors.
 */
public XsDecimal getK_Request_Ratio_In_UT_KR_Attention_1142_ES_EndValue_571() throws OMRuntimeException
{
                final String METHOD = "getK_Request_Ratio_In_UT_KR_Attention_1142_ES_EndValue_571()";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }

                if (K_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
                 refreshK_Request_Ratio_In_UT();
                 K_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
                }
                java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans =    K_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeBeans != null){
                 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
                 {
                  // Same id as the attention start getter, so a single list entry supplies both
                  // ends of this range.
                  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_UT/attention") ) {
                    kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
                 }
                }
                if (kpiRangeBean == null) {
                    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention",  "attention");
                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                    // Stops execution so no caller receives a result from a range that was never
                    // found.
                    throw new StopFurtherExecutionException(e);


                }
                XsDecimal ret = null;
                 BigDecimal value = null;
                 // Upper boundary of the attention range. For example, an end value of 1.0 is
                 // logged at FINER and returned as an XsDecimal of 1.0.
                 value = kpiRangeBean.getEndValue();
                 if (value != null) {
                  if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                  }
                  ret = new XsDecimal(value);
                 }
                 else {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Utah Requests","Request_ratio_in_UT");
                    KpiAccessException e = new KpiAccessException("KPI range value was null");
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                 }



          // The exit log shows the returned value, so "Exit:null" in a trace marks the
          // null-boundary path.
          if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
              }

  // Returns the wrapped end value, or null after a reported null boundary.
  return ret;
}


   }
