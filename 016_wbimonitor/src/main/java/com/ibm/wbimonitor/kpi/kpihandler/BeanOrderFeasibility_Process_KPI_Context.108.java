/*
 * Serves KPI values for a monitor-model context by caching one KpiBean per KPI and filling it
 * lazily through a KpiAccess service. Each getter checks its KPI's needs-refresh flag, runs the
 * matching refresh method on the first call, and then reads the bean's BigDecimal value and wraps
 * it in an XsDecimal. Each refresh method passes the current bean to
 * kpiAccess.refreshKpiValueTargetRanges and keeps the bean that comes back. If that call throws or
 * returns null, the failure goes to MCExceptionHandler and becomes a
 * StopFurtherExecutionException. A null KPI value goes to the same handler, and if the handler
 * returns, the getter returns null. The shared kpiAccess field must be set before any refresh
 * runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared
 * here; the unqualified calls below reach them through inheritance, and they supply the context
 * passed to every error report.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context implements
        OrderFeasibility_Process_KPI_Context
{

   /**
    * Holds the runtime class name, so a subclass instance logs under its own name. Only the FINER
    * detail messages use it; entry and exit traces use LOGGER_NAME instead.
    */
   private final String CLASSNAME = this.getClass().getName();

   /**
    * Passed as the source-class argument of the entry and exit traces and as the last argument of
    * each MCExceptionHandler call, so the handler logs under the same name.
    */
   private String LOGGER_NAME="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";;

   /**
    * A single static logger is shared by all instances. The second argument names the resource
    * bundle the logger uses for localized runtime messages.
    */
   private static Logger logger =
      Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Starts as null and is never assigned in this class. A refresh method called before something
    * sets it fails with a NullPointerException, which none of the catch blocks below handle.
    */
   protected KpiAccess kpiAccess = null;

   /**
    * Cached bean for the MI percentage KPI. It stays null until the first getK_DSL_MI_Percentage
    * call triggers a refresh, and the getter dereferences it without a null check.
    */
   private KpiBean K_DSL_MI_PercentageKpiBean = null;
   /**
    * True until the first successful refresh. It is cleared only after the refresh returns
    * normally, so a refresh that throws leaves it true and the next get retries.
    */
   private Boolean K_DSL_MI_PercentageKpiBeanNeedsRefresh = true;

   /**
    * Replaced, not updated in place, by refreshK_DSL_MA_Orders with whatever kpiAccess returns.
    * The first refresh passes in the initial null.
    */
   private KpiBean K_DSL_MA_OrdersKpiBean = null;
   /**
    * Read and cleared only by getK_DSL_MA_Orders. Calling refreshK_DSL_MA_Orders directly does not
    * change it.
    */
   private Boolean K_DSL_MA_OrdersKpiBeanNeedsRefresh = true;

   /**
    * Replaced on each call to refreshK_DSL_MA_Percentage and read by getK_DSL_MA_Percentage.
    */
   private KpiBean K_DSL_MA_PercentageKpiBean = null;
   /**
    * Same lazy-refresh rule as the other flags: it starts true and becomes false after the first
    * getter call that refreshes without an exception.
    */
   private Boolean K_DSL_MA_PercentageKpiBeanNeedsRefresh = true;

   /**
    * Replaced on each call to refreshK_DSL_MD_Orders and read by getK_DSL_MD_Orders.
    */
   private KpiBean K_DSL_MD_OrdersKpiBean = null;
   /**
    * Cleared by getK_DSL_MD_Orders once its first refresh succeeds.
    */
   private Boolean K_DSL_MD_OrdersKpiBeanNeedsRefresh = true;

   /**
    * Replaced on each call to refreshK_DSL_MD_Percentage and read by getK_DSL_MD_Percentage.
    */
   private KpiBean K_DSL_MD_PercentageKpiBean = null;
   /**
    * Cleared by getK_DSL_MD_Percentage once its first refresh succeeds.
    */
   private Boolean K_DSL_MD_PercentageKpiBeanNeedsRefresh = true;

   /**
    * Filled only by refreshK_DSL_ME_Orders. No needs-refresh flag accompanies it, so each call to
    * that method fetches again.
    */
   private KpiBean K_DSL_ME_OrdersKpiBean = null;
   
   
   /**
    * Returns the MI percentage KPI as an XsDecimal. The bean is loaded on the first call and
    * reused on later calls. It returns null when the bean holds no value and the exception handler
    * does not throw.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_MI_Percentage() throws OMRuntimeException
   {
      final String METHOD = "getK_DSL_MI_Percentage()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // On the first call the flag is true, so the refresh runs and the cached bean is filled. On
      // the second call the flag is false and the cached bean is read with no call to kpiAccess.
      if (this.K_DSL_MI_PercentageKpiBeanNeedsRefresh)
      {
         this.refreshK_DSL_MI_Percentage();
         // Reached only if the refresh did not throw, which keeps a failed load from being treated
         // as cached.
         this.K_DSL_MI_PercentageKpiBeanNeedsRefresh = false;
      }

      // Stays null on the null-value path, which is what the method returns when the handler does
      // not throw.
      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

      // retrive the value from the Bean
      java.math.BigDecimal value = null;
      // No null check on the bean: this relies on the refresh above having stored a non-null bean,
      // which the refresh methods in this class enforce by throwing otherwise.
      value = this.K_DSL_MI_PercentageKpiBean.getKpiValue();
      // A bean with no value is treated as a reportable condition rather than as zero. The result
      // is not wrapped and stays null.
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         // A value of 12.5 from the bean becomes an XsDecimal wrapping 12.5. The BigDecimal is
         // handed over directly.
         ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
      }
      else
      {
         // Pairs the KPI's display name with its identifier so the handler can tell which KPI had
         // no value.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MI Percentage", "DSL_MI_Percentage" );
         KpiAccessException t = new KpiAccessException("KPI value was null");
         // The fourth argument is passed as null on every handler call in this class. Whether this
         // call throws or only logs is decided inside MCExceptionHandler, so execution may
         // continue to the exit trace.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                               t,
                                                               execInfo,
                                                               null,
                                                               this.getCurrentEvent(),
                                                               logger,
                                                               LOGGER_NAME);
      }

      // The exit trace shows the result, including "Exit:null" on the no-value path.
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }
   
   
   /**
    * Fetches a fresh MA orders bean from kpiAccess and replaces the cached one. Any failure is
    * reported and then stops execution with StopFurtherExecutionException, so a normal return
    * means the cached bean is non-null.
    */
   public void refreshK_DSL_MA_Orders() throws OMRuntimeException
   {
      final String METHOD = "refreshK_DSL_MA_Orders() ";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Only the SPI KpiAccessException is caught here. Other runtime exceptions from kpiAccess,
      // such as a NullPointerException when it is unset, propagate unchanged.
      try
      {
         // The old bean goes in and the refreshed bean comes back. On the first call the argument
         // is the initial null.
         K_DSL_MA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MA_OrdersKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
      {
         // This execution info is built only on the failure path, so the success path allocates
         // nothing extra.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MA Orders" , "DSL_MA_Orders");
         // The failure is reported before the throw, so the handler records it even though the
         // method then aborts.
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
         // The original SPI exception is wrapped as the cause. The cached field keeps its previous
         // value because the assignment never completed.
         throw new StopFurtherExecutionException(e);
      }

      // kpiAccess can return null without throwing, which is treated as the same refresh failure.
      // Without this check the getter would fail later with a NullPointerException on getKpiValue.
      if (K_DSL_MA_OrdersKpiBean == null)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MA Orders" , "DSL_MA_Orders");
         // A server-side KpiAccessException is built from the message text alone, since no
         // underlying exception exists here. It is a different type from the one caught above.
         KpiAccessException t = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        t,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME );
         // The cached field is already null at this point, but throwing prevents the getter from
         // clearing its needs-refresh flag.
         throw new StopFurtherExecutionException(t);
      }

      // logging
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "DSL_MA_Orders");

   // The exit trace is logged only on success; both failure paths leave by throwing before this
   // line.
   if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   
   /**
    * Returns the MA orders KPI in the same way as the MI percentage getter: a lazy first refresh,
    * then the bean's value wrapped as an XsDecimal, or null after a reported null value.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_MA_Orders() throws OMRuntimeException
   {
      final String METHOD = "getK_DSL_MA_Orders()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Only this getter reads the flag, so refreshK_DSL_MA_Orders called from elsewhere leaves
      // the first getter call still to trigger its own refresh.
      if (this.K_DSL_MA_OrdersKpiBeanNeedsRefresh)
      {
         this.refreshK_DSL_MA_Orders();
         // Placed after the refresh so that a StopFurtherExecutionException keeps the flag true.
         this.K_DSL_MA_OrdersKpiBeanNeedsRefresh = false;
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

      // retrive the value from the Bean
      java.math.BigDecimal value = null;
      // Safe from null only because refreshK_DSL_MA_Orders throws rather than leave the bean null.
      value = this.K_DSL_MA_OrdersKpiBean.getKpiValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
      }
      else
      {
         // The display name and identifier match those used by refreshK_DSL_MA_Orders, so reports
         // from both refer to the same KPI.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MA Orders", "DSL_MA_Orders" );
         KpiAccessException t = new KpiAccessException("KPI value was null");
         // If the handler returns, ret is still null and is returned to the caller.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                               t,
                                                               execInfo,
                                                               null,
                                                               this.getCurrentEvent(),
                                                               logger,
                                                               LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }
   
   /**
    * Same contract as refreshK_DSL_MA_Orders, applied to the MA percentage bean.
    */
   public void refreshK_DSL_MA_Percentage() throws OMRuntimeException
   {
      final String METHOD = "refreshK_DSL_MA_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      try
      {
         // Stores the returned bean, which may be a different object from the one passed in.
         K_DSL_MA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MA_PercentageKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MA Percentage" , "DSL_MA_Percentage");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
         // The cause is kept so the caller can see the underlying access failure.
         throw new StopFurtherExecutionException(e);
      }

      // Turns a silent null result into the same stop-execution path as a thrown access failure.
      if (K_DSL_MA_PercentageKpiBean == null)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MA Percentage" , "DSL_MA_Percentage");
         KpiAccessException t = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        t,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME );
         // The needs-refresh flag in getK_DSL_MA_Percentage stays true after this throw.
         throw new StopFurtherExecutionException(t);
      }

      // logging
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "DSL_MA_Percentage");

   if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   
   /**
    * Getter for the MA percentage KPI. It refreshes on the first call only and reports a null
    * value instead of wrapping it.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_MA_Percentage() throws OMRuntimeException
   {
      final String METHOD = "getK_DSL_MA_Percentage()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // First call: true, so it refreshes and then clears the flag. Every later call skips
      // straight to reading the cached bean.
      if (this.K_DSL_MA_PercentageKpiBeanNeedsRefresh)
      {
         this.refreshK_DSL_MA_Percentage();
         this.K_DSL_MA_PercentageKpiBeanNeedsRefresh = false;
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

      // retrive the value from the Bean
      java.math.BigDecimal value = null;
      // The value is read from the cached bean without asking kpiAccess again, so after the first
      // load it reflects that load.
      value = this.K_DSL_MA_PercentageKpiBean.getKpiValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MA Percentage", "DSL_MA_Percentage" );
         KpiAccessException t = new KpiAccessException("KPI value was null");
         // No exception comes from this method itself on this path. Any exception is thrown by the
         // handler.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                               t,
                                                               execInfo,
                                                               null,
                                                               this.getCurrentEvent(),
                                                               logger,
                                                               LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }
   
   /**
    * Same contract as the other refresh methods, applied to the MD orders bean: replace the bean,
    * or report the failure and throw StopFurtherExecutionException.
    */
   public void refreshK_DSL_MD_Orders() throws OMRuntimeException
   {
      final String METHOD = "refreshK_DSL_MD_Orders() ";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      try
      {
         // The field is overwritten only when the call returns, so an exception leaves the
         // previous bean in place.
         K_DSL_MD_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MD_OrdersKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MD Orders" , "DSL_MD_Orders");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      // A null return is reported with a "KPI Bean was null" exception rather than the caught one.
      if (K_DSL_MD_OrdersKpiBean == null)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MD Orders" , "DSL_MD_Orders");
         KpiAccessException t = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        t,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME );
         throw new StopFurtherExecutionException(t);
      }

      // logging
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "DSL_MD_Orders");

   if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   
   /**
    * Getter for the MD orders KPI, with the same lazy-refresh and null-value handling as the other
    * getters.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_MD_Orders() throws OMRuntimeException
   {
      final String METHOD = "getK_DSL_MD_Orders()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Triggers refreshK_DSL_MD_Orders only while the flag is still true.
      if (this.K_DSL_MD_OrdersKpiBeanNeedsRefresh)
      {
         this.refreshK_DSL_MD_Orders();
         this.K_DSL_MD_OrdersKpiBeanNeedsRefresh = false;
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

      // retrive the value from the Bean
      java.math.BigDecimal value = null;
      // Relies on the refresh having produced a non-null bean. A bean left null by an unset flag
      // would fail here.
      value = this.K_DSL_MD_OrdersKpiBean.getKpiValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MD Orders", "DSL_MD_Orders" );
         KpiAccessException t = new KpiAccessException("KPI value was null");
         // Reports a missing value. When the handler returns, the method returns null.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                               t,
                                                               execInfo,
                                                               null,
                                                               this.getCurrentEvent(),
                                                               logger,
                                                               LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }
   
   /**
    * Same contract as the other refresh methods, applied to the MD percentage bean.
    */
   public void refreshK_DSL_MD_Percentage() throws OMRuntimeException
   {
      final String METHOD = "refreshK_DSL_MD_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      try
      {
         // The previous bean is given to kpiAccess, and the value and target ranges come back in
         // the returned bean.
         K_DSL_MD_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MD_PercentageKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MD Percentage" , "DSL_MD_Percentage");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      // Guards the getter's later dereference by refusing to return with a null bean.
      if (K_DSL_MD_PercentageKpiBean == null)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL MD Percentage" , "DSL_MD_Percentage");
         KpiAccessException t = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        t,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME );
         throw new StopFurtherExecutionException(t);
      }

      // logging
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "DSL_MD_Percentage");

   if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   
   /**
    * Getter for the MD percentage KPI. It refreshes lazily once and returns the value as an
    * XsDecimal, or null after a reported null value.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_MD_Percentage() throws OMRuntimeException
   {
      final String METHOD = "getK_DSL_MD_Percentage()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // A refresh failure propagates from here as StopFurtherExecutionException, and the flag is
      // not cleared.
      if (this.K_DSL_MD_PercentageKpiBeanNeedsRefresh)
      {
         this.refreshK_DSL_MD_Percentage();
         this.K_DSL_MD_PercentageKpiBeanNeedsRefresh = false;
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

      // retrive the value from the Bean
      java.math.BigDecimal value = null;
      // Read from the bean cached by the first successful refresh.
      value = this.K_DSL_MD_PercentageKpiBean.getKpiValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MD Percentage", "DSL_MD_Percentage" );
         KpiAccessException t = new KpiAccessException("KPI value was null");
         // The same handler and arguments as the other getters, with this KPI's name and
         // identifier in the execution info.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                               t,
                                                               execInfo,
                                                               null,
                                                               this.getCurrentEvent(),
                                                               logger,
                                                               LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }
   
   /**
    * Refreshes the ME orders bean with the same failure handling as the other refresh methods. No
    * getter in this class calls it, so it runs only when invoked directly.
    */
   public void refreshK_DSL_ME_Orders() throws OMRuntimeException
   {
      final String METHOD = "refreshK_DSL_ME_Orders() ";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      try
      {
         // Each call asks kpiAccess again, because no needs-refresh flag guards this bean.
         K_DSL_ME_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_ME_OrdersKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL ME Orders" , "DSL_ME_Orders");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      // A null result is reported and then aborts execution, just like a thrown access failure.
      if (K_DSL_ME_OrdersKpiBean == null)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            "DSL ME Orders" , "DSL_ME_Orders");
         KpiAccessException t = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                        t,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME );
         // Stops further execution and wraps the locally built exception as the cause.
         throw new StopFurtherExecutionException(t);
      }

      // logging
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/" + "DSL_ME_Orders");

   // Reached only after a successful refresh that produced a non-null bean.
   if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   

}
