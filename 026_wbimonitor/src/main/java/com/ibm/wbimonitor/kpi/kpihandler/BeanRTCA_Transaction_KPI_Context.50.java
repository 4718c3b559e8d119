package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

/*
 * Accessors for the Florida and Minnesota claim-ratio KPI beans: reading range
 * start and end values and the target or KPI value, refreshing beans when needed.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
      RTCA_Transaction_KPI_Context
{

   /**
    * Resolved from the runtime class, so a subclass instance reports its own name in the FINER
    * value traces.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Used as the source class for entry and exit trace records. The FINER value traces use
    * CLASSNAME instead, so the two kinds of record name different sources.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
   /**
    * Shared by all instances. Message keys resolve against the runtime messages resource bundle
    * named here.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

   //
   // KPI Bean and KPI Runtime API dependencies
   //
   protected KpiAccess kpiAccess = null;

   // Individual KPI Beans are used for accessing KPI Values and Target Values for KPIs for this Context

   private KpiBean K_Ratio_Florida_ClaimsKpiBean = null;

   // Used to manage whether or not the K_Ratio_Florida_ClaimsKpiBean needs to be refreshed
   private Boolean K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = true;
   /**
    * Starts null. The first refresh passes this null to kpiAccess and stores the bean that comes
    * back.
    */
   private KpiBean K_Ratio_Minnesota_ClaimsKpiBean = null;

   // Used to manage whether or not the K_Ratio_Minnesota_ClaimsKpiBean needs to be refreshed
   private Boolean K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = true;

   /*
    * Compute the RTCA_Transaction_KPI output value K_Ratio_Florida_Claims_KR_Warning_400_KS_StartValue_200, 
    * which is the start value associated with range /ProcessClaim/Ratio_Florida_Claims/warning
    * associated with KPI bean /ProcessClaim/Ratio_Florida_Claims of region RTCA_Transaction_KPI_Context.
    * 
    * This method follows the logic described below:
    * Get the KPI Bean
    * Interrogate the KPI Bean for its KPI Range beans
    * If the name of the KPI Range Bean matches the specified Range, return its start value
    * If not, indicate that the start value is not available
    * 
    * @return XsDecimal			KPI Range start value associated with KPI=Ratio_Florida_Claims KPI Range=warning			
    * @throws OMRuntimeException
    *
    */
   public XsDecimal getK_Ratio_Florida_Claims_KR_Warning_400_KS_StartValue_200() throws OMRuntimeException
   {
      final String METHOD = "getK_Ratio_Florida_Claims_KR_Warning_400_KS_StartValue_200()";

      // The level check keeps the trace call off the normal path when tracing is disabled. The
      // same applies to the string concatenation in the exit record.
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Obtain a copy of the KPI Bean if not already obtained this invocation
      if (K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_Florida_Claims();
         // The flag is cleared only after the refresh returns. If the refresh throws, the flag
         // stays true and the next getter tries the refresh again.
         K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
      }

      // Obtain the specified KpiRangeBean (ranges defined only as part of a KPI)
      KpiRangeBean kpiRangeBean = null;
      // This dereference relies on the refresh having left a non-null bean in the field.
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Florida_ClaimsKpiBean.getKpiRangeBeans();
      // The labelled block lets break LOOP leave the for loop and the null check together. The
      // first bean whose id matches wins, and later duplicates are ignored. A null or empty list
      // leaves kpiRangeBean null and takes the error path below.
      LOOP: {
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
               // The match is an exact, case-sensitive comparison against the full range id path.
               // It does not use the short range name passed to the execution information below.
               if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Florida_Claims/warning"))
               {
                  kpiRangeBean = currentKpiRangeBean;

                  // if the KPI Range Bean was found, break out
                  break LOOP;
               }
            }
         }

      }

      // If the specified KPI Range Bean cannot be accessed, then indicate that an unexpected runtime error occurred.
      if (kpiRangeBean == null)
      {
         // Both the KPI id and the KPI name are passed as Ratio_Florida_Claims. The range
         // execution information below wraps this so the handler can report which KPI and which
         // range failed.
         KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                  "Ratio_Florida_Claims");        
         // The short range name warning is used here, while the lookup above matched the full path
         // /ProcessClaim/Ratio_Florida_Claims/warning.
         KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
               "warning", // Range id is warning
               "warning"); // Range name is warning

         // Here the exception is created rather than caught. It carries the message into the
         // handler and into the thrown StopFurtherExecutionException.
         KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");

         // Handle the exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);

         // The missing-range path always ends by throwing StopFurtherExecutionException after the
         // handler runs, so a caller never receives a value for a range the bean does not define.
         throw new StopFurtherExecutionException(kae);
      }
      else
      {

         // Set up to return the value retrieved from the KPI Range Bean
         XsDecimal ret = null;

         BigDecimal value = null;

         // obtain KPI Range value
         value = kpiRangeBean.getStartValue();

         // If the Range value was received, then convert it to XSDecimal form
         if (value != null)
         {
            // Log boundary value received when trace is enabled
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            // convert the boundary value to XS:Decimal form
            ret = new XsDecimal(value);
         }
         else
         { // Received null KPI Range value, indicate this as an error

            // Unlike the missing-range path, nothing is thrown here. If the handler returns
            // normally, ret stays null and the method returns null to its caller.
            KPIExecutionInformation execInfo = 
               new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                     "Ratio_Florida_Claims");            
            KpiAccessException kae = new KpiAccessException("KPI range value was null");

            // Handle the exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
         }

         // When the range value was null, ret is still null here and the exit trace records
         // Exit:null.
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

         return ret;
      }
   }

   /*
    * Compute the RTCA_Transaction_KPI output value K_Ratio_Florida_Claims_KR_Warning_400_ES_EndValue_200, 
    * which is the End value associated with range /ProcessClaim/Ratio_Florida_Claims/warning
    * associated with KPI bean /ProcessClaim/Ratio_Florida_Claims of region RTCA_Transaction_KPI_Context.
    * 
    * This method follows the logic described below:
    * Get the KPI Bean
    * Interrogate the KPI Bean for its KPI Range beans
    * If the name of the KPI Range Bean matches the specified Range, return its End value
    * If not, indicate that the End value is not available
    * 
    * @return XsDecimal			KPI Range End value associated with KPI=Ratio_Florida_Claims KPI Range=warning			
    * @throws OMRuntimeException
    *
    */
   public XsDecimal getK_Ratio_Florida_Claims_KR_Warning_400_ES_EndValue_200() throws OMRuntimeException
   {
      final String METHOD = "getK_Ratio_Florida_Claims_KR_Warning_400_ES_EndValue_200()";

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Obtain a copy of the KPI Bean if not already obtained this invocation
      if (K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh)
      {
         // Refreshes the Florida bean only if no earlier getter in this instance has already done
         // so. The warning and attention getters share one flag and one cached bean.
         refreshK_Ratio_Florida_Claims();
         K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
      }

      // Obtain the specified KpiRangeBean (ranges defined only as part of a KPI)
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Florida_ClaimsKpiBean.getKpiRangeBeans();
      LOOP: {
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
               // Same lookup as the warning start value. Only the getEndValue call below differs.
               if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Florida_Claims/warning"))
               {
                  kpiRangeBean = currentKpiRangeBean;

                  // if the KPI Range Bean was found, break out
                  break LOOP;
               }
            }
         }

      }

      // If the specified KPI Range Bean cannot be accessed, then indicate that an unexpected runtime error occurred.
      if (kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                  "Ratio_Florida_Claims");        
         KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
               "warning", // Range id is warning
               "warning"); // Range name is warning

         KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");

         // Handle the exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);

         // As with the start value, a missing range always stops execution here instead of
         // returning null.
         throw new StopFurtherExecutionException(kae);
      }
      else
      {

         // Set up to return the value retrieved from the KPI Range Bean
         XsDecimal ret = null;

         BigDecimal value = null;

         // obtain KPI Range value
         value = kpiRangeBean.getEndValue();

         // If the Range value was received, then convert it to XSDecimal form
         if (value != null)
         {
            // Log boundary value received when trace is enabled
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            // convert the boundary value to XS:Decimal form
            ret = new XsDecimal(value);
         }
         else
         { // Received null KPI Range value, indicate this as an error

            // A null end value is reported but not thrown here, so the method can return null.
            KPIExecutionInformation execInfo = 
               new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                     "Ratio_Florida_Claims");            
            KpiAccessException kae = new KpiAccessException("KPI range value was null");

            // Handle the exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
         }

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

         return ret;

      }
   }

   /*
    * Compute the RTCA_Transaction_KPI output value K_Ratio_Florida_Claims_KR_Attention_402_KS_StartValue_201, 
    * which is the start value associated with range /ProcessClaim/Ratio_Florida_Claims/attention
    * associated with KPI bean /ProcessClaim/Ratio_Florida_Claims of region RTCA_Transaction_KPI_Context.
    * 
    * This method follows the logic described below:
    * Get the KPI Bean
    * Interrogate the KPI Bean for its KPI Range beans
    * If the name of the KPI Range Bean matches the specified Range, return its start value
    * If not, indicate that the start value is not available
    * 
    * @return XsDecimal			KPI Range start value associated with KPI=Ratio_Florida_Claims KPI Range=attention			
    * @throws OMRuntimeException
    *
    */
   public XsDecimal getK_Ratio_Florida_Claims_KR_Attention_402_KS_StartValue_201() throws OMRuntimeException
   {
      final String METHOD = "getK_Ratio_Florida_Claims_KR_Attention_402_KS_StartValue_201()";

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Obtain a copy of the KPI Bean if not already obtained this invocation
      if (K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_Florida_Claims();
         K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
      }

      // Obtain the specified KpiRangeBean (ranges defined only as part of a KPI)
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Florida_ClaimsKpiBean.getKpiRangeBeans();
      LOOP: {
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
               // Matches the attention range by its full path. Start and end values for this range
               // are read from the same cached bean as the warning range.
               if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Florida_Claims/attention"))
               {
                  kpiRangeBean = currentKpiRangeBean;

                  // if the KPI Range Bean was found, break out
                  break LOOP;
               }
            }
         }

      }

      // If the specified KPI Range Bean cannot be accessed, then indicate that an unexpected runtime error occurred.
      if (kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                  "Ratio_Florida_Claims");        
         KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
               "attention", // Range id is attention
               "attention"); // Range name is attention

         KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");

         // Handle the exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);

         // A missing attention range stops execution after the handler has reported it.
         throw new StopFurtherExecutionException(kae);
      }
      else
      {

         // Set up to return the value retrieved from the KPI Range Bean
         XsDecimal ret = null;

         BigDecimal value = null;

         // obtain KPI Range value
         value = kpiRangeBean.getStartValue();

         // If the Range value was received, then convert it to XSDecimal form
         if (value != null)
         {
            // Log boundary value received when trace is enabled
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            // convert the boundary value to XS:Decimal form
            ret = new XsDecimal(value);
         }
         else
         { // Received null KPI Range value, indicate this as an error

            // A null attention start value is reported, and the method returns null if the handler
            // returns.
            KPIExecutionInformation execInfo = 
               new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                     "Ratio_Florida_Claims");            
            KpiAccessException kae = new KpiAccessException("KPI range value was null");

            // Handle the exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
         }

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

         return ret;

      }
   }

   /*
    * Compute the RTCA_Transaction_KPI output value K_Ratio_Florida_Claims_KR_Attention_402_ES_EndValue_201, 
    * which is the End value associated with range /ProcessClaim/Ratio_Florida_Claims/attention
    * associated with KPI bean /ProcessClaim/Ratio_Florida_Claims of region RTCA_Transaction_KPI_Context.
    * 
    * This method follows the logic described below:
    * Get the KPI Bean
    * Interrogate the KPI Bean for its KPI Range beans
    * If the name of the KPI Range Bean matches the specified Range, return its End value
    * If not, indicate that the End value is not available
    * 
    * @return XsDecimal			KPI Range End value associated with KPI=Ratio_Florida_Claims KPI Range=attention			
    * @throws OMRuntimeException
    *
    */
   public XsDecimal getK_Ratio_Florida_Claims_KR_Attention_402_ES_EndValue_201() throws OMRuntimeException
   {
      final String METHOD = "getK_Ratio_Florida_Claims_KR_Attention_402_ES_EndValue_201()";

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Obtain a copy of the KPI Bean if not already obtained this invocation
      if (K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_Florida_Claims();
         K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
      }

      // Obtain the specified KpiRangeBean (ranges defined only as part of a KPI)
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Florida_ClaimsKpiBean.getKpiRangeBeans();
      LOOP: {
         if (kpiRangeBeans != null)
         {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
               // Same attention lookup as the start value getter. Only the getEndValue call below
               // differs.
               if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Florida_Claims/attention"))
               {
                  kpiRangeBean = currentKpiRangeBean;

                  // if the KPI Range Bean was found, break out
                  break LOOP;
               }
            }
         }

      }

      // If the specified KPI Range Bean cannot be accessed, then indicate that an unexpected runtime error occurred.
      if (kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                  "Ratio_Florida_Claims");        
         KPIRangeExecutionInformation execInfo = 
            new KPIRangeExecutionInformation(kpiExecInfo, 
               "attention", // Range id is attention
               "attention"); // Range name is attention

         KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");

         // Handle the exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);

         // A missing attention range stops execution after the handler has reported it.
         throw new StopFurtherExecutionException(kae);
      }
      else
      {

         // Set up to return the value retrieved from the KPI Range Bean
         XsDecimal ret = null;

         BigDecimal value = null;

         // obtain KPI Range value
         value = kpiRangeBean.getEndValue();

         // If the Range value was received, then convert it to XSDecimal form
         if (value != null)
         {
            // Log boundary value received when trace is enabled
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            // convert the boundary value to XS:Decimal form
            ret = new XsDecimal(value);
         }
         else
         { // Received null KPI Range value, indicate this as an error

            // A null attention end value is reported, and the method returns null if the handler
            // returns.
            KPIExecutionInformation execInfo = 
               new KPIExecutionInformation(
                     getKPIContextDefinitionExecutionInformation(),
                     "Ratio_Florida_Claims", // target KPI name is Ratio_Florida_Claims
                     "Ratio_Florida_Claims");            
            KpiAccessException kae = new KpiAccessException("KPI range value was null");

            // Handle the exception
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                  getConfig(),
                  kae,
                  execInfo,
                  null,
                  getCurrentEvent(),
                  logger,
                  LOGGER_NAME);
         }

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

         return ret;

      }
   }

   /**
    * This method obtains a copy of the KPI Bean for Ratio_Minnesota_Claims KPI
    */
   public void refreshK_Ratio_Minnesota_Claims() throws OMRuntimeException
   {
      final String METHOD = "refreshK_Ratio_Minnesota_Claims() ";

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // re-obtain Current KPI Bean for the specified KPI
      try
      {
         // The current bean is handed to the KPI access layer, and the bean it returns replaces
         // the field. Before the first refresh the field is null. If the call throws, the
         // assignment does not happen and the field keeps its previous value.
         K_Ratio_Minnesota_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Minnesota_ClaimsKpiBean);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
      {
         // If the specified KPI Bean cannot be accessed, then indicate that an unexpected runtime error
         // occurred.
         KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Minnesota_Claims", // target KPI name is Ratio_Minnesota_Claims
                  "Ratio_Minnesota_Claims");

         // Handle the exception
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);

         // The caught exception is the SPI KpiAccessException. It goes to the handler first, then
         // is wrapped so execution stops with the original cause attached.
         throw new StopFurtherExecutionException(kae);
      }

      // A null result without an exception is treated like an access failure. After this method
      // returns normally, the field is always non-null.
      if (K_Ratio_Minnesota_ClaimsKpiBean == null)
      { // Signal exception if bean could not be accessed from the KPI API

         // If the specified KPI Bean cannot be accessed, then indicate that an unexpected runtime error occurred.
         KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Minnesota_Claims", // target KPI name is Ratio_Minnesota_Claims
                  "Ratio_Minnesota_Claims");

         // This is the server common KpiAccessException, not the SPI type caught above. Both go to
         // the same refresh-failure handler.
         KpiAccessException kae = new KpiAccessException("KPI Bean was null");

         // Handle the exception
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);

         throw new StopFurtherExecutionException(kae);
      }
      else
      {
         // Reached only when the refresh produced a non-null bean. It records the full KPI id
         // rather than the value.
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Ratio_Minnesota_Claims");
      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

   /*
    * Compute the RTCA_Transaction_KPI output value K_Ratio_Minnesota_Claims, 
    * which is the derived KPI value for KPI bean 
    * /ProcessClaim/Ratio_Minnesota_Claims of RTCA_Transaction_KPI_Context context.
    * 
    * @return XsDecimal		KPI value
    * @throws OMRuntimeException
    * 
    */
   public XsDecimal getK_Ratio_Minnesota_Claims() throws OMRuntimeException
   {
      final String METHOD = "getK_Ratio_Minnesota_Claims()";

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Obtain a copy of the KPI Bean if not already obtained this invocation
      if (K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh)
      {
         // Same refresh-once pattern as the Florida getters. The Minnesota bean is fetched at most
         // once until its flag is set true again, and a failed refresh leaves the flag set.
         refreshK_Ratio_Minnesota_Claims();
         K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
      }

      // Set up to return the value retrieved from the KPI Bean
      XsDecimal ret = null;

      // The field is non-null here, because a refresh that returns normally never leaves it null.
      BigDecimal value = null;

      // obtain KPI Value
      value = K_Ratio_Minnesota_ClaimsKpiBean.getKpiValue();

      // If the KPI Value was received, then convert it to XSDecimal form
      if (value != null)
      {
         // Log value received when trace is enabled
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

         // convert the KPI value to XSDecimal form
         ret = new XsDecimal(value);
      }
      else
      { // Received null KPI value, indicate this as an error

         // As with a null range value, the handler is called but nothing is thrown here. The
         // method returns null if the handler returns.
         KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Minnesota_Claims", // target KPI name is Ratio_Minnesota_Claims
                  "Ratio_Minnesota_Claims");

         KpiAccessException kae = new KpiAccessException("KPI value was null");

         // Handle the exception
         MCExceptionHandler.handleKpiValueNullThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);

      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      return ret;
   }

   /*
    * Compute the RTCA_Transaction_KPI output value K_Ratio_Minnesota_Claims_Target_93, 
    * which is the Target KPI Value associated with KPI bean 
    * /ProcessClaim/Ratio_Minnesota_Claims of RTCA_Transaction_KPI_Context context.
    * 
    * @return XsDecimal		Target KPI value
    * @throws OMRuntimeException
    * 
    */
   public XsDecimal getK_Ratio_Minnesota_Claims_Target_93() throws OMRuntimeException
   {
      final String METHOD = "getK_Ratio_Minnesota_Claims_Target_93()";

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Obtain a copy of the KPI Bean if not already obtained this invocation
      if (K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_Minnesota_Claims();
         K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
      }

      // Set up to return the value retrieved from the KPI Bean
      XsDecimal ret = null;

      // Target and KPI value come from the same cached bean, so both reflect the same refresh.
      BigDecimal value = null;

      // obtain KPI Target value
      value = K_Ratio_Minnesota_ClaimsKpiBean.getTarget();

      // If the KPI Target value was received, then convert it to XSDecimal form
      if (value != null)
      {
         // Log boundary value received when trace is enabled
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

         // convert the boundary value to XSDecimal form
         ret = new XsDecimal(value);
      }
      else
      { // Received null target value, indicate this as an error

         // A missing target is reported through the target-value handler. The method returns null
         // if that handler returns normally.
         KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(
                  getKPIContextDefinitionExecutionInformation(),
                  "Ratio_Minnesota_Claims", // target KPI name is Ratio_Minnesota_Claims
                  "Ratio_Minnesota_Claims");            
         KpiAccessException kae = new KpiAccessException("KPI target value was null");
         // Handle the exception
         MCExceptionHandler.handleKpiTargetValueNullThrowable(
               getConfig(),
               kae,
               execInfo,
               null,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      return ret;
   }
}
