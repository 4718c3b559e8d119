/*
 * Fetches KPI beans for a process context on first use, caches them per instance and returns their
 * values as decimals. Each getter checks its per-KPI flag and, while the flag is set, runs the
 * matching refresh routine. That routine replaces the cached bean with the one returned by
 * kpiAccess and only then is the flag cleared, so later calls reuse that bean. A refresh that
 * throws or yields a null bean is reported to the shared exception handler with the KPI's display
 * name and id, then aborts with StopFurtherExecutionException. A bean whose value is null goes to
 * a separate null-value handler instead. kpiAccess must be set before any getter or refresh runs,
 * because the refresh methods here dereference it.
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
 * Per-KPI state is a pair of fields, the cached bean and a flag that says whether it still has to
 * be fetched; the getters and refresh methods for one KPI touch only their own pair.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

  // Message helper objects
  private final String CLASSNAME = this.getClass().getName();
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
  /**
   * Shared by all instances and bound to a message resource bundle, so the handlers that receive
   * it can log keyed messages.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Must be assigned before the first getter or refresh call; the refresh methods call it without
   * a null check, so a null here ends in a NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Null until the first refresh replaces it with the bean from kpiAccess; the getter reads it
   * only after that refresh step.
   */
  private KpiBean K_Wireless_ND_OrdersKpiBean = null;
  /**
   * Boxed flag that starts true so the first getter call fetches the bean; it is unboxed in the
   * getter's if test.
   */
  private Boolean K_Wireless_ND_OrdersKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_ND_PercentageKpiBean = null;
  private Boolean K_Wireless_ND_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_CO_OrdersKpiBean = null;
  private Boolean K_Wireless_CO_OrdersKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_CO_PercentageKpiBean = null;
  private Boolean K_Wireless_CO_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_WY_OrdersKpiBean = null;
  private Boolean K_Wireless_WY_OrdersKpiBeanNeedsRefresh = true;
  /**
   * Filled by refreshK_Wireless_WY_Percentage, which also passes its current value to kpiAccess.
   */
  private KpiBean K_Wireless_WY_PercentageKpiBean = null;

  /**
   * Result example: a bean value of 120 comes back wrapped as an XsDecimal holding 120; a null
   * value yields null unless the null-value handler throws.
   */
  public XsDecimal getK_Wireless_ND_Orders() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_ND_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If this is the first time for this instance, run the
    // refresh routine
    if (K_Wireless_ND_OrdersKpiBeanNeedsRefresh) {
      // A refresh failure throws StopFurtherExecutionException here, which skips the next line, so
      // the flag stays true and the next call tries the fetch again.
      refreshK_Wireless_ND_Orders();
      // From now on this instance keeps the cached bean and stops fetching; a later reload happens
      // only if the public refresh method is called directly, and that does not touch this flag.
      K_Wireless_ND_OrdersKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // The bean is known to be non-null here: the refresh step throws rather than leave it null,
    // and the flag is cleared only after a refresh that succeeded.
    value = K_Wireless_ND_OrdersKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      // Wraps the BigDecimal unchanged, so scale and precision pass straight through to the
      // caller.
      ret = new XsDecimal(value);
    }
    else {
      // Labels the failure with the KPI's display name and its id, so the handler can report which
      // KPI had no value.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless ND Orders",
          "Wireless_ND_Orders" );
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Whether this call throws depends on the handler and its config; if it returns, ret is
      // still null and null is returned to the caller.
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
    }

    // The exit trace shows "Exit:null" when the value was missing and the handler let execution go
    // on.
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /**
   * Can be called on its own to reload the bean; it leaves the getter's flag as it is, so it works
   * both for the first fetch and for later reloads.
   */
  public void refreshK_Wireless_ND_Percentage() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_ND_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try {
      // The current bean, which is null before the first fetch, is handed to kpiAccess and the
      // field takes whatever comes back; the spi exception type is fully qualified because the
      // imported KpiAccessException is a different class.
      K_Wireless_ND_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_ND_PercentageKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless ND Percentage", 
          "Wireless_ND_Percentage");
      // The failure is reported first, so it is logged against the current event before execution
      // is stopped.
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Wrapping the cause halts further processing of this event; the getter never reaches its
      // flag reset or its bean read.
      throw new StopFurtherExecutionException(e);
    }
    // A null return without an exception is treated the same way as an access failure, which keeps
    // a null bean out of the field that the getter reads.
    if ( K_Wireless_ND_PercentageKpiBean == null ) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless ND Percentage", 
          "Wireless_ND_Percentage");
      // A new exception is created only to carry the "KPI Bean was null" message into the handler,
      // since no exception was thrown.
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // The bean is logged by its model path, not by its contents.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_ND_Percentage");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    return;
  }

  /**
   * Same lazy pattern as the other getters: refresh once, then read the cached bean's value, with
   * any number passing through unchanged.
   */
  public XsDecimal getK_Wireless_ND_Percentage() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_ND_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If this is the first time for this instance, run the
    // refresh routine
    if (K_Wireless_ND_PercentageKpiBeanNeedsRefresh) {
      // If this throws, the flag below stays true and the next call repeats the fetch.
      refreshK_Wireless_ND_Percentage();
      K_Wireless_ND_PercentageKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // This is the value cached by the last refresh; it is not re-read from the store on each call.
    value = K_Wireless_ND_PercentageKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless ND Percentage",
          "Wireless_ND_Percentage" );
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Reports the missing value under the "Wireless_ND_Percentage" id; execution goes on here
      // only if the handler returns.
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
          e,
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

  /**
   * Fetches the CO orders bean through kpiAccess and ends in StopFurtherExecutionException on an
   * access exception or a null bean.
   */
  public void refreshK_Wireless_CO_Orders() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_CO_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try {
      // The previous bean, or null on the first call, is passed in and replaced by the returned
      // one.
      K_Wireless_CO_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_CO_OrdersKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless CO Orders", 
          "Wireless_CO_Orders");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // A null result counts as a failure so that getK_Wireless_CO_Orders never dereferences a null
    // bean.
    if ( K_Wireless_CO_OrdersKpiBean == null ) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless CO Orders", 
          "Wireless_CO_Orders");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_CO_Orders");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    return;
  }

  /**
   * Fetches once per instance, then returns the cached CO orders value as an XsDecimal, or null if
   * the handler lets a null value through.
   */
  public XsDecimal getK_Wireless_CO_Orders() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_CO_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If this is the first time for this instance, run the
    // refresh routine
    if (K_Wireless_CO_OrdersKpiBeanNeedsRefresh) {
      // Runs before the flag reset, so a thrown failure leaves the KPI marked for another fetch.
      refreshK_Wireless_CO_Orders();
      K_Wireless_CO_OrdersKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // Reads from the bean cached by the refresh step.
    value = K_Wireless_CO_OrdersKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless CO Orders",
          "Wireless_CO_Orders" );
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
          e,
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

  /**
   * Same refresh contract as the other refresh methods, applied to the CO percentage bean.
   */
  public void refreshK_Wireless_CO_Percentage() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_CO_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try {
      K_Wireless_CO_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_CO_PercentageKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless CO Percentage", 
          "Wireless_CO_Percentage");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // The handler has already logged the failure; this throw is what stops the event's
      // processing.
      throw new StopFurtherExecutionException(e);
    }
    // Reached only when kpiAccess returned normally but gave back no bean.
    if ( K_Wireless_CO_PercentageKpiBean == null ) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless CO Percentage", 
          "Wireless_CO_Percentage");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_CO_Percentage");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    return;
  }

  /**
   * Lazy getter for the CO percentage value; the bean is fetched on the first call only.
   */
  public XsDecimal getK_Wireless_CO_Percentage() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_CO_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If this is the first time for this instance, run the
    // refresh routine
    if (K_Wireless_CO_PercentageKpiBeanNeedsRefresh) {
      refreshK_Wireless_CO_Percentage();
      // Cleared only after a successful refresh, so a bean is in place before the read below.
      K_Wireless_CO_PercentageKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    value = K_Wireless_CO_PercentageKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless CO Percentage",
          "Wireless_CO_Percentage" );
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // If this handler returns normally, the method returns null to its caller.
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
          e,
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

  /**
   * Refreshes the WY orders bean; an access exception and a null result both pass through the
   * handler and end in StopFurtherExecutionException.
   */
  public void refreshK_Wireless_WY_Orders() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_WY_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try {
      // Passes the current bean in and keeps the one returned.
      K_Wireless_WY_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WY_OrdersKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless WY Orders", 
          "Wireless_WY_Orders");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if ( K_Wireless_WY_OrdersKpiBean == null ) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless WY Orders", 
          "Wireless_WY_Orders");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_WY_Orders");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    return;
  }

  /**
   * Lazy getter for the WY orders value; for example, a cached value of 0 returns an XsDecimal
   * holding 0, not null.
   */
  public XsDecimal getK_Wireless_WY_Orders() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_WY_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If this is the first time for this instance, run the
    // refresh routine
    if (K_Wireless_WY_OrdersKpiBeanNeedsRefresh) {
      // A failure here propagates out of the getter and leaves the flag set.
      refreshK_Wireless_WY_Orders();
      K_Wireless_WY_OrdersKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // Non-null here because the refresh step rejected a null bean.
    value = K_Wireless_WY_OrdersKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless WY Orders",
          "Wireless_WY_Orders" );
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
          e,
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

  /**
   * Refreshes the WY percentage bean in the same way as the other refresh methods; it reads and
   * writes only K_Wireless_WY_PercentageKpiBean.
   */
  public void refreshK_Wireless_WY_Percentage() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_WY_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try {
      // Starts from null on the first call, since the field begins unset.
      K_Wireless_WY_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WY_PercentageKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless WY Percentage", 
          "Wireless_WY_Percentage");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // A null bean is reported through the same handler as an access failure, with a new exception
    // carrying the message.
    if ( K_Wireless_WY_PercentageKpiBean == null ) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          this.getKPIContextDefinitionExecutionInformation(),
          "Wireless WY Percentage", 
          "Wireless_WY_Percentage");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
          e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // FINER trace naming the refreshed bean by its model path; it is written only when both
    // failure checks passed.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_WY_Percentage");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    return;
  }

}
