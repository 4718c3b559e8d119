package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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
 * Order feasibility KPI context backed by KPI beans.
 * Holds the accessors and refresh logic for the wireless resource availability KPI,
 * its target, the start and end values of its low range and the start value of its warning range.
 */
public class BeanOrderFeasibility_KPI_Context extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context
{

   // Class Name
   private final String CLASSNAME = this.getClass().getName();

   // Logger Defines
   private String       LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";


   // Order Feasibility logger defines
   private static Logger logger       = Logger
                                .getLogger(
                                   "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
                                   "com.ibm.wbimonitor.server.common.runtimeMessages");

   // KPI Access
   protected KpiAccess  kpiAccess     = null;

   // Percentage_of_Wireless_Resource_Availability KPI Bean
   private KpiBean K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean = null;

   // Percentage_of_Wireless_Resource_Availability KPI Bean Refresh Needed
   private Boolean K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = true;



   /**
    * Refresh this KPI Context instance object. The KPI Bean needed by this
    * KPI Context object is initialized when this method is called.
    * This is an internal method and should never be called by any user code
    */
   public void refreshK_Percentage_Of_Wireless_Resource_Availability() throws OMRuntimeException
   {
      // Method Name
      final String METHOD = "refreshK_Percentage_Of_Wireless_Resource_Availability() ";

      // The level check keeps entry and exit tracing at no cost when FINEST is off. Entry and exit
      // use LOGGER_NAME as the source class, while the FINER messages use CLASSNAME.
      if (logger.isLoggable(WsLevel.FINEST))       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Refresh the KPI Bean through KPI Access
      try {
         // On the first call the field is still null, so that null is what is passed in. The
         // returned bean replaces the field. Because of this, the null check below has to test the
         // returned value and not what was passed in.
         K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean = kpiAccess.refreshKpiValueTargetRanges(
               K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

         // Log KPI Bean Refresh access failure error
         KPIExecutionInformation execInfo = new KPIExecutionInformation(
               getKPIContextDefinitionExecutionInformation(),
                  "Wireless Resource Availability",
                  "Percentage_of_Wireless_Resource_Availability");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(),
            e,
            execInfo,                       /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);

         // Execution is halted even after the failure has been reported, so no getter carries on
         // with a stale or null bean. The original access exception is kept as the cause.
         throw new StopFurtherExecutionException(e);
      }

      // Make sure KPI Access didn't return null
      if(K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean == null) {
         // Log KPI Bean Null error
         KPIExecutionInformation execInfo = new KPIExecutionInformation(
               getKPIContextDefinitionExecutionInformation(),
                  "Wireless Resource Availability",
                  "Percentage_of_Wireless_Resource_Availability");
         // KPI Access returned null without throwing, so there is no exception to pass on. This
         // one is created so the same refresh-failure handler and message can be used as in the
         // catch block above.
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(),
            e,
            execInfo,                       /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);

         // This throw prevents the NeedsRefresh flag from being cleared by the caller. It also
         // stops getKpiValue() or getKpiRangeBeans() from being called on a null bean.
         throw new StopFurtherExecutionException(e);
      }

      // Log which KPI Bean was refreshed
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability");
      }

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      return;

   }  /* End refreshK_Percentage_Of_Wireless_Resource_Availability() */



   /**
    * Get the Percentage of Wireless Resource Availability. If the KPI Bean has not been previously
    * referenced, the KPI Bean is initialized when this method is called.
    * This is generated by the system and should never be called by any user code
    */
   public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability() throws OMRuntimeException {
      // Method Name
      final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability()";

      if (logger.isLoggable(WsLevel.FINEST))       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


      // If the KPI Bean has not been referenced before, it needs to be initialized
      if( this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh ) {
         this.refreshK_Percentage_Of_Wireless_Resource_Availability();
         // The flag is cleared only after the refresh returns normally. If the refresh throws, the
         // flag stays true and the next getter call tries again. Nothing in this class sets the
         // flag back to true, so after one successful refresh every getter reads the same cached
         // bean.
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
      }

      // Get the KPI Value
      XsDecimal ret = null;
      BigDecimal value = null;
      // This read is safe only because the refresh above either set a non-null bean or threw. If
      // the flag handling is reordered, this can dereference a null bean.
      value = K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getKpiValue();

      // Check KPI Value. If the KPI value is not available, report a KPI access error
      if( value != null ) {
         // The level check avoids building the message string when FINER is off.
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
               "KPI Value received from KPI Bean=" + value);
         }

          // The BigDecimal from the bean is wrapped without changes. Scale and precision are
          // whatever KPI Access supplied, for example 87.50 stays 87.50.
          ret = new XsDecimal(value);
      } else {

         // Log KPI value is null
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         // Unlike a missing bean or range bean, a null value is reported but not thrown here.
         // Unless the handler itself throws, the method goes on and returns null.
         MCExceptionHandler.handleKpiValueNullThrowable(
            getConfig(),
            e,
            execInfo,              /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);

      }

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      // This is null when the KPI value was null and the handler did not throw. Callers must
      // accept a null XsDecimal.
      return ret;

   } /* End getK_Percentage_Of_Wireless_Resource_Availability() */



   /**
    * Get the Percentage of Wireless Resource Availability Target. If the KPI Bean has not been previously
    * referenced, the KPI Bean is initialized when this method is called.
    * Note that if the target is not set, a KPI target value failure is reported
    * This is generated by the system and should never be called by any user code
    */
   public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_Target() throws OMRuntimeException {
      // Method Name
      final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability_Target()";

      if (logger.isLoggable(WsLevel.FINEST))       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


      // If the KPI Bean has not been referenced before, it needs to be initialized
      if( this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh ) {
         this.refreshK_Percentage_Of_Wireless_Resource_Availability();
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
      }

      // Get the KPI target
      XsDecimal ret = null;
      BigDecimal value = null;
      // The target comes from the same cached bean as the KPI value. It is not fetched again for
      // each getter.
      value = K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getTarget();

      // Check KPI target. If the KPI target is not available, report a KPI access error
      if( value != null ) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean=" + value);
          }

          ret = new XsDecimal(value);
      } else {

         // Log KPI target value is null
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         KpiAccessException e = new KpiAccessException("KPI target value was null");
         // Like a null KPI value, a null target is reported but not thrown. Unless the handler
         // throws, ret stays null.
         MCExceptionHandler.handleKpiTargetValueNullThrowable(
            getConfig(),
            e,
            execInfo,              /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      // This is null when no target is set and the handler did not throw.
      return ret;

   } /* End getK_Percentage_Of_Wireless_Resource_Availability_Target() */



   /**
    * Get the Low Range start value of the KPI. If the KPI Bean has not been previously referenced,
    * the KPI Bean is initialized when this method is called.
    * Note that if the low range start value is not set, a KPI range value failure is reported
    * This is generated by the system and should never be called by any user code
    */
   public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_KS_StartValue() throws OMRuntimeException {
      // Method Name
      final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_KS_StartValue()";

      if (logger.isLoggable(WsLevel.FINEST))       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


      // If the KPI Bean has not been referenced before, it needs to be initialized
      if( this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh ) {
         this.refreshK_Percentage_Of_Wireless_Resource_Availability();
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
      }

      // Range value to return
      XsDecimal ret = null;
      BigDecimal value = null;

      // List of KPI Range beans available for this KPI
      List<KpiRangeBean> kpiRangeBeans = null;

      // KPI Range bean requested by user
      KpiRangeBean kpiRangeBean = null;

      // Get range beans
      kpiRangeBeans =
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getKpiRangeBeans();

      // Iterate over the available KPI Range Beans to see which one has a range Id that matches
      // the expected range Id for this range.
      if (kpiRangeBeans != null) {
         // The first range bean whose id matches the full model path wins, and any later
         // duplicates are ignored. A null list and a list with no match both end up as a null
         // kpiRangeBean below.
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // If the current kpi range bean matches the expected name, then we found the correct one
            if( currentKpiRangeBean.getKpiRangeId().equals(
               "/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability/Low_Range")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }

      // Check KPI Range Bean. If the KPI Range Bean is not available, throw a KPI access error
      if( kpiRangeBean == null ) {

         // Log KPI Range Bean is null
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         // The range-level execution information adds the range display name and id to the KPI
         // information, so the failure names the missing range and not just the KPI.
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Low Range",
            "Low_Range");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            getConfig(),
            e,
            execInfo,               /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);

         // A missing range bean is treated as fatal, while a missing value inside a found range
         // bean is only reported.
         throw new StopFurtherExecutionException(e);
      }

      // Get the value from KPI Range Bean
      value = kpiRangeBean.getStartValue();


      // Check KPI range value. If the value is not available, report a KPI access error
      if( value != null ) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
               "KPI Value received from KPI Bean=" + value);
          }

          ret = new XsDecimal(value);
      } else {

         // Log KPI range value is null
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         // This is reported, not thrown. Unless the handler throws, the method returns null.
         MCExceptionHandler.handleKpiRangeValueNullThrowable(
            getConfig(),
            e,
            execInfo,              /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      // This is null when the Low Range start value is not set and the handler did not throw.
      return ret;

   } /* End getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_KS_StartValue() */



   /**
    * Get the Low Range end value of the KPI. If the KPI Bean has not been previously referenced, the
    * KPI Bean is initialized when this method is called.
    * Note that if the low range end value is not set, a KPI range value failure is reported
    * This is generated by the system and should never be called by any user code
    */
   public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_ES_EndValue() throws OMRuntimeException {
      // Method Name
      final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_ES_EndValue()";

      if (logger.isLoggable(WsLevel.FINEST))       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


      // If the KPI Bean has not been referenced before, it needs to be initialized
      if( this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh ) {
         this.refreshK_Percentage_Of_Wireless_Resource_Availability();
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
      }

      // Range value to return
      XsDecimal ret = null;
      BigDecimal value = null;

      // List of KPI Range beans available for this KPI
      List<KpiRangeBean> kpiRangeBeans = null;

      // KPI Range bean requested by user
      KpiRangeBean kpiRangeBean = null;

      // Get range beans
      kpiRangeBeans =
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getKpiRangeBeans();

      // Iterate over the available KPI Range Beans to see which one has a range Id that matches
      // the expected range Id for this range.
      if (kpiRangeBeans != null) {
         // The end value comes from the same Low_Range bean as the start value. Only the getter on
         // the matched bean differs.
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // If the current kpi range bean matches the expected name, then we found the correct one
            if( currentKpiRangeBean.getKpiRangeId().equals(
               "/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability/Low_Range")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }

      // Check KPI Range Bean. If the KPI Range Bean is not available, throw a KPI access error
      if( kpiRangeBean == null ) {

         // Log KPI Range Bean is null
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         // This names the Low Range as the missing range, matching the id searched for above.
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Low Range",
            "Low_Range");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            getConfig(),
            e,
            execInfo,               /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);

         // A missing range bean halts execution. A null end value below does not.
         throw new StopFurtherExecutionException(e);
      }

      // Get the value from KPI Range Bean
      value = kpiRangeBean.getEndValue();


      // Check KPI range value. If the value is not available, report a KPI access error
      if( value != null ) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
               "KPI Value received from KPI Bean=" + value);
          }

          ret = new XsDecimal(value);
      } else {

         // Log KPI range value is null
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         // This is reported, not thrown. Unless the handler throws, the method returns null.
         MCExceptionHandler.handleKpiRangeValueNullThrowable(
            getConfig(),
            e,
            execInfo,              /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      // This is null when the Low Range end value is not set and the handler did not throw.
      return ret;

   } /* End getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_ES_EndValue() */



   /**
    * Get the Warning start value of the KPI. If the KPI Bean has not been previously referenced, the
    * KPI Bean is initialized when this method is called.
    * Note that if the warning start value is not set, a KPI range value failure is reported
    * This is generated by the system and should never be called by any user code
    */
   public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Warning_KS_StartValue_29() throws OMRuntimeException {
      // Method Name
      final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability_KR_Warning_KS_StartValue_29()";

      if (logger.isLoggable(WsLevel.FINEST))       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


      // If the KPI Bean has not been referenced before, it needs to be initialized
      if( this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh ) {
         this.refreshK_Percentage_Of_Wireless_Resource_Availability();
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
      }

      // Range value to return
      XsDecimal ret = null;
      BigDecimal value = null;

      // List of KPI Range beans available for this KPI
      List<KpiRangeBean> kpiRangeBeans = null;

      // KPI Range bean requested by user
      KpiRangeBean kpiRangeBean = null;

      // Get range beans
      kpiRangeBeans =
         this.K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getKpiRangeBeans();

      // Iterate over the available KPI Range Beans to see which one has a range Id that matches
      // the expected range Id for this range.
      if (kpiRangeBeans != null) {
         // This looks up the Warning range id, not Low_Range. The start value is then read from
         // that bean.
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // If the current kpi range bean matches the expected name, then we found the correct one
            if( currentKpiRangeBean.getKpiRangeId().equals(
               "/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability/Warning")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }

      // Check KPI Range Bean. If the KPI Range Bean is not available, throw a KPI access error
      if( kpiRangeBean == null ) {

         // Log KPI Range Bean is null
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         // This names the Warning range as the missing range, matching the id searched for above.
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            kpiExecInfo,
            "Warning",
            "Warning");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            getConfig(),
            e,
            execInfo,               /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);

         // A missing Warning range bean halts execution. A null start value below does not.
         throw new StopFurtherExecutionException(e);
      }

      // Get the value from KPI Range Bean
      value = kpiRangeBean.getStartValue();


      // Check KPI range value. If the value is not available, report a KPI access error
      if( value != null ) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
               "KPI Value received from KPI Bean=" + value);
          }

          ret = new XsDecimal(value);
      } else {

         // Log KPI range value is null
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless Resource Availability",
            "Percentage_of_Wireless_Resource_Availability");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         // This is reported, not thrown. Unless the handler throws, the method returns null.
         MCExceptionHandler.handleKpiRangeValueNullThrowable(
            getConfig(),
            e,
            execInfo,              /* Points to KPI Execution Failure message catalog */
            null,
            getCurrentEvent(),              /* Current Event so that an MCEvent can be returned */
            logger,
            LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      // This is null when the Warning start value is not set and the handler did not throw.
      return ret;

   } /* End getK_Percentage_Of_Wireless_Resource_Availability_KR_Warning_KS_StartValue_29() */


}
