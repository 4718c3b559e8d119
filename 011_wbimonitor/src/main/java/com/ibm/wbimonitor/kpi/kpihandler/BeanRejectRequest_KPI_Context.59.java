/*
 * Reads one KPI's current value, target, and the start and end bounds of its attention and warning
 * ranges from a KpiBean obtained through kpiAccess, and returns each as an XsDecimal. Every getter
 * first checks a shared needs-refresh flag; the first getter called on an instance re-reads the
 * bean through the refresh method, and later getters reuse that cached bean. A failed or null
 * refresh, or a range id missing from the bean, is reported to MCExceptionHandler and then stops
 * execution with StopFurtherExecutionException. A null value, target or bound is also reported,
 * but the getter then returns null instead of throwing.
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
 * Adds to the inherited context only the KPI-specific reads; getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation come from the base class and feed every failure
 * report built here.
 */
public class BeanRejectRequest_KPI_Context extends
        BaseBeanRejectRequest_KPI_Context implements
        RejectRequest_KPI_Context {
  // source class name for trace entries
  private final String CLASSNAME = this.getClass().getName();


  /**
   * Used as the source-class argument of the Entry and Exit traces and passed to every
   * MCExceptionHandler call, while the FINER value traces use CLASSNAME instead.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

  // Setup logger
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
          "com.ibm.wbimonitor.server.common.runtimeMessages");


   /**
    * Starts null and is never assigned in this class, so it must be set before the first getter or
    * refresh call, because refresh dereferences it.
    */
   protected KpiAccess kpiAccess = null;
   // KPI bean for Reject_request_ratio in PA and whether it must be re-read
   private KpiBean K_Reject_Request_Ratio_In_PAKpiBean = null;
   /**
    * Boxed flag that starts true so the first getter triggers a refresh; it is cleared only after
    * refresh returns normally, so if refresh throws the flag stays true and the next getter tries
    * again; nothing in this class sets it back to true.
    */
   private Boolean K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = true;


  /**
   * This function forces an update (a re-read) of the all the properties in the
   * KpiBean for the KPI Reject_request_ratio in PA
   */
  public void refreshK_Reject_Request_Ratio_In_PA()
          throws OMRuntimeException {

    // Passed as the method-name argument of each trace entry written by this method.
    final String METHOD = "refreshK_Reject_Request_Ratio_In_PA() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {

      // Replaces the cached bean with whatever the SPI returns for the current bean; on the first
      // call the argument is the initial null. If the call throws, the assignment never happens
      // and the old bean stays cached.
      K_Reject_Request_Ratio_In_PAKpiBean = kpiAccess
              .refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_PAKpiBean);

    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
      // The SPI exception is reported with the KPI context and the KPI's display name and id, then
      // wrapped in StopFurtherExecutionException so no getter carries on with a bean that failed
      // to load.
      final KPIExecutionInformation execInfo = new KPIExecutionInformation(
              getKPIContextDefinitionExecutionInformation(),
              "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
              getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
    }

    // A refresh that returns no bean is treated like an access failure, but the exception reported
    // here is a new server-side KpiAccessException, not the SPI type caught above.
    if (K_Reject_Request_Ratio_In_PAKpiBean == null) {
      final KPIExecutionInformation execInfo = new KPIExecutionInformation(
              getKPIContextDefinitionExecutionInformation(),
              "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");
      KpiAccessException kae = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
              getConfig(), kae, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      // Throwing here means the getters never read from a null bean right after a refresh they
      // triggered themselves.
      throw new StopFurtherExecutionException(kae);
    }

    // Reached only after a successful refresh; the trace records the KPI path of the bean that was
    // just re-read.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              (new StringBuilder())
                      .append("Refreshed KPI Bean=")
                      .append("/HealthcarePayer/Reject_request_ratio_in_PA")
                      .toString());
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }


  /**
   * This function returns the value of the KPI Reject_request_ratio in PA.
   * If the KPI bean has not been refreshed yet, it is refreshed first.
   *
   * @return Latest value of K_Reject_Request_Ratio_In_PA or null if the value
   *         is not available.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_PA()
          throws OMRuntimeException {

     // The getters below all follow the same order: entry trace, refresh if the flag is set, read
     // one field, convert or report null, exit trace.
     final String METHOD = "getK_Reject_Request_Ratio_In_PA()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }


        // Only the first getter call on an instance refreshes; every later call to any of the six
        // getters reads the same cached bean, so all values come from one read.
        if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {

           refreshK_Reject_Request_Ratio_In_PA();
           // Cleared after the call, so a StopFurtherExecutionException from refresh skips this
           // line and leaves the flag set.
           K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
        }

     XsDecimal ret = null;
     BigDecimal value = null;

     // The bean is non-null here after a successful refresh, because refresh throws rather than
     // leaving null cached.
     value = K_Reject_Request_Ratio_In_PAKpiBean.getKpiValue();

     if (value != null) {

        if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, (new StringBuilder())
              .append("KPI Value received from KPI Bean=").append(value).toString());
    }

        // Wraps the BigDecimal unchanged, so a value of 0.25 is returned as an XsDecimal holding
        // 0.25.
        ret = new XsDecimal(value);

     } else {

        // A null value is not fatal here: it is reported, and unless the handler itself throws,
        // ret stays null and null is returned, as the javadoc states.
        final KPIExecutionInformation execInfo = new KPIExecutionInformation(
              getKPIContextDefinitionExecutionInformation(),
              "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");

        KpiAccessException kae = new KpiAccessException(
              "KPI value was null");
        // The value-null handler is used here; the target and range getters call their own handler
        // variants for the same situation.
        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae, execInfo, null,
              getCurrentEvent(), logger, LOGGER_NAME);

     }

        if (logger.isLoggable(WsLevel.FINEST)) {
        // The exit trace includes the returned value, so a null return shows up as "Exit:null".
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
        }
     return ret;
  }




  /**
   * This function returns the target value of the KPI Reject_request_ratio in PA.
   *
   * @return Target of K_Reject_Request_Ratio_In_PA or null if the value
   *         is not available.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_PA_Target_241()
          throws OMRuntimeException {

     // Works like the value getter but reads the bean's target field instead of its current value.
     final String METHOD = "getK_Reject_Request_Ratio_In_PA_Target_241()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }


        // Shares the flag with the other getters, so after any one of them has run, this call does
        // not refresh again.
        if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {

           refreshK_Reject_Request_Ratio_In_PA();
           K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
        }

     XsDecimal ret = null;
     BigDecimal value = null;

     // The target is read from the same cached bean as the value, so both reflect the same
     // refresh.
     value = K_Reject_Request_Ratio_In_PAKpiBean.getTarget();

     if (value != null) {

        if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, (new StringBuilder())
              .append("KPI Value received from KPI Bean=").append(value).toString());
    }

        ret = new XsDecimal(value);

     } else {

        final KPIExecutionInformation execInfo = new KPIExecutionInformation(
              getKPIContextDefinitionExecutionInformation(),
              "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");

        KpiAccessException kae = new KpiAccessException(
              "KPI target value was null");
        // A null target is reported through the target-specific handler and, if that returns, the
        // method returns null.
        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kae, execInfo, null,
              getCurrentEvent(), logger, LOGGER_NAME);

     }

        if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString());
        }
     return ret;
  }





   /**
    * This function returns the start value of the Attention range of the KPI
    * Reject_request_ratio in PA. If the KPI bean has not been refreshed yet,
    * it is refreshed first.
    *
    * @return Start value of the Attention range or null if the value
    *         is not available.
    */
      public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Attention_1430_KS_StartValue_715()
            throws OMRuntimeException {



         // Looks up the attention range of the cached bean and returns its start bound.
         final String METHOD = "getK_Reject_Request_Ratio_In_PA_KR_Attention_1430_KS_StartValue_715()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }


            // Same lazy refresh as in the other getters; a bean refreshed by an earlier getter is
            // reused.
            if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {

               refreshK_Reject_Request_Ratio_In_PA();
               K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
            }


            // The range list of the refreshed bean; a null list is handled the same as a list
            // without the wanted range.
            List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean  = null;

            if (kpiRangeBeans != null) {
               for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                  // Exact, case-sensitive match on the full range id; the first match wins and
                  // break stops the scan, so with ids ".../warning" then ".../attention" the
                  // second entry is chosen and any later duplicate is ignored.
                  if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Reject_request_ratio_in_PA/attention")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
               }
            }

            // Unlike a null bound, a missing range is fatal: it is reported and execution stops
            // with StopFurtherExecutionException.
            if (kpiRangeBean == null ) {
               final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");
               // The range report wraps the KPI information and names the range, passing
               // "attention" in both range arguments.
               final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                     kpiExecInfo , "attention" , "attention");

               KpiAccessException kae = new KpiAccessException(
                     "KPI Range Bean was null");
               MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
               throw new StopFurtherExecutionException(kae);

            }

            XsDecimal ret = null;
            BigDecimal value = null;
            // Read only after a range bean was found, so kpiRangeBean is non-null here.
            value = kpiRangeBean.getStartValue();

            if (value != null) {

               if (logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        (new StringBuilder())
                              .append("KPI Value received from KPI Bean=")
                              .append(value).toString());
               }

               ret = new XsDecimal(value);

            } else {

               // The null-bound report uses only KPI-level information, so unlike the
               // missing-range report it does not name the range.
               final KPIExecutionInformation execInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");

               KpiAccessException kae = new KpiAccessException(
                     "KPI range value was null");

               // If the handler returns, ret is still null and the method returns null.
               MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null,
                     getCurrentEvent(), logger, LOGGER_NAME);

            }

            if (logger.isLoggable(WsLevel.FINEST)) {
               logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                     (new StringBuilder()).append("Exit:").append(ret)
                           .toString());
            }

            // Returns either the start bound wrapped as XsDecimal or null when the bound was
            // absent.
            return ret;
      }




   /**
    * This function returns the end value of the Attention range of the KPI
    * Reject_request_ratio in PA. If the KPI bean has not been refreshed yet,
    * it is refreshed first.
    *
    * @return End value of the Attention range or null if the value
    *         is not available.
    */
      public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Attention_1430_ES_EndValue_715()
            throws OMRuntimeException {



         // Same lookup of the attention range as the start-value getter, differing only in reading
         // the end bound.
         final String METHOD = "getK_Reject_Request_Ratio_In_PA_KR_Attention_1430_ES_EndValue_715()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }


            if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {

               refreshK_Reject_Request_Ratio_In_PA();
               K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
            }


            // The list is searched afresh on each call; found range beans are not cached between
            // getters.
            List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean  = null;

            if (kpiRangeBeans != null) {
               for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                  // The same attention id as the start-value getter, so both bounds come from the
                  // same range entry.
                  if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Reject_request_ratio_in_PA/attention")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
               }
            }

            // A missing attention range stops execution here exactly as in the start-value getter.
            if (kpiRangeBean == null ) {
               final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");
               final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                     kpiExecInfo , "attention" , "attention");

               KpiAccessException kae = new KpiAccessException(
                     "KPI Range Bean was null");
               MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
               // Thrown after reporting, so nothing after this point runs with a null range bean.
               throw new StopFurtherExecutionException(kae);

            }

            XsDecimal ret = null;
            BigDecimal value = null;
            // The end bound; a range may carry a start without an end, in which case null is
            // reported and returned.
            value = kpiRangeBean.getEndValue();

            if (value != null) {

               if (logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        (new StringBuilder())
                              .append("KPI Value received from KPI Bean=")
                              .append(value).toString());
               }

               ret = new XsDecimal(value);

            } else {

               final KPIExecutionInformation execInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");

               KpiAccessException kae = new KpiAccessException(
                     "KPI range value was null");

               // Reported with the same range-value-null handler as a missing start bound.
               MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null,
                     getCurrentEvent(), logger, LOGGER_NAME);

            }

            if (logger.isLoggable(WsLevel.FINEST)) {
               logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                     (new StringBuilder()).append("Exit:").append(ret)
                           .toString());
            }

            // Returns the end bound as XsDecimal, or null when the range has no end value.
            return ret;
      }




   /**
    * This function returns the start value of the Warning range of the KPI
    * Reject_request_ratio in PA. If the KPI bean has not been refreshed yet,
    * it is refreshed first.
    *
    * @return Start value of the Warning range or null if the value
    *         is not available.
    */
      public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Warning_1432_KS_StartValue_716()
            throws OMRuntimeException {



         // Same pattern as the attention getters, but searches for the warning range and returns
         // its start bound.
         final String METHOD = "getK_Reject_Request_Ratio_In_PA_KR_Warning_1432_KS_StartValue_716()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }


            if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {

               refreshK_Reject_Request_Ratio_In_PA();
               K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
            }


            // Uses the same cached bean as the attention getters, so warning and attention bounds
            // come from one refresh.
            List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean  = null;

            if (kpiRangeBeans != null) {
               for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                  // Matches only the warning id; an attention entry earlier in the list is
                  // skipped.
                  if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Reject_request_ratio_in_PA/warning")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
               }
            }

            // With no warning range in the bean, the report and StopFurtherExecutionException
            // follow even if an attention range exists.
            if (kpiRangeBean == null ) {
               final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");
               // The range report passes "warning" in both range arguments.
               final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                     kpiExecInfo , "warning" , "warning");

               KpiAccessException kae = new KpiAccessException(
                     "KPI Range Bean was null");
               MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
               // Stops execution rather than returning null, unlike the null-bound case below.
               throw new StopFurtherExecutionException(kae);

            }

            XsDecimal ret = null;
            BigDecimal value = null;
            // Start bound of the warning range, converted only when non-null.
            value = kpiRangeBean.getStartValue();

            if (value != null) {

               if (logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        (new StringBuilder())
                              .append("KPI Value received from KPI Bean=")
                              .append(value).toString());
               }

               ret = new XsDecimal(value);

            } else {

               final KPIExecutionInformation execInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");

               KpiAccessException kae = new KpiAccessException(
                     "KPI range value was null");

               // A missing warning start bound is reported, and null is returned if the handler
               // returns.
               MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null,
                     getCurrentEvent(), logger, LOGGER_NAME);

            }

            if (logger.isLoggable(WsLevel.FINEST)) {
               logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                     (new StringBuilder()).append("Exit:").append(ret)
                           .toString());
            }

            // Returns the warning start bound as XsDecimal, or null.
            return ret;
      }




   /**
    * This function returns the end value of the Warning range of the KPI
    * Reject_request_ratio in PA. If the KPI bean has not been refreshed yet,
    * it is refreshed first.
    *
    * @return End value of the Warning range or null if the value
    *         is not available.
    */
      public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Warning_1432_ES_EndValue_716()
            throws OMRuntimeException {



         // Mirrors the warning start-value getter but reads the end bound of the same range.
         final String METHOD = "getK_Reject_Request_Ratio_In_PA_KR_Warning_1432_ES_EndValue_716()";

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }


            if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {

               refreshK_Reject_Request_Ratio_In_PA();
               K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
            }


            // The list is fetched and searched again instead of being shared with the start-value
            // getter.
            List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean  = null;

            if (kpiRangeBeans != null) {
               for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                  // Same warning id as the start-value getter, so both bounds come from the same
                  // range entry.
                  if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Reject_request_ratio_in_PA/warning")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                  }
               }
            }

            // A missing warning range is fatal here as well.
            if (kpiRangeBean == null ) {
               final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");
               final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                     kpiExecInfo , "warning" , "warning");

               KpiAccessException kae = new KpiAccessException(
                     "KPI Range Bean was null");
               MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
               // Execution stops after the missing range is reported.
               throw new StopFurtherExecutionException(kae);

            }

            XsDecimal ret = null;
            BigDecimal value = null;
            // End bound of the warning range; null is reported below rather than thrown.
            value = kpiRangeBean.getEndValue();

            if (value != null) {

               if (logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        (new StringBuilder())
                              .append("KPI Value received from KPI Bean=")
                              .append(value).toString());
               }

               ret = new XsDecimal(value);

            } else {

               final KPIExecutionInformation execInfo = new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Pennsylvania Rejected Requests", "Reject_request_ratio_in_PA");

               KpiAccessException kae = new KpiAccessException(
                     "KPI range value was null");

               // Same range-value-null handler as the other bound getters.
               MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null,
                     getCurrentEvent(), logger, LOGGER_NAME);

            }

            if (logger.isLoggable(WsLevel.FINEST)) {
               logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                     (new StringBuilder()).append("Exit:").append(ret)
                           .toString());
            }

            // Returns the warning end bound as XsDecimal, or null when the range has no end value.
            return ret;
      }




}
