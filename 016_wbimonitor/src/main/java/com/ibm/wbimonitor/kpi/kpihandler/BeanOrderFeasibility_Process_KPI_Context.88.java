/*
 * Serves the values of several KPIs of an order feasibility monitoring model as XsDecimal, and
 * fetches each KPI's bean lazily through the KpiAccess layer. Each getter checks a per-KPI refresh
 * flag. On the first call it runs the matching refresh method, which swaps the stored KpiBean for
 * the one kpiAccess returns, and then clears the flag so later calls reuse the cached bean. A
 * refresh failure, whether an access exception or a null bean, is reported to MCExceptionHandler
 * and ends processing with StopFurtherExecutionException. A null KPI value is only reported, and
 * the getter then returns null if the handler returns.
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

import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared in
 * this class, so they come from its supertypes; every error report below builds on them.
 */
public class BeanOrderFeasibility_Process_KPI_Context
  extends BaseBeanOrderFeasibility_Process_KPI_Context
  implements OrderFeasibility_Process_KPI_Context
{
  /**
   * Holds the runtime class name, so an instance of a subclass logs under the subclass name. It is
   * the source class only for FINER messages, while FINEST entry and exit messages and all handler
   * calls use LOGGER_NAME.
   */
  private final String CLASSNAME = getClass().getName();
  /**
   * A fixed source name with a trailing colon, passed to logp and to MCExceptionHandler so error
   * reports carry the same name as the trace.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
  /**
   * One logger is shared by all instances. The second argument names the resource bundle that
   * holds the runtime messages, and the logger name equals LOGGER_NAME without its colon.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /** Handle to the Monitoring Context ( configuration info )  is inherited from Base class */
  /** the AccessLayer Implementation which should be used to access KPI values and thresholds */
  protected KpiAccess kpiAccess = null;
  
  /** attributes KPI K_Wireless_WV_Orders including Value, Target, Threshold and target ranges */
  private KpiBean K_Wireless_WV_OrdersKpiBean = null;
  /**
   * Boxed flags start true and are unboxed in the getters' if tests. A flag is cleared only after
   * its refresh returns normally, so a refresh that throws leaves it true and the next getter call
   * tries again.
   */
  private java.lang.Boolean K_Wireless_WV_OrdersKpiBeanNeedsRefresh = true;
  /**
   * Bean fields stay null until refreshed. Each refresh passes the current value, null the first
   * time, to kpiAccess and stores whatever it returns.
   */
  private KpiBean K_Wireless_WV_PercentageKpiBean = null;
  private java.lang.Boolean K_Wireless_WV_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_VA_OrdersKpiBean = null;
  private java.lang.Boolean K_Wireless_VA_OrdersKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_VA_PercentageKpiBean = null;
  private java.lang.Boolean K_Wireless_VA_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_Wireless_VT_OrdersKpiBean = null;
  private java.lang.Boolean K_Wireless_VT_OrdersKpiBeanNeedsRefresh = true;
  /**
   * Written only by refreshK_Wireless_VT_Percentage, and unlike the other beans it has no
   * NeedsRefresh flag beside it.
   */
  private KpiBean K_Wireless_VT_PercentageKpiBean = null;
  
  
  /**
   * Returns the Wireless WV Orders value, fetching the bean once per instance before the first
   * read.
   */
  public XsDecimal getK_Wireless_WV_Orders()
      throws OMRuntimeException {
      final String METHOD = "getK_Wireless_WV_Orders()";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      /** if the KPI Bean has not been retrieved yet then do so */
      if (K_Wireless_WV_OrdersKpiBeanNeedsRefresh) {
          refreshK_Wireless_WV_Orders();
          // Runs only when the refresh returns without throwing, so a failed fetch is never marked
          // as done.
          K_Wireless_WV_OrdersKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      java.math.BigDecimal value = null;
      // No null check on the bean here. The refresh methods throw instead of leaving the field
      // null, so reaching this line means a bean is present.
      value = K_Wireless_WV_OrdersKpiBean.getKpiValue();
      // A bean may exist without a value. For example, a value of 12.5 is wrapped as XsDecimal
      // 12.5 and returned, while null goes to the handler below.
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
          }
          /** Convert BigDecimal to the XsdecimalType */
          ret = new XsDecimal(value);
      } else {        /** Something wrong when retrieving the Kpi Value */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Orders", "Wireless_WV_Orders");
          KpiAccessException e = new KpiAccessException("KPI value was null");
          // The getter itself throws nothing here. If the handler returns, ret stays null and the
          // caller gets null rather than a number.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  
      }
      // The isLoggable guards skip building the message strings when the level is off.
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }
      return ret;
  }
  
  
  /** refresh KPI K_Wireless_WV_Percentage including Threshold and target ranges */
  public void refreshK_Wireless_WV_Percentage() 
      throws OMRuntimeException {
      // The trailing space in the METHOD text is part of the logged method name.
      final String METHOD = "refreshK_Wireless_WV_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
  
      // The bean from the previous call is handed back to kpiAccess, and the result replaces it
      // whole, so the field always holds the latest bean returned.
      try {
          K_Wireless_WV_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WV_PercentageKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /** Exception in retrieving the Kpi Bean from the KPI Implementation */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Percentage", "Wireless_WV_Percentage");
          // The handler records the failure for this KPI, then the exception is wrapped in
          // StopFurtherExecutionException so the calling getter never reaches its getKpiValue
          // call.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
      }
      // Covers the case where kpiAccess returns without an error but gives no bean. The same
      // report path is used, with a KpiAccessException made locally so the handler still gets a
      // throwable.
      if (K_Wireless_WV_PercentageKpiBean == null) {
          /** Something wrong when retrieving the Kpi Bean */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Percentage", "Wireless_WV_Percentage");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          // Throwing here is what lets the getters read the bean without their own null check.
          throw new StopFurtherExecutionException(e);
          
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          // The logged path joins the model name and the KPI id, for example
          // /OrderFeasibilityProcessMM/Wireless_WV_Percentage.
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_WV_Percentage");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }
  
  
  public XsDecimal getK_Wireless_WV_Percentage()
      throws OMRuntimeException {
      final String METHOD = "getK_Wireless_WV_Percentage()";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      /** if the KPI Bean has not been retrieved yet then do so */
      if (K_Wireless_WV_PercentageKpiBeanNeedsRefresh) {
          refreshK_Wireless_WV_Percentage();
          K_Wireless_WV_PercentageKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      java.math.BigDecimal value = null;
      // Reads the value cached in the bean; no new access happens unless the flag was still true.
      value = K_Wireless_WV_PercentageKpiBean.getKpiValue();
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
          }
          /** Convert BigDecimal to the XsdecimalType */
          ret = new XsDecimal(value);
      } else {        /** Something wrong when retrieving the Kpi Value */
          // The execution information names the KPI twice, once as a label with spaces and once
          // with underscores, matching the strings used in the refresh method.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WV Percentage", "Wireless_WV_Percentage");
          KpiAccessException e = new KpiAccessException("KPI value was null");
          // Reports the null value. If the handler returns, the method goes on and returns null.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }
      // Null here means the bean had no value and the handler did not throw.
      return ret;
  }
  
  
  /** refresh KPI K_Wireless_VA_Orders including Threshold and target ranges */
  public void refreshK_Wireless_VA_Orders() 
      throws OMRuntimeException {
      final String METHOD = "refreshK_Wireless_VA_Orders() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
  
      try {
          // The VA Orders bean is passed in and replaced by the returned one. A KpiAccessException
          // from the SPI package is caught below, as distinct from the server-side
          // KpiAccessException built in the null case.
          K_Wireless_VA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_VA_OrdersKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /** Exception in retrieving the Kpi Bean from the KPI Implementation */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Orders", "Wireless_VA_Orders");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          // Aborts the refresh after reporting, so K_Wireless_VA_OrdersKpiBeanNeedsRefresh is left
          // true by the getter.
          throw new StopFurtherExecutionException(e);
      }
      // Checks the field just assigned; a null result is treated the same as an access failure.
      if (K_Wireless_VA_OrdersKpiBean == null) {
          /** Something wrong when retrieving the Kpi Bean */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Orders", "Wireless_VA_Orders");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
          
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          // Logged only after both checks pass, so this line means a non-null bean is stored.
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VA_Orders");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }
  
  
  public XsDecimal getK_Wireless_VA_Orders()
      throws OMRuntimeException {
      final String METHOD = "getK_Wireless_VA_Orders()";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      /** if the KPI Bean has not been retrieved yet then do so */
      if (K_Wireless_VA_OrdersKpiBeanNeedsRefresh) {
          // This refresh either stores a non-null bean or throws, so the read below cannot see a
          // null bean.
          refreshK_Wireless_VA_Orders();
          K_Wireless_VA_OrdersKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      java.math.BigDecimal value = null;
      // Takes the BigDecimal held in the VA Orders bean.
      value = K_Wireless_VA_OrdersKpiBean.getKpiValue();
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
          }
          /** Convert BigDecimal to the XsdecimalType */
          ret = new XsDecimal(value);
      } else {        /** Something wrong when retrieving the Kpi Value */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Orders", "Wireless_VA_Orders");
          KpiAccessException e = new KpiAccessException("KPI value was null");
          // A null value is reported with the VA Orders names. If the handler returns, the method
          // returns null.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }
      return ret;
  }
  
  
  /** refresh KPI K_Wireless_VA_Percentage including Threshold and target ranges */
  public void refreshK_Wireless_VA_Percentage() 
      throws OMRuntimeException {
      final String METHOD = "refreshK_Wireless_VA_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
  
      try {
          // Same exchange as the other refreshes: the current VA Percentage bean goes in and the
          // returned bean replaces it.
          K_Wireless_VA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_VA_PercentageKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /** Exception in retrieving the Kpi Bean from the KPI Implementation */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Percentage", "Wireless_VA_Percentage");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          // StopFurtherExecutionException wraps the original SPI exception, so the cause stays
          // available to whoever catches it.
          throw new StopFurtherExecutionException(e);
      }
      // A null bean would fail the getter's getKpiValue call, so it is reported and stopped here
      // instead.
      if (K_Wireless_VA_PercentageKpiBean == null) {
          /** Something wrong when retrieving the Kpi Bean */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Percentage", "Wireless_VA_Percentage");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
          
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VA_Percentage");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }
  
  
  public XsDecimal getK_Wireless_VA_Percentage()
      throws OMRuntimeException {
      final String METHOD = "getK_Wireless_VA_Percentage()";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      /** if the KPI Bean has not been retrieved yet then do so */
      if (K_Wireless_VA_PercentageKpiBeanNeedsRefresh) {
          // Clearing the flag after this call keeps later reads from going back to kpiAccess.
          refreshK_Wireless_VA_Percentage();
          K_Wireless_VA_PercentageKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      java.math.BigDecimal value = null;
      // A non-null value such as 40 comes back as an XsDecimal of 40.
      value = K_Wireless_VA_PercentageKpiBean.getKpiValue();
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
          }
          /** Convert BigDecimal to the XsdecimalType */
          ret = new XsDecimal(value);
      } else {        /** Something wrong when retrieving the Kpi Value */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VA Percentage", "Wireless_VA_Percentage");
          KpiAccessException e = new KpiAccessException("KPI value was null");
          // The null value is reported for VA Percentage, and ret stays null for the return below.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }
      return ret;
  }
  
  
  /** refresh KPI K_Wireless_VT_Orders including Threshold and target ranges */
  public void refreshK_Wireless_VT_Orders() 
      throws OMRuntimeException {
      final String METHOD = "refreshK_Wireless_VT_Orders() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
  
      try {
          // Fetches the VT Orders bean through kpiAccess, starting from null on the first call.
          K_Wireless_VT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_VT_OrdersKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /** Exception in retrieving the Kpi Bean from the KPI Implementation */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Orders", "Wireless_VT_Orders");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          // After the handler runs, the refresh stops, so a failed VT Orders fetch never reaches
          // the success log.
          throw new StopFurtherExecutionException(e);
      }
      // This check prevents a null bean from being stored without an error report.
      if (K_Wireless_VT_OrdersKpiBean == null) {
          /** Something wrong when retrieving the Kpi Bean */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Orders", "Wireless_VT_Orders");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
          
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VT_Orders");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }
  
  
  public XsDecimal getK_Wireless_VT_Orders()
      throws OMRuntimeException {
      final String METHOD = "getK_Wireless_VT_Orders()";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      /** if the KPI Bean has not been retrieved yet then do so */
      if (K_Wireless_VT_OrdersKpiBeanNeedsRefresh) {
          // Fetches the VT Orders bean once; the flag keeps later calls on the cached bean.
          refreshK_Wireless_VT_Orders();
          K_Wireless_VT_OrdersKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      java.math.BigDecimal value = null;
      // Reads the value from the bean the refresh just guaranteed to be non-null.
      value = K_Wireless_VT_OrdersKpiBean.getKpiValue();
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
          }
          /** Convert BigDecimal to the XsdecimalType */
          ret = new XsDecimal(value);
      } else {        /** Something wrong when retrieving the Kpi Value */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Orders", "Wireless_VT_Orders");
          KpiAccessException e = new KpiAccessException("KPI value was null");
          // The handler gets the current event and config along with the VT Orders names. Whatever
          // it does, this method itself returns null here.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }
      return ret;
  }
  
  
  /** refresh KPI K_Wireless_VT_Percentage including Threshold and target ranges */
  public void refreshK_Wireless_VT_Percentage() 
      throws OMRuntimeException {
      final String METHOD = "refreshK_Wireless_VT_Percentage() ";
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
  
      try {
          // Refreshes the VT Percentage bean. With no flag for this bean, each direct call goes
          // back to kpiAccess again.
          K_Wireless_VT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_VT_PercentageKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /** Exception in retrieving the Kpi Bean from the KPI Implementation */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Percentage", "Wireless_VT_Percentage");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          // Reporting comes before the throw, so the failure is recorded even if the caller
          // discards the exception.
          throw new StopFurtherExecutionException(e);
      }
      // A null return from kpiAccess is turned into a reported KpiAccessException and an aborted
      // refresh.
      if (K_Wireless_VT_PercentageKpiBean == null) {
          /** Something wrong when retrieving the Kpi Bean */
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Percentage", "Wireless_VT_Percentage");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
          
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          // Reached only with a non-null VT Percentage bean stored in its field.
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_VT_Percentage");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }
  
}
