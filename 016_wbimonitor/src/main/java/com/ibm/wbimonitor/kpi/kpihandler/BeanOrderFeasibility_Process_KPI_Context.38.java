/*
 * Looks up nine KPI definitions through a KpiAccess service and stores each in its own field, with
 * one private setter per KPI. Each setter asks kpiAccess for its KPI by a fixed path id under
 * /OrderFeasibilityProcessMM and the same fixed version number, and fetches the definition without
 * its value. A lookup that throws or returns null is reported to MCExceptionHandler with the
 * inherited context execution information and current event. The setter then throws
 * StopFurtherExecutionException so that the caller's work stops. The setters share kpiAccess, the
 * static logger and the two logger names, and kpiAccess must be assigned before any setter runs.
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
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Holds the KPI beans for this context. getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation are not declared here, so they are inherited, and
 * every failure report is built from them.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
  implements OrderFeasibility_Process_KPI_Context
{
  /**
   * Comes from the runtime class, so an instance of a subclass logs under the subclass name; it is
   * the source class only for the FINER "Received KPI Bean" messages.
   */
  private final String CLASSNAME = getClass().getName();
  /**
   * A fixed string that does not follow the runtime class. It is the source class for Entry and
   * Exit traces and is passed to MCExceptionHandler on every failure.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

  /**
   * Static, so all instances share one logger; the runtimeMessages resource bundle lets the
   * logging framework localize keyed messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Must be non-null when any setter runs, because each setter calls it without a null check and
   * would fail with a NullPointerException instead of the handled error path.
   */
  protected KpiAccess kpiAccess;
  /**
   * Each KPI field starts null and is written only by its matching setter. It stays unchanged if
   * the lookup throws, and it becomes null before the exception if the lookup returns null.
   */
  private KpiBean K_DSL_NV_OrdersKpiBean;
  private KpiBean K_DSL_NV_PercentageKpiBean;
  /**
   * The WV prefix has only a Percentage bean. NV, VA, VT and SD each have both an Orders bean and
   * a Percentage bean, which makes nine fields in all.
   */
  private KpiBean K_DSL_WV_PercentageKpiBean;
  private KpiBean K_DSL_VA_OrdersKpiBean;
  private KpiBean K_DSL_VA_PercentageKpiBean;
  private KpiBean K_DSL_VT_OrdersKpiBean;
  private KpiBean K_DSL_VT_PercentageKpiBean;
  private KpiBean K_DSL_SD_OrdersKpiBean;
  private KpiBean K_DSL_SD_PercentageKpiBean;

  /**
   * Fetches the DSL_NV_Orders definition into its field. The other eight setters repeat these
   * steps and differ only in the KPI id, the display name and the target field: trace entry, look
   * up, handle a thrown or null result, trace success, trace exit.
   */
  private void setK_DSL_NV_OrdersKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_NV_OrdersKpiBean()";

    // The isLoggable guard skips the logp call entirely when FINEST is off, which keeps the trace
    // cost out of normal runs.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_NV_OrdersKpiBean()", "Entry");
    }

    try
    {
      // The second argument is the same long literal in all nine setters; the same digits also
      // appear in LOGGER_NAME and in the logger name, so they are kept identical by hand.
      this.K_DSL_NV_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NV_Orders", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      // Names the failing KPI twice, first as a display name with spaces and then as an id with
      // underscores, matching the last segment of the path id.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NV Orders", "DSL_NV_Orders");
      // The fourth argument is null here and in every other call to this handler in this class;
      // the current event and LOGGER_NAME go with the report.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      // Wraps the original lookup exception as the cause, so the stack trace still shows why
      // KpiAccess failed after the handler has reported it.
      throw new StopFurtherExecutionException(e);
    }

    // A second check is needed because the lookup can return null without throwing; by this point
    // the field already holds that null.
    if (this.K_DSL_NV_OrdersKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NV Orders", "DSL_NV_Orders");

      // This is the server.common KpiAccessException, not the spi type caught above, so it is
      // fully qualified even though its simple name is imported.
      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      // Reports the null result the same way as a thrown error, so both failures produce the same
      // report and the same stop.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    // A successful lookup is logged at FINER with CLASSNAME as source, while Entry and Exit use
    // LOGGER_NAME at FINEST, so the two kinds of message can show different class names.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_NV_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NV_Orders");
    }

    // Exit is traced only on success, because both failure branches throw before reaching it.
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_NV_OrdersKpiBean()", "Exit");
  }

  /**
   * Same steps as the NV Orders setter, for DSL_NV_Percentage, storing into
   * K_DSL_NV_PercentageKpiBean.
   */
  private void setK_DSL_NV_PercentageKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_NV_PercentageKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_NV_PercentageKpiBean()", "Entry");
    }

    try
    {
      // If this call throws, the field keeps whatever value it held before, because the assignment
      // never completes.
      this.K_DSL_NV_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NV_Percentage", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NV Percentage", "DSL_NV_Percentage");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // A null result reaches the same handler and stop as a thrown lookup error.
    if (this.K_DSL_NV_PercentageKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NV Percentage", "DSL_NV_Percentage");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_NV_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NV_Percentage");
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_NV_PercentageKpiBean()", "Exit");
  }

  /**
   * Loads DSL_WV_Percentage, the only WV KPI in this class, with the same lookup and failure
   * handling as the other setters.
   */
  private void setK_DSL_WV_PercentageKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_WV_PercentageKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_WV_PercentageKpiBean()", "Entry");
    }

    try
    {
      this.K_DSL_WV_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WV_Percentage", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WV Percentage", "DSL_WV_Percentage");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      // Stopping here keeps later steps from running with a missing WV Percentage bean.
      throw new StopFurtherExecutionException(e);
    }

    if (this.K_DSL_WV_PercentageKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WV Percentage", "DSL_WV_Percentage");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_WV_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WV_Percentage");
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_WV_PercentageKpiBean()", "Exit");
  }

  /**
   * Loads DSL_VA_Orders into K_DSL_VA_OrdersKpiBean through the shared lookup and failure pattern.
   */
  private void setK_DSL_VA_OrdersKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_VA_OrdersKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VA_OrdersKpiBean()", "Entry");
    }

    try
    {
      this.K_DSL_VA_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_VA_Orders", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      // The display name "DSL VA Orders" and id "DSL_VA_Orders" must stay in line with the path in
      // the lookup above, or the failure report would name a different KPI than the one that
      // failed.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VA Orders", "DSL_VA_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (this.K_DSL_VA_OrdersKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VA Orders", "DSL_VA_Orders");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_VA_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_VA_Orders");
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VA_OrdersKpiBean()", "Exit");
  }

  /**
   * Loads DSL_VA_Percentage; like every setter it assigns only its own field and reads none of the
   * others, so the setters can run in any order.
   */
  private void setK_DSL_VA_PercentageKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_VA_PercentageKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VA_PercentageKpiBean()", "Entry");
    }

    try
    {
      this.K_DSL_VA_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_VA_Percentage", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VA Percentage", "DSL_VA_Percentage");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // Checked after assignment, so a null return still leaves the field null when the exception
    // leaves the method.
    if (this.K_DSL_VA_PercentageKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VA Percentage", "DSL_VA_Percentage");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_VA_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_VA_Percentage");
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VA_PercentageKpiBean()", "Exit");
  }

  /**
   * Loads DSL_VT_Orders, following the same steps of entry trace, lookup, handled failure, success
   * trace and exit trace.
   */
  private void setK_DSL_VT_OrdersKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_VT_OrdersKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VT_OrdersKpiBean()", "Entry");
    }

    try
    {
      this.K_DSL_VT_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_VT_Orders", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Orders", "DSL_VT_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      // Ends the method at once, so the success and Exit traces below never appear for a failed VT
      // Orders lookup.
      throw new StopFurtherExecutionException(e);
    }

    if (this.K_DSL_VT_OrdersKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Orders", "DSL_VT_Orders");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_VT_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_VT_Orders");
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VT_OrdersKpiBean()", "Exit");
  }

  /**
   * Loads DSL_VT_Percentage into K_DSL_VT_PercentageKpiBean with the shared lookup and failure
   * handling.
   */
  private void setK_DSL_VT_PercentageKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_VT_PercentageKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VT_PercentageKpiBean()", "Entry");
    }

    try
    {
      this.K_DSL_VT_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_VT_Percentage", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Percentage", "DSL_VT_Percentage");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (this.K_DSL_VT_PercentageKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Percentage", "DSL_VT_Percentage");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      // Reached only when the bean is non-null, so this message confirms that the field now holds
      // a usable definition.
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_VT_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_VT_Percentage");
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_VT_PercentageKpiBean()", "Exit");
  }

  /**
   * Loads DSL_SD_Orders into its field; a thrown error and a null result both end in
   * StopFurtherExecutionException.
   */
  private void setK_DSL_SD_OrdersKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_SD_OrdersKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_SD_OrdersKpiBean()", "Entry");
    }

    try
    {
      this.K_DSL_SD_OrdersKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_SD_Orders", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Orders", "DSL_SD_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // A null lookup result has no exception of its own, so the block builds one before calling the
    // handler.
    if (this.K_DSL_SD_OrdersKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Orders", "DSL_SD_Orders");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_SD_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_SD_Orders");
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_SD_OrdersKpiBean()", "Exit");
  }

  /**
   * Loads DSL_SD_Percentage, the last of the nine KPI definitions, with the same version number
   * and error path as the rest.
   */
  private void setK_DSL_SD_PercentageKpiBean()
    throws OMRuntimeException
  {
    String METHOD = "setK_DSL_SD_PercentageKpiBean()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_SD_PercentageKpiBean()", "Entry");
    }

    try
    {
      this.K_DSL_SD_PercentageKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_SD_Percentage", 20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Percentage", "DSL_SD_Percentage");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // Both failure branches build identical execution information, so a report for this KPI looks
    // the same whether the lookup threw or returned null.
    if (this.K_DSL_SD_PercentageKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Percentage", "DSL_SD_Percentage");

      KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, "setK_DSL_SD_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_SD_Percentage");
    }

    // On success the method returns normally with K_DSL_SD_PercentageKpiBean set and no further
    // state changed.
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, this.LOGGER_NAME, "setK_DSL_SD_PercentageKpiBean()", "Exit");
  }
}
