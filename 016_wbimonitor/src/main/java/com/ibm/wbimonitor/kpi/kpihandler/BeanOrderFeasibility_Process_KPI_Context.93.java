/*
 * Serves KPI values for one monitoring context by caching one KpiBean per KPI and handing each
 * value back as an XsDecimal. Each getter checks its KPI's NeedsRefresh flag, calls the matching
 * refresh method on first use, then reads the bean's BigDecimal value and wraps it. Each refresh
 * method shown here replaces the cached bean with the one returned by
 * kpiAccess.refreshKpiValueTargetRanges. A thrown access exception or a null bean is reported to
 * MCExceptionHandler and then becomes a StopFurtherExecutionException. The kpiAccess field must be
 * set before any getter or refresh runs.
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are called here
 * without a receiver, and they supply the context passed with every failure report.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
  /**
   * Built from the runtime class, so a subclass instance logs under its own name; it is used as
   * the source class for the FINER value and refresh messages.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Used as the source class for the FINEST Entry and Exit messages; it is not final, but nothing
   * here reassigns it.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
  /**
   * One logger is shared by all instances; the second argument names the resource bundle used to
   * localize the messages it logs.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Starts null and must be assigned before any refresh method runs, or the
   * refreshKpiValueTargetRanges call throws NullPointerException.
   */
  protected KpiAccess kpiAccess = null;
  
  /**
   * Each cached bean starts null and is replaced by the result of its refresh method, so a getter
   * reads it only after the refresh has run.
   */
  private KpiBean K_Wireless_MS_PercentageKpiBean = null;
  /**
   * Starts true so the first getter call triggers a refresh, and is cleared only after that
   * refresh returns normally. A refresh that throws leaves it true, so the next call retries. It
   * is a Boolean and is auto-unboxed in the if test.
   */
  private Boolean K_Wireless_MS_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_MI_OrdersKpiBean = null;
  private Boolean K_Wireless_MI_OrdersKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_MI_PercentageKpiBean = null;
  private Boolean K_Wireless_MI_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_MA_OrdersKpiBean = null;
  private Boolean K_Wireless_MA_OrdersKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_MA_PercentageKpiBean = null;
  private Boolean K_Wireless_MA_PercentageKpiBeanNeedsRefresh = true;
  /**
   * No refresh flag accompanies this bean, so no getter here triggers its refresh;
   * refreshK_Wireless_MD_Orders replaces it when called.
   */
  private KpiBean K_Wireless_MD_OrdersKpiBean = null;
  
  /**
   * Returns the K_Wireless_MS_Percentage KPI value.
   * 
   * @return XsDecimal KPI value.
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Wireless_MS_Percentage() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_MS_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Lazy refresh: the bean is fetched on the first call, and later calls reuse the cached bean
    // and its value for as long as the flag stays false.
    if (K_Wireless_MS_PercentageKpiBeanNeedsRefresh)
    {
      refreshK_Wireless_MS_Percentage();
      // Reached only when the refresh returns; if it throws StopFurtherExecutionException this
      // line is skipped and the flag stays true.
      K_Wireless_MS_PercentageKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // A null value is not treated as a refresh failure; it is sent to the value-null handler below
    // instead of being wrapped.
    value = K_Wireless_MS_PercentageKpiBean.getKpiValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      // For example, a bean value of 42.5 takes this branch and is passed to XsDecimal, while a
      // null value takes the else branch and ret stays null.
      ret = new XsDecimal(value);
    }
    else
    {            
      // The two strings identify this KPI in the failure report, one spelled with spaces and one
      // with underscores, alongside the context's execution information.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MS Percentage", "Wireless_MS_Percentage");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Unlike the refresh failures, no StopFurtherExecutionException is thrown here; if the
      // handler returns, ret stays null and the getter returns null.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    // Null is returned only when the bean held no value and the handler returned without throwing.
    return ret;
  }
  
  /**
   * Reloads the MI Orders bean through kpiAccess, passing the current bean (null before the first
   * refresh) and keeping the one returned; any failure is reported and then halts execution.
   */
  public void refreshK_Wireless_MI_Orders() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_MI_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try
    {
      // The field is overwritten only if the call returns; if it throws, the field keeps its
      // previous bean.
      K_Wireless_MI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MI_OrdersKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      // The catch takes the SPI KpiAccessException, a different type from the imported
      // KpiAccessException that is built for the null cases.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Orders", "Wireless_MI_Orders");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Thrown after the handler returns and wraps the original exception, so the calling getter
      // skips both its flag reset and its value read.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null return counts as a refresh failure, the same as a thrown exception, so this method
    // never returns normally with the field left null.
    if (K_Wireless_MI_OrdersKpiBean == null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Orders", "Wireless_MI_Orders");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Same handler and same stop exception as in the catch block, but with a locally built
      // exception, since no underlying cause exists.
      throw new StopFurtherExecutionException(e);
    }
    else
    {
      // The message names the bean by its model path and KPI identifier.
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_MI_Orders");
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Returns the K_Wireless_MI_Orders KPI value.
   * 
   * @return XsDecimal KPI value.
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Wireless_MI_Orders() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_MI_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Same lazy pattern as the MS getter: refreshK_Wireless_MI_Orders runs only while the flag is
    // true, which is on the first call and after any failed refresh.
    if (K_Wireless_MI_OrdersKpiBeanNeedsRefresh)
    {
      refreshK_Wireless_MI_Orders();
      K_Wireless_MI_OrdersKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // The bean is non-null whenever the refresh ran in this call, because a null bean makes
    // refreshK_Wireless_MI_Orders throw instead of returning.
    value = K_Wireless_MI_OrdersKpiBean.getKpiValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {            
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Orders", "Wireless_MI_Orders");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Execution continues after the handler returns, so a missing value yields null rather than
      // an exception.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }
  
  /**
   * Same steps as refreshK_Wireless_MI_Orders, applied to the MI Percentage bean and its names.
   */
  public void refreshK_Wireless_MI_Percentage() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_MI_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try
    {
      // The previous bean is handed back to kpiAccess, and the bean it returns replaces the cached
      // one.
      K_Wireless_MI_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MI_PercentageKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Percentage", "Wireless_MI_Percentage");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // A null result is reported as an access failure rather than returned, which keeps the
    // getter's bean read from meeting null after a normal refresh.
    if (K_Wireless_MI_PercentageKpiBean == null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Percentage", "Wireless_MI_Percentage");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_MI_Percentage");
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Returns the K_Wireless_MI_Percentage KPI value.
   * 
   * @return XsDecimal KPI value.
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Wireless_MI_Percentage() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_MI_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // The first call fetches the MI Percentage bean; a refresh that throws leaves the flag true,
    // so the next call tries again.
    if (K_Wireless_MI_PercentageKpiBeanNeedsRefresh)
    {
      refreshK_Wireless_MI_Percentage();
      K_Wireless_MI_PercentageKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // The refresh has just guaranteed a non-null bean if it ran; otherwise the bean cached by an
    // earlier call is read.
    value = K_Wireless_MI_PercentageKpiBean.getKpiValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {            
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MI Percentage", "Wireless_MI_Percentage");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // The report carries the current event so the failure can be tied to the event being
      // processed.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }
  
  /**
   * Same steps as refreshK_Wireless_MI_Orders, applied to the MA Orders bean.
   */
  public void refreshK_Wireless_MA_Orders() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_MA_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try
    {
      K_Wireless_MA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MA_OrdersKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MA Orders", "Wireless_MA_Orders");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // A null bean stops execution here just as a thrown access exception does.
    if (K_Wireless_MA_OrdersKpiBean == null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MA Orders", "Wireless_MA_Orders");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_MA_Orders");
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Returns the K_Wireless_MA_Orders KPI value.
   * 
   * @return XsDecimal KPI value.
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Wireless_MA_Orders() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_MA_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Refreshes the MA Orders bean on the first call only; later calls read the cached bean.
    if (K_Wireless_MA_OrdersKpiBeanNeedsRefresh)
    {
      refreshK_Wireless_MA_Orders();
      K_Wireless_MA_OrdersKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // The bean is non-null here if the refresh ran in this call, since refreshK_Wireless_MA_Orders
    // throws rather than leaving it null.
    value = K_Wireless_MA_OrdersKpiBean.getKpiValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {            
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MA Orders", "Wireless_MA_Orders");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }
  
  /**
   * Same steps as refreshK_Wireless_MI_Orders, applied to the MA Percentage bean.
   */
  public void refreshK_Wireless_MA_Percentage() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_MA_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try
    {
      K_Wireless_MA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MA_PercentageKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MA Percentage", "Wireless_MA_Percentage");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // A null bean is treated as a failed refresh, so the getter never reads its value from a null
    // bean after a normal return.
    if (K_Wireless_MA_PercentageKpiBean == null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MA Percentage", "Wireless_MA_Percentage");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_MA_Percentage");
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Returns the K_Wireless_MA_Percentage KPI value.
   * 
   * @return XsDecimal KPI value.
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Wireless_MA_Percentage() throws OMRuntimeException
  {
    final String METHOD = "getK_Wireless_MA_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // The first call triggers refreshK_Wireless_MA_Percentage, and the flag is cleared only after
    // it returns.
    if (K_Wireless_MA_PercentageKpiBeanNeedsRefresh)
    {
      refreshK_Wireless_MA_Percentage();
      K_Wireless_MA_PercentageKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // A null value here goes to the value-null handler, unlike a null bean, which stops execution
    // inside the refresh.
    value = K_Wireless_MA_PercentageKpiBean.getKpiValue();
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {            
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MA Percentage", "Wireless_MA_Percentage");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }
  
  /**
   * Reloads the MD Orders bean with the same failure handling as the other refresh methods; no
   * getter here calls it, so it runs only when called directly.
   */
  public void refreshK_Wireless_MD_Orders() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Wireless_MD_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try
    {
      // The current bean, null until the first refresh, is passed in, and the returned bean
      // replaces it.
      K_Wireless_MD_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MD_OrdersKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MD Orders", "Wireless_MD_Orders");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // A null result stops execution, so after a normal return the MD Orders field always holds a
    // bean.
    if (K_Wireless_MD_OrdersKpiBean == null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MD Orders", "Wireless_MD_Orders");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_MD_Orders");
    }
    
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
}
