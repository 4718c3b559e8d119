/*
 * Serves decimal KPI values for a monitor model's KPI context by reading them from KPI beans that
 * a KpiAccess supplies. Each getter shown calls its matching refresh method on its first call,
 * clears its NeedsRefresh flag only after that refresh returns, then reads the bean's BigDecimal
 * value and wraps it in an XsDecimal. Each refresh method hands the current bean to
 * kpiAccess.refreshKpiValueTargetRanges and keeps the bean it gets back. It turns an access
 * exception or a null bean into a report to MCExceptionHandler followed by
 * StopFurtherExecutionException. kpiAccess starts null, so it must be assigned before any refresh
 * runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Provides KPI values for the order feasibility process, refreshing each
 * KPI bean lazily on first access.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
   /**
    * Runtime class name, used as the source-class argument of the FINER value and refresh
    * messages; if this class is subclassed, it holds the subclass name.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Source-class label for the FINEST entry and exit traces; it is also passed to
    * MCExceptionHandler with every error report, so handler output and traces share one label.
    */
   private String LOGGER_NAME =
      "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
   /**
    * One static logger shared by all instances, bound to the runtime message bundle; every log
    * call below first checks isLoggable so that message strings are only built when the level is
    * enabled.
    */
   private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Source of every bean refresh; it is null until set from outside the code shown here, and a
    * refresh that runs while it is null fails with a NullPointerException rather than through
    * MCExceptionHandler.
    */
   protected KpiAccess kpiAccess = null;

   /**
    * Holds the ME Orders bean; it stays null until a refresh stores the bean that the access layer
    * returns.
    */
   private KpiBean K_DSL_ME_OrdersKpiBean = null;
   /**
    * Boxed flag that starts true and is unboxed in the getter's if test; the shown code assigns it
    * only true or false, so the unboxing cannot meet null here.
    */
   private Boolean K_DSL_ME_OrdersKpiBeanNeedsRefresh = true;

   private KpiBean K_DSL_ME_PercentageKpiBean = null;
   private Boolean K_DSL_ME_PercentageKpiBeanNeedsRefresh = true;

   private KpiBean K_DSL_LA_OrdersKpiBean = null;
   private Boolean K_DSL_LA_OrdersKpiBeanNeedsRefresh = true;

   private KpiBean K_DSL_LA_PercentageKpiBean = null;
   private Boolean K_DSL_LA_PercentageKpiBeanNeedsRefresh = true;

   private KpiBean K_DSL_KY_OrdersKpiBean = null;
   private Boolean K_DSL_KY_OrdersKpiBeanNeedsRefresh = true;

   /**
    * Written only by refreshK_DSL_KY_Percentage, which overwrites it with the bean that the access
    * layer returns.
    */
   private KpiBean K_DSL_KY_PercentageKpiBean = null;

   /**
    * Returns the ME Orders value as an XsDecimal: for example, a bean value of 42.5 comes back as
    * an XsDecimal wrapping 42.5, and a null bean value comes back as null if the handler returns
    * normally.
    */
   public XsDecimal getK_DSL_ME_Orders() throws OMRuntimeException {
      final String METHOD = "getK_DSL_ME_Orders()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      // The flag is cleared only after the refresh returns normally; if the refresh throws, the
      // flag stays true and the next call tries the refresh again.
      if (K_DSL_ME_OrdersKpiBeanNeedsRefresh) {
         refreshK_DSL_ME_Orders();
         // From here on, calls skip the refresh and read the same bean object, so they see the
         // value it held after its last refresh.
         K_DSL_ME_OrdersKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal value = null;
      // Relies on the refresh having left a non-null bean, because a null bean result makes the
      // refresh throw before this line is reached.
      value = K_DSL_ME_OrdersKpiBean.getKpiValue();
      // A null value is not thrown here; the else branch reports it and leaves ret null.
      if (null != value) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      }
      else {
         // Packs the context definition's execution details with the KPI's display name and id so
         // that the handler can say which KPI had no value.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL ME Orders", "DSL_ME_Orders");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         // The result depends on the handler: if it returns normally, the method continues and
         // returns null, so callers must allow for a null XsDecimal.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
      }
      // Either the wrapped value or null; the exit trace above logs whichever it is.
      return ret;
   }

   /**
    * Reloads the ME Percentage bean through kpiAccess and keeps the returned bean in the field. On
    * the first call the field still holds its initial null, and that null is what gets passed.
    */
   public void refreshK_DSL_ME_Percentage() throws OMRuntimeException {
      final String METHOD = "refreshK_DSL_ME_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      try {
         // The field is replaced by the returned object, not updated in place, so later getters
         // read whatever bean this call returns.
         K_DSL_ME_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_ME_PercentageKpiBean);
      }
      catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
         // The catch names the spi KpiAccessException in full, because the simple name
         // KpiAccessException in this file refers to the imported server-side class, which is a
         // different type.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL ME Percentage", "DSL_ME_Percentage");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Throwing after the report stops the caller; the getter never clears its flag or reads
         // the bean.
         throw new StopFurtherExecutionException(e);
      }
      // A null bean is treated the same way as an access failure, which guarantees that the
      // getters never dereference a null bean after a successful refresh.
      if (K_DSL_ME_PercentageKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL ME Percentage", "DSL_ME_Percentage");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      // Reached only with a non-null bean; the message names the KPI by its model path.
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_ME_Percentage");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
      }
   }

   /**
    * Same steps as the ME Orders getter, for the ME Percentage bean: refresh once, read the value,
    * wrap it, or report null and return null.
    */
   public XsDecimal getK_DSL_ME_Percentage() throws OMRuntimeException {
      final String METHOD = "getK_DSL_ME_Percentage()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      // On the first call refreshK_DSL_ME_Percentage runs; if it throws
      // StopFurtherExecutionException the flag remains true.
      if (K_DSL_ME_PercentageKpiBeanNeedsRefresh) {
         refreshK_DSL_ME_Percentage();
         K_DSL_ME_PercentageKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal value = null;
      // The bean is non-null here, because the refresh either stored one or threw.
      value = K_DSL_ME_PercentageKpiBean.getKpiValue();
      if (null != value) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      }
      else {
         // Identifies the percentage KPI to the null-value handler by its display name and id.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL ME Percentage", "DSL_ME_Percentage");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
      }
      return ret;
   }

   /**
    * Refresh for the LA Orders bean; it follows the same order as the other refresh methods:
    * fetch, check for an exception, check for a null bean, then trace.
    */
   public void refreshK_DSL_LA_Orders() throws OMRuntimeException {
      final String METHOD = "refreshK_DSL_LA_Orders() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      try {
         // Passes the bean that is currently held (null before the first refresh) and keeps the
         // result.
         K_DSL_LA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_LA_OrdersKpiBean);
      }
      catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL LA Orders", "DSL_LA_Orders");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      // Caught here, a null bean result is reported and stops execution, so getK_DSL_LA_Orders can
      // read the bean without a null check.
      if (K_DSL_LA_OrdersKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL LA Orders", "DSL_LA_Orders");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_LA_Orders");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
      }
   }

   /**
    * LA Orders getter; the first call triggers refreshK_DSL_LA_Orders, and later calls reuse the
    * stored bean.
    */
   public XsDecimal getK_DSL_LA_Orders() throws OMRuntimeException {
      final String METHOD = "getK_DSL_LA_Orders()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      // Clearing the flag happens only after a normal return from the refresh, so a failed refresh
      // is retried on the next call.
      if (K_DSL_LA_OrdersKpiBeanNeedsRefresh) {
         refreshK_DSL_LA_Orders();
         K_DSL_LA_OrdersKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal value = null;
      // A null return from getKpiValue leads to the handler branch below and not to an exception
      // here.
      value = K_DSL_LA_OrdersKpiBean.getKpiValue();
      if (null != value) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      }
      else {
         // Reports the missing value with the LA Orders name and id; the method then returns null
         // unless the handler throws.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL LA Orders", "DSL_LA_Orders");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
      }
      return ret;
   }

   /**
    * LA Percentage refresh; its failure paths match the others: the handler is told first, then
    * StopFurtherExecutionException wraps the cause.
    */
   public void refreshK_DSL_LA_Percentage() throws OMRuntimeException {
      final String METHOD = "refreshK_DSL_LA_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      try {
         // The returned bean replaces the stored one; a null return is caught by the check below.
         K_DSL_LA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_LA_PercentageKpiBean);
      }
      catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL LA Percentage", "DSL_LA_Percentage");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      // Without this check, getK_DSL_LA_Percentage would hit a NullPointerException when it read
      // the value.
      if (K_DSL_LA_PercentageKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL LA Percentage", "DSL_LA_Percentage");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_LA_Percentage");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
      }
   }

   /**
    * LA Percentage getter: refresh on first use, then convert the bean's BigDecimal to an
    * XsDecimal, or report it and return null when the value is missing.
    */
   public XsDecimal getK_DSL_LA_Percentage() throws OMRuntimeException {
      final String METHOD = "getK_DSL_LA_Percentage()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      // The first call refreshes; a refresh that throws leaves the flag set so that the next call
      // retries it.
      if (K_DSL_LA_PercentageKpiBeanNeedsRefresh) {
         refreshK_DSL_LA_Percentage();
         K_DSL_LA_PercentageKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal value = null;
      // Reads the value from whichever bean the last successful refresh stored.
      value = K_DSL_LA_PercentageKpiBean.getKpiValue();
      if (null != value) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      }
      else {
         // Identifies the LA Percentage KPI for the null-value report.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL LA Percentage", "DSL_LA_Percentage");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
      }
      return ret;
   }

   /**
    * KY Orders refresh; a thrown spi access exception and a null returned bean both end in
    * StopFurtherExecutionException after the handler is called.
    */
   public void refreshK_DSL_KY_Orders() throws OMRuntimeException {
      final String METHOD = "refreshK_DSL_KY_Orders() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      try {
         // Before the first refresh the field is null, and that null is what gets passed.
         K_DSL_KY_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_KY_OrdersKpiBean);
      }
      catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Orders", "DSL_KY_Orders");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      // Guards getK_DSL_KY_Orders against reading a null bean.
      if (K_DSL_KY_OrdersKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Orders", "DSL_KY_Orders");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_KY_Orders");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
      }
   }

   /**
    * KY Orders getter: for example, if the bean holds 7, the first call refreshes and returns an
    * XsDecimal of 7, and a second call skips the refresh and reads the same bean.
    */
   public XsDecimal getK_DSL_KY_Orders() throws OMRuntimeException {
      final String METHOD = "getK_DSL_KY_Orders()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      // The flag is cleared only after refreshK_DSL_KY_Orders returns without throwing.
      if (K_DSL_KY_OrdersKpiBeanNeedsRefresh) {
         refreshK_DSL_KY_Orders();
         K_DSL_KY_OrdersKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal value = null;
      // Safe to dereference, because the refresh guarantees a non-null bean or throws.
      value = K_DSL_KY_OrdersKpiBean.getKpiValue();
      if (null != value) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      }
      else {
         // Reports the missing KY Orders value; if the handler returns, ret stays null and is
         // returned.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Orders", "DSL_KY_Orders");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
      }
      return ret;
   }

   /**
    * Refreshes the KY Percentage bean; the failure handling matches the other refresh methods.
    */
   public void refreshK_DSL_KY_Percentage() throws OMRuntimeException {
      final String METHOD = "refreshK_DSL_KY_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
      }
      try {
         // Stores the bean that the access layer returns, whether or not it is the same object
         // that was passed in.
         K_DSL_KY_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_KY_PercentageKpiBean);
      }
      catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Percentage", "DSL_KY_Percentage");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      // A null result is reported and converted to StopFurtherExecutionException, so the field is
      // non-null whenever this method returns.
      if (K_DSL_KY_PercentageKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL KY Percentage", "DSL_KY_Percentage");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      // Reached only after a non-null bean has been stored.
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_KY_Percentage");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
      }
   }

}
