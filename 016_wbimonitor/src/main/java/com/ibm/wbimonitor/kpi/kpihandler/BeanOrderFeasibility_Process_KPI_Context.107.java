/*
 * Serves a set of KPI values as XsDecimal by reading them from KPI beans that are loaded lazily
 * through the shared kpiAccess. Each getter checks its own refresh flag, calls the matching
 * refresh method on first use and then clears the flag, so later calls read the cached bean. Each
 * refresh method replaces its bean with the one kpiAccess returns. If that call throws or returns
 * null, the method reports to MCExceptionHandler with a KPIExecutionInformation naming the KPI and
 * then throws StopFurtherExecutionException. A null KPI value is also reported, and if the handler
 * returns, the getter returns null.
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
 * KPI context bean that reads the DSL KPI values (GA, ND, WY and MI) from their KPI beans,
 * refreshing the beans when needed and reporting failures through the MC exception handler.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
    OrderFeasibility_Process_KPI_Context {

  /**
   * Runtime class name, so an instance of a subclass logs under the subclass name; used as the
   * source class of the FINER value and refresh messages.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source label for the FINEST entry and exit traces, and the name passed to every
   * MCExceptionHandler call; unlike CLASSNAME it is neither final nor taken from the runtime
   * class.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:" +
  		"";
  /**
   * One static logger shared by all instances and bound to the runtime messages resource bundle;
   * every call is guarded by isLoggable, so message strings are built only when that level is
   * enabled.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Used by every refresh method and null until assigned from outside; a refresh that runs while
   * it is still null throws NullPointerException before any handler is reached.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Read by getK_DSL_GA_Percentage after its refresh step; the getter dereferences it directly, so
   * it must be non-null by then.
   */
  private KpiBean K_DSL_GA_PercentageKpiBean;
  /**
   * Starts true so the first get triggers a refresh; the getter clears it only after the refresh
   * returns normally, so a refresh that throws leaves it true and the next get tries again.
   */
  private Boolean K_DSL_GA_PercentageKpiBeanNeedsRefresh = true;

  /**
   * Replaced by whatever bean kpiAccess returns; null until refreshK_DSL_ND_Orders first succeeds.
   */
  private KpiBean K_DSL_ND_OrdersKpiBean;
  /**
   * Same lazy-refresh rule as the GA flag: at most one successful refresh per instance, driven by
   * getK_DSL_ND_Orders.
   */
  private Boolean K_DSL_ND_OrdersKpiBeanNeedsRefresh = true;

  /**
   * Null until refreshK_DSL_ND_Percentage succeeds; getK_DSL_ND_Percentage reads it afterwards.
   */
  private KpiBean K_DSL_ND_PercentageKpiBean;
  private Boolean K_DSL_ND_PercentageKpiBeanNeedsRefresh = true;

  /**
   * Null until refreshK_DSL_WY_Orders succeeds; getK_DSL_WY_Orders reads it afterwards.
   */
  private KpiBean K_DSL_WY_OrdersKpiBean;
  private Boolean K_DSL_WY_OrdersKpiBeanNeedsRefresh = true;

  /**
   * Null until refreshK_DSL_MI_Orders succeeds; getK_DSL_MI_Orders reads it afterwards.
   */
  private KpiBean K_DSL_MI_OrdersKpiBean;
  private Boolean K_DSL_MI_OrdersKpiBeanNeedsRefresh = true;

  /**
   * Written only by refreshK_DSL_MI_Percentage, and no NeedsRefresh flag goes with it, so it is
   * refreshed only when that method is called directly.
   */
  private KpiBean K_DSL_MI_PercentageKpiBean;

  /**
   * Example: on the first call the flag is true, so the bean is refreshed, the flag goes false,
   * and a bean value of 42.5 comes back as XsDecimal(42.5); a second call skips the refresh and
   * reads the cached bean again.
   */
  public XsDecimal getK_DSL_GA_Percentage() throws OMRuntimeException {
    final String METHOD = "getK_DSL_GA_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // The Boolean flag is auto-unboxed here.
    if (K_DSL_GA_PercentageKpiBeanNeedsRefresh) {
      refreshK_DSL_GA_Percentage();
      // Reached only when the refresh returned normally; if the refresh throws, the exception
      // propagates and the flag stays true.
      K_DSL_GA_PercentageKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Get the value
    value = K_DSL_GA_PercentageKpiBean.getKpiValue();
    // A null value does not raise an exception here; it is reported below, and ret stays null.
    if (value != null) {
      // Value looks OK :)
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      // Uh-oh - the KPI value is null
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL GA Percentage",
          "DSL_GA_Percentage");
      // No SPI exception exists in this case, so a common-package KpiAccessException is created
      // just to carry the message to the handler.
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Unlike the refresh failures, this path throws nothing itself; whether processing stops is
      // left to the handler, and if it returns, execution continues to the exit trace.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    // Null only when the bean value was null and the handler returned normally.
    return ret;
  }

  /**
   * Two failure paths, both reported as "DSL ND Orders" / "DSL_ND_Orders" and both ending in
   * StopFurtherExecutionException: the SPI throws its own KpiAccessException, or it returns a null
   * bean.
   */
  public void refreshK_DSL_ND_Orders() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_ND_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    try {
      // The current bean (null before the first refresh) is passed in and replaced by the result;
      // if the call throws, the assignment is skipped and the previous bean stays.
      K_DSL_ND_OrdersKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_DSL_ND_OrdersKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL ND Orders", "DSL_ND_Orders");
      // Reports the SPI exception itself, which lives in the spi package and differs from the
      // common-package KpiAccessException used for the null case.
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // Wraps the SPI cause so callers abort; because of this throw, getK_DSL_ND_Orders never
      // clears its refresh flag.
      throw new StopFurtherExecutionException(e);
    }
    // Let's make sure the KpiAccess actually worked :)
    if (K_DSL_ND_OrdersKpiBean == null) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL ND Orders", "DSL_ND_Orders");
      // Only the null-result path reaches here, so a new exception is made to describe it to the
      // handler.
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // The bean path in this message is a fixed string, not read from the refreshed bean.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_ND_Orders");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Exit");
  }
  
  /**
   * Follows the same steps as the GA getter, for the ND orders bean and the names "DSL ND Orders"
   * / "DSL_ND_Orders".
   */
  public XsDecimal getK_DSL_ND_Orders() throws OMRuntimeException {
    final String METHOD = "getK_DSL_ND_Orders()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // First call refreshes; a refresh that throws leaves the flag true for a retry.
    if (K_DSL_ND_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_ND_Orders();
      K_DSL_ND_OrdersKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Get the value
    value = K_DSL_ND_OrdersKpiBean.getKpiValue();
    if (value != null) {
      // Value looks OK :)
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      // Uh-oh - the KPI value is null
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL ND Orders", "DSL_ND_Orders");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // A null value gets reported; if the handler returns, null is returned.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }
  

  /**
   * Same two failure paths as refreshK_DSL_ND_Orders, reported under "DSL ND Percentage" /
   * "DSL_ND_Percentage".
   */
  public void refreshK_DSL_ND_Percentage() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_ND_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    try {
      // On a throw, the previous bean (possibly null) stays in the field.
      K_DSL_ND_PercentageKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_DSL_ND_PercentageKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL ND Percentage",
          "DSL_ND_Percentage");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // Stops the caller, so getK_DSL_ND_Percentage keeps its refresh flag set.
      throw new StopFurtherExecutionException(e);
    }
    // Let's make sure the KpiAccess actually worked :)
    if (K_DSL_ND_PercentageKpiBean == null) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL ND Percentage",
          "DSL_ND_Percentage");
      // Created only for the null-bean case, where there is no SPI exception to pass on.
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_ND_Percentage");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Exit");
  }

  
  /**
   * Reads the ND percentage after at most one successful refresh per instance.
   */
  public XsDecimal getK_DSL_ND_Percentage() throws OMRuntimeException {
    final String METHOD = "getK_DSL_ND_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_DSL_ND_PercentageKpiBeanNeedsRefresh) {
      refreshK_DSL_ND_Percentage();
      // Skipped if the refresh throws, so the next call retries.
      K_DSL_ND_PercentageKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Get the value
    value = K_DSL_ND_PercentageKpiBean.getKpiValue();
    if (value != null) {
      // Value looks OK :)
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      // Uh-oh - the KPI value is null
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL ND Percentage",
          "DSL_ND_Percentage");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Reported but not thrown here; a null return follows if the handler returns.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  
  /**
   * Same flow as the other refresh methods, reported under "DSL WY Orders" / "DSL_WY_Orders".
   */
  public void refreshK_DSL_WY_Orders() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_WY_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    try {
      // A thrown SPI exception skips the assignment, leaving the previous bean.
      K_DSL_WY_OrdersKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_DSL_WY_OrdersKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL WY Orders", "DSL_WY_Orders");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // Let's make sure the KpiAccess actually worked :)
    if (K_DSL_WY_OrdersKpiBean == null) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL WY Orders", "DSL_WY_Orders");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // Reached only when kpiAccess returned null instead of throwing.
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_WY_Orders");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Exit");
  }
  
  /**
   * Lazily refreshes the WY orders bean on the first call, then converts its value to XsDecimal.
   */
  public XsDecimal getK_DSL_WY_Orders() throws OMRuntimeException {
    final String METHOD = "getK_DSL_WY_Orders()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_DSL_WY_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_WY_Orders();
      // Cleared only after a normal return from the refresh.
      K_DSL_WY_OrdersKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Get the value
    value = K_DSL_WY_OrdersKpiBean.getKpiValue();
    if (value != null) {
      // Value looks OK :)
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      // Uh-oh - the KPI value is null
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL WY Orders", "DSL_WY_Orders");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // If the handler returns, ret stays null and is returned to the caller.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }
  

  /**
   * Same flow as the other refresh methods, reported under "DSL MI Orders" / "DSL_MI_Orders".
   */
  public void refreshK_DSL_MI_Orders() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_MI_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    try {
      // The previous bean stays if this call throws.
      K_DSL_MI_OrdersKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_DSL_MI_OrdersKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL MI Orders", "DSL_MI_Orders");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // Let's make sure the KpiAccess actually worked :)
    if (K_DSL_MI_OrdersKpiBean == null) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL MI Orders", "DSL_MI_Orders");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // Ends the caller's processing; getK_DSL_MI_Orders then keeps its flag true.
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_MI_Orders");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Exit");
  }
  
  /**
   * Lazily refreshes the MI orders bean on the first call and returns its value as XsDecimal, or
   * null after reporting a null value.
   */
  public XsDecimal getK_DSL_MI_Orders() throws OMRuntimeException {
    final String METHOD = "getK_DSL_MI_Orders()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_DSL_MI_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_MI_Orders();
      // Skipped when the refresh throws, so a later call retries.
      K_DSL_MI_OrdersKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Get the value
    value = K_DSL_MI_OrdersKpiBean.getKpiValue();
    if (value != null) {
      // Value looks OK :)
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      // Uh-oh - the KPI value is null
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL MI Orders", "DSL_MI_Orders");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Reported without throwing here; a null return follows if the handler returns.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }
  

  /**
   * Same two failure paths, reported under "DSL MI Percentage" / "DSL_MI_Percentage"; it has no
   * flag of its own and runs on every call.
   */
  public void refreshK_DSL_MI_Percentage() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_MI_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    try {
      K_DSL_MI_PercentageKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_DSL_MI_PercentageKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL MI Percentage",
          "DSL_MI_Percentage");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // Wraps the SPI exception so the caller stops.
      throw new StopFurtherExecutionException(e);
    }
    // Let's make sure the KpiAccess actually worked :)
    if (K_DSL_MI_PercentageKpiBean == null) {
      // There was a problem during the refresh of the Kpi Bean
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "DSL MI Percentage",
          "DSL_MI_Percentage");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // Reached only when kpiAccess returned null rather than throwing.
      throw new StopFurtherExecutionException(e);
    }
    // Reached only after a non-null bean has been stored.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_MI_Percentage");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Exit");
  }
}
