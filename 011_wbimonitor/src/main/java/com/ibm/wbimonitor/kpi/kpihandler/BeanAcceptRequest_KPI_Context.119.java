/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its acceptable and
 * warning ranges, each as an XsDecimal. All six getters share one KpiBean field and a refresh
 * flag: the first getter to run calls refreshK_Total_No_Of_Inactive_Patient_In_MA() and clears the
 * flag, and later getters read the same bean without refreshing. The value and target come
 * straight from the bean, while range bounds come from the KpiRangeBean whose ID equals a fixed
 * path ending in /acceptable or /warning. A null value, target or bound is reported to
 * MCExceptionHandler and then null is returned if the handler returns. A missing range bean is
 * reported and then always ends the call with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Gives the accept-request KPI context bean-backed getters; the inherited helpers getConfig(),
 * getCurrentEvent() and getKPIContextDefinitionExecutionInformation() supply what is passed to the
 * exception handler.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

     /**
      * Taken from the runtime class, so a subclass instance reports its own name; it is the source
      * class only in the FINER "value received" messages, while Entry and Exit messages use
      * LOGGER_NAME.
      */
     private final String CLASSNAME = this.getClass().getName();
     // Source class name passed to the entry/exit trace calls
         private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

      /**
       * Static, so one logger is shared by every instance; messages are looked up in the
       * runtimeMessages resource bundle, and each log call below is guarded by isLoggable so that
       * string building is skipped when tracing is off.
       */
      static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

     /**
      * Starts null; every getter dereferences it right after the refresh check, so the refresh
      * must have set it before any value is read, or a NullPointerException follows.
      */
     private KpiBean K_Total_No_Of_Inactive_Patient_In_MAKpiBean = null;
     /**
      * Starts true and is only ever set to false by the getters, so for one instance the refresh
      * runs once, on whichever getter is called first, and all six getters then see the same bean
      * state.
      */
     private Boolean K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = true;

    /**
     * Returns the KPI's current value wrapped as XsDecimal, or null after the handler has been
     * told that the bean held no value.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA() throws OMRuntimeException {

// Used as the method name in every trace line, so it must match the method if the method is
// renamed.
final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

      // Ensure KPI Bean refreshed on this invocation of the accept if need be
        if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
            // The refresh call and the flag reset that follows must stay in this order; clearing
            // the flag first would skip the refresh and leave the bean field unset.
            refreshK_Total_No_Of_Inactive_Patient_In_MA();
            //reset flag to false so that we don't refresh the bean again
            K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI value from the bean.
        value = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getKpiValue();

            // A null here is treated as a data problem and reported, not as an error that stops
            // the call, unless the handler itself throws.
            if ( value != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }

                // Wraps the BigDecimal unchanged; for example a bean value of 37 becomes an
                // XsDecimal of 37.
                ret = new XsDecimal(value);

            }
            else
            {

                // Create descriptor for the exception handler
                KPIExecutionInformation execInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");
                // Report the null KPI value
                KpiAccessException e = new KpiAccessException("KPI value was null");

                // Passes null for the fourth argument and the current event for context; if the
                // handler returns normally, ret is still null and the method returns null.
                MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }



    // Logs the wrapped value on exit, so the trace shows "Exit:null" whenever the value was
    // missing and the handler let execution continue.
    if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
    // Callers must accept a null result, because the null-value branch does not throw here.
    return(ret);
}


    /**
     * Works the same way as the value getter but reads the bean's target and reports a missing
     * target through the target-specific handler.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_Target_72() throws OMRuntimeException {

final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA_Target_72()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

      // Ensure KPI Bean refreshed on this invocation of the accept if need be
        if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
            // Shares the flag with the other getters, so calling this after the value getter reads
            // the same refreshed bean without fetching again.
            refreshK_Total_No_Of_Inactive_Patient_In_MA();
            //reset flag to false so that we don't refresh the bean again
            K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Target value from the bean.
        value = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getTarget();

            // Only the target is checked here; a present value does not stand in for a missing
            // target.
            if ( value != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }

                // The target is wrapped unchanged, with no scaling or rounding.
                ret = new XsDecimal(value) ;

            }
            else
            {



                // Create descriptor for the exception handler
                KPIExecutionInformation execInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");
                // Report the null KPI target value
                KpiAccessException e = new KpiAccessException("KPI target value was null");

                // Uses the target-specific handler with the same KPI descriptor as the value
                // getter; ret stays null if the handler returns.
                MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

  // Exit trace logs the target or null, matching the value getter.
  if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
  return(ret);
}


    /**
     * Returns the lower bound of the range whose ID ends in /acceptable; a missing range bean
     * stops execution, while a missing bound only yields null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Acceptable_432_KS_StartValue_216() throws OMRuntimeException {

final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA_KR_Acceptable_432_KS_StartValue_216()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

      // Ensure KPI Bean refreshed on this invocation of the accept if need be
        if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
            // The range list is read from the shared bean, so it reflects whichever refresh ran
            // first during this instance's life.
            refreshK_Total_No_Of_Inactive_Patient_In_MA();
            //reset flag to false so that we don't refresh the bean again
            K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
        }

        // Getting KPI Range Information from inside the range Bean

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getKpiRangeBeans();
        // Stays null if the list is null, empty, or has no entry with the exact ID, and all three
        // cases lead to the same failure path below.
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated like an empty one, so no NullPointerException comes from the list
        // itself.
        if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          while (iterator.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            // Compares IDs with exact, case-sensitive equals on each element's ID, so every range
            // bean needs a non-null ID; for example with IDs ".../warning" then ".../acceptable",
            // the first is skipped and the second chosen.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA/acceptable")) {
                kpiRangeBean = currentKpiRangeBean ;
                // Stops at the first match, so if two beans share this ID the earlier one in list
                // order wins.
                break;
            }
          }
        }

        // No matching range bean is fatal for this call, unlike a null value, which only yields
        // null.
        if ( kpiRangeBean == null )
        {
            // Create descriptor for the exception handler
                KPIExecutionInformation kpiExecInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");

                // Wraps the KPI descriptor with the range ID and name "acceptable", so the handler
                // can tell which range was missing.
                KPIRangeExecutionInformation execInfo =
                        new KPIRangeExecutionInformation(kpiExecInfo,
                                                         "acceptable",
                                                         "acceptable");

                // Report the missing range bean and stop execution

                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

                // Report first, then throw, so the failure is always handled even though the call
                // itself never returns normally from this branch.
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // Thrown whatever the handler did, with the KpiAccessException as the cause.
                throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range value from the bean.
        value = kpiRangeBean.getStartValue();

            // A matching range bean with no start value is reported but not fatal.
            if ( value != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }



                // The start bound is wrapped unchanged, for example 0 stays 0.
                ret = new XsDecimal(value);


            }
            else
            {

                // Create descriptor for the exception handler
                KPIExecutionInformation execInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");
                // Report the null KPI range value
                KpiAccessException e = new KpiAccessException("KPI range value was null");

                // Unlike the missing-bean path, this passes the plain KPI descriptor without range
                // details, so the report does not say which range bound was null.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

   // Exit trace shows the bound, or null when it was missing.
   if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
   return(ret);
}


    /**
     * Same lookup as the acceptable start getter, but returns the acceptable range's end bound
     * instead.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Acceptable_432_ES_EndValue_216() throws OMRuntimeException {

final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA_KR_Acceptable_432_ES_EndValue_216()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

      // Ensure KPI Bean refreshed on this invocation of the accept if need be
        if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
            // Shares the refresh flag, so fetching both bounds in a row refreshes the bean at most
            // once.
            refreshK_Total_No_Of_Inactive_Patient_In_MA();
            //reset flag to false so that we don't refresh the bean again
            K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
        }

        // Getting KPI Range Information from inside the range Bean

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          while (iterator.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            // Uses the same ID as the start getter, so start and end always come from the same
            // range bean when the list order is unchanged.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA/acceptable")) {
                kpiRangeBean = currentKpiRangeBean ;
                break;
            }
          }
        }

        // A missing acceptable range stops execution here just as in the start getter.
        if ( kpiRangeBean == null )
        {
            // Create descriptor for the exception handler
                KPIExecutionInformation kpiExecInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");

                // Range info names "acceptable" for both ID and name, matching the start getter's
                // report.
                KPIRangeExecutionInformation execInfo =
                        new KPIRangeExecutionInformation(kpiExecInfo,
                                                         "acceptable",
                                                         "acceptable");

                // Report the missing range bean and stop execution

                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // Always thrown after the handler is called, so callers never see a null bean from
                // this path.
                throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range value from the bean.
        value = kpiRangeBean.getEndValue();

            // Only the end bound is checked; a present start bound does not stand in for a missing
            // end bound.
            if ( value != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }



                // The end bound is wrapped unchanged.
                ret = new XsDecimal(value);


            }
            else
            {

                // Create descriptor for the exception handler
                KPIExecutionInformation execInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");
                // Report the null KPI range value
                KpiAccessException e = new KpiAccessException("KPI range value was null");

                // Reports with the plain KPI descriptor, and ret stays null if the handler
                // returns.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

   // Exit trace logs the end bound or null.
   if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
   return(ret);
}


    /**
     * Returns the start bound of the range whose ID ends in /warning, following the same steps as
     * the acceptable getters.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Warning_434_KS_StartValue_217() throws OMRuntimeException {

final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA_KR_Warning_434_KS_StartValue_217()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

      // Ensure KPI Bean refreshed on this invocation of the accept if need be
        if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
            // Shares the one refresh with every other getter of this instance.
            refreshK_Total_No_Of_Inactive_Patient_In_MA();
            //reset flag to false so that we don't refresh the bean again
            K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
        }

        // Getting KPI Range Information from inside the range Bean

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          while (iterator.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            // The warning ID differs from the acceptable ID only in its last path segment, so a
            // list holding only the acceptable range leaves this lookup empty and fatal.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA/warning")) {
                kpiRangeBean = currentKpiRangeBean ;
                // First match in list order wins, as in the acceptable lookups.
                break;
            }
          }
        }

        // No warning range bean means StopFurtherExecutionException below.
        if ( kpiRangeBean == null )
        {
            // Create descriptor for the exception handler
                KPIExecutionInformation kpiExecInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");

                // Range info names "warning" so the report identifies the missing range.
                KPIRangeExecutionInformation execInfo =
                        new KPIRangeExecutionInformation(kpiExecInfo,
                                                         "warning",
                                                         "warning");

                // Report the missing range bean and stop execution

                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // Thrown after the handler call, with the access exception as its cause.
                throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range value from the bean.
        value = kpiRangeBean.getStartValue();

            // A null start bound on an existing warning range is reported and yields null.
            if ( value != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }



                // The warning start bound is wrapped unchanged.
                ret = new XsDecimal(value);


            }
            else
            {

                // Create descriptor for the exception handler
                KPIExecutionInformation execInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");
                // Report the null KPI range value
                KpiAccessException e = new KpiAccessException("KPI range value was null");

                // Reports with the plain KPI descriptor, so the warning range is not named in this
                // report.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

   // Exit trace logs the bound or null.
   if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
   return(ret);
}


    /**
     * Returns the end bound of the warning range, the last of the four range-bound getters and the
     * same in structure.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Warning_434_ES_EndValue_217() throws OMRuntimeException {

final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA_KR_Warning_434_ES_EndValue_217()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

      // Ensure KPI Bean refreshed on this invocation of the accept if need be
        if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
            // The refresh runs here only if no other getter ran first on this instance.
            refreshK_Total_No_Of_Inactive_Patient_In_MA();
            //reset flag to false so that we don't refresh the bean again
            K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
        }

        // Getting KPI Range Information from inside the range Bean

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          while (iterator.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            // Matches the same warning ID as the warning start getter, so both bounds come from
            // one range bean.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA/warning")) {
                kpiRangeBean = currentKpiRangeBean ;
                break;
            }
          }
        }

        // No warning range bean ends the call with StopFurtherExecutionException below.
        if ( kpiRangeBean == null )
        {
            // Create descriptor for the exception handler
                KPIExecutionInformation kpiExecInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");

                // Range info names "warning" for both ID and name.
                KPIRangeExecutionInformation execInfo =
                        new KPIRangeExecutionInformation(kpiExecInfo,
                                                         "warning",
                                                         "warning");

                // Report the missing range bean and stop execution

                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

                // Always reached after the handler when the bean is missing, so this getter never
                // returns normally from this branch.
                throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range value from the bean.
        value = kpiRangeBean.getEndValue();

            // A null end bound is reported and then null is returned if the handler returns.
            if ( value != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }



                // The warning end bound is wrapped unchanged.
                ret = new XsDecimal(value);


            }
            else
            {

                // Create descriptor for the exception handler
                KPIExecutionInformation execInfo =
                        new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
                                                     "Total Inactive Patients in MA",
                                                     "Total_No._of_Inactive_Patient_in_MA");
                // Report the null KPI range value
                KpiAccessException e = new KpiAccessException("KPI range value was null");

                // Uses the plain KPI descriptor, as in the other null-bound branches.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }

   // Exit trace logs the end bound or null.
   if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
   return(ret);
}


}
