/*
 * Serves the current values of a set of KPIs from cached per-KPI beans, fetched lazily through a
 * KpiAccess service. Each getter checks a per-KPI Boolean flag, calls the matching refresh method
 * while the flag is true, then clears it, so later reads reuse the cached bean. A refresh stores
 * the bean returned by kpiAccess; on an access exception or a null result it reports to
 * MCExceptionHandler and throws StopFurtherExecutionException. A null value inside a bean is
 * handed to the handler instead, and the getter then returns null if the handler returns normally.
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

public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    

    /**
     * Source of refreshed beans. It starts null, so it must be assigned before any refresh method
     * runs, or the refresh call throws NullPointerException.
     */
    protected KpiAccess kpiAccess = null;
    
	/**
	 * Bean read by getK_Wireless_ID_Percentage; the getter reads its value only after the refresh
	 * flag below has been checked.
	 */
	private KpiBean K_Wireless_ID_PercentageKpiBean = null;
	/**
	 * Starts true so the first get triggers a refresh. It is cleared only after the refresh
	 * returns, so a refresh that throws leaves it true and the next get tries again. As a boxed
	 * Boolean it is auto-unboxed in the getter's if test.
	 */
	private Boolean K_Wireless_ID_PercentageKpiBeanNeedsRefresh = true;
 	/**
 	 * Bean for the DSL AK orders KPI, replaced wholesale by refreshK_DSL_AK_Orders.
 	 */
 	private KpiBean K_DSL_AK_OrdersKpiBean = null;
	/**
	 * Refresh-once flag for the DSL AK orders bean, same rule as the wireless flag: true until a
	 * refresh inside the getter completes.
	 */
	private Boolean K_DSL_AK_OrdersKpiBeanNeedsRefresh = true;
 	/**
 	 * Bean for the DSL AL orders KPI, replaced by refreshK_DSL_AL_Orders.
 	 */
 	private KpiBean K_DSL_AL_OrdersKpiBean = null;
	private Boolean K_DSL_AL_OrdersKpiBeanNeedsRefresh = true;
 	/**
 	 * Bean for the DSL NY percentage KPI, replaced by refreshK_DSL_NY_Percentage and read by its
 	 * getter.
 	 */
 	private KpiBean K_DSL_NY_PercentageKpiBean = null;
	private Boolean K_DSL_NY_PercentageKpiBeanNeedsRefresh = true;
 	/**
 	 * Bean for the DSL AK percentage KPI; its flag on the next line gates the one refresh per
 	 * instance.
 	 */
 	private KpiBean K_DSL_AK_PercentageKpiBean = null;
	private Boolean K_DSL_AK_PercentageKpiBeanNeedsRefresh = true;
 	/**
 	 * Bean for the DSL AL percentage KPI, reassigned by refreshK_DSL_AL_Percentage.
 	 */
 	private KpiBean K_DSL_AL_PercentageKpiBean = null;
	

    
  /**
   * Returns the wireless ID percentage as an XsDecimal. For example, a bean value of 42.5 gives an
   * XsDecimal wrapping 42.5; a null value is reported and null is returned.
   */
  public XsDecimal getK_Wireless_ID_Percentage() throws OMRuntimeException {
    String METHOD = "getK_Wireless_ID_Percentage()";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    
    // First call: flag true, so the bean is refreshed and the flag cleared; second call: flag
    // false, so the cached bean is used without touching kpiAccess.
    if (K_Wireless_ID_PercentageKpiBeanNeedsRefresh) {
      refreshK_Wireless_ID_Percentage();
      K_Wireless_ID_PercentageKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
	    
    // Reads the raw BigDecimal; the bean itself is dereferenced here, so it must be non-null at
    // this point.
    value = K_Wireless_ID_PercentageKpiBean.getKpiValue();

	if (value != null) {
      //log this
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean="+value);         //$NON-NLS-1$
      // Wraps the value unchanged; no scaling or rounding is done here.
      ret = new XsDecimal(value);
    }
    else {
      // hand the missing value to the exception handler
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "Wireless ID Percentage","Wireless_ID_Percentage");         //$NON-NLS-1$
      KpiAccessException e;
      e = new KpiAccessException("KPI value was null");         //$NON-NLS-1$
       // The handler decides what a null KPI value means; if it returns instead of throwing, ret
       // stays null and the method goes on to return null.
       MCExceptionHandler.handleKpiValueNullThrowable(
         getConfig(), e, 
         execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);         //$NON-NLS-1$
    // Null only on the null-value path above; otherwise the wrapped bean value.
    return ret;
  }

  /**
   * Refreshes the DSL AK orders bean. It either stores a non-null bean and returns, or reports the
   * failure and throws StopFurtherExecutionException; no other outcome leaves this method.
   */
  public void refreshK_DSL_AK_Orders() throws OMRuntimeException {
    String METHOD = "refreshK_DSL_AK_Orders() ";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    try {

      // The returned bean replaces the cached one, carrying the latest value and target ranges;
      // the old reference is dropped even if the result is null.
      K_DSL_AK_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_DSL_AK_OrdersKpiBean );
                
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AK Orders","DSL_AK_Orders");         //$NON-NLS-1$
        // The caught exception is the SPI KpiAccessException, a different type from the imported
        // one, so it is named in full; it is reported first and then wrapped so the caller's
        // evaluation stops.
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    // A null result without an exception is treated as a failure too. A new KpiAccessException is
    // built only to give the handler a throwable describing the problem.
    if (K_DSL_AK_OrdersKpiBean == null) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AK Orders","DSL_AK_Orders");         //$NON-NLS-1$
        KpiAccessException e;
        e = new KpiAccessException("KPI Bean was null");         //$NON-NLS-1$
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    
    // Logged at FINER only after both failure checks pass, so this record means the bean is
    // usable.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/DSL_AK_Orders");         //$NON-NLS-1$ //$NON-NLS-2$

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");         //$NON-NLS-1$
  }

  
  /**
   * Returns the DSL AK orders value, using the same refresh-once, null-value rules as the wireless
   * getter.
   */
  public XsDecimal getK_DSL_AK_Orders() throws OMRuntimeException {
    String METHOD = "getK_DSL_AK_Orders()";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    
    // If refreshK_DSL_AK_Orders throws, the flag assignment is skipped and the exception leaves
    // this getter unchanged.
    if (K_DSL_AK_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_AK_Orders();
      K_DSL_AK_OrdersKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
	    
    // After a refresh in this call the bean cannot be null, because the refresh throws on a null
    // result before returning.
    value = K_DSL_AK_OrdersKpiBean.getKpiValue();

	if (value != null) {
      //log this
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean="+value);         //$NON-NLS-1$
      // Example: a bean value of 1200 becomes an XsDecimal of 1200 returned to the caller.
      ret = new XsDecimal(value);
    }
    else {
      // hand the missing value to the exception handler
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AK Orders","DSL_AK_Orders");         //$NON-NLS-1$
      KpiAccessException e;
      e = new KpiAccessException("KPI value was null");         //$NON-NLS-1$
       // Same handler call as the other getters; only the KPI names in execInfo differ, which is
       // how the handler tells the KPIs apart.
       MCExceptionHandler.handleKpiValueNullThrowable(
         getConfig(), e, 
         execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);         //$NON-NLS-1$
    // Either the wrapped value or null after a handled null value.
    return ret;
  }

  /**
   * Refreshes the DSL AL orders bean; the steps and failure paths match refreshK_DSL_AK_Orders,
   * only the field and KPI names differ.
   */
  public void refreshK_DSL_AL_Orders() throws OMRuntimeException {
    String METHOD = "refreshK_DSL_AL_Orders() ";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    try {

      // Passes the current bean in and keeps whatever comes back.
      K_DSL_AL_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_DSL_AL_OrdersKpiBean );
                
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AL Orders","DSL_AL_Orders");         //$NON-NLS-1$
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        // Wrapping the SPI exception keeps its cause attached to the stop signal the caller
        // receives.
        throw new StopFurtherExecutionException(e);
    }
    // Checked after the try block, so it also runs when the refresh returned normally but gave
    // back nothing.
    if (K_DSL_AL_OrdersKpiBean == null) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AL Orders","DSL_AL_Orders");         //$NON-NLS-1$
        KpiAccessException e;
        e = new KpiAccessException("KPI Bean was null");         //$NON-NLS-1$
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    
    // The logged text is a fixed path built from the model and KPI names, not read from the bean.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/DSL_AL_Orders");         //$NON-NLS-1$ //$NON-NLS-2$

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");         //$NON-NLS-1$
  }

  
  /**
   * Returns the DSL AL orders value; a refresh runs at most once per instance unless it throws.
   */
  public XsDecimal getK_DSL_AL_Orders() throws OMRuntimeException {
    String METHOD = "getK_DSL_AL_Orders()";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    
    // The flag is cleared only after a successful refresh.
    if (K_DSL_AL_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_AL_Orders();
      K_DSL_AL_OrdersKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
	    
    // Reads the value from the bean stored by the last successful refresh.
    value = K_DSL_AL_OrdersKpiBean.getKpiValue();

	if (value != null) {
      //log this
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean="+value);         //$NON-NLS-1$
      ret = new XsDecimal(value);
    }
    else {
      // hand the missing value to the exception handler
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AL Orders","DSL_AL_Orders");         //$NON-NLS-1$
      KpiAccessException e;
      e = new KpiAccessException("KPI value was null");         //$NON-NLS-1$
       // Reports the null value with the DSL AL orders names; if the handler returns, the getter
       // returns null.
       MCExceptionHandler.handleKpiValueNullThrowable(
         getConfig(), e, 
         execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);         //$NON-NLS-1$
    return ret;
  }

  /**
   * Refreshes the DSL NY percentage bean; any failure is reported once and then turned into
   * StopFurtherExecutionException.
   */
  public void refreshK_DSL_NY_Percentage() throws OMRuntimeException {
    String METHOD = "refreshK_DSL_NY_Percentage() ";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    try {

      // Overwrites the cached bean with the service's result.
      K_DSL_NY_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_DSL_NY_PercentageKpiBean );
                
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL NY Percentage","DSL_NY_Percentage");         //$NON-NLS-1$
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        // Stops evaluation after reporting, so no later step sees a bean that failed to refresh.
        throw new StopFurtherExecutionException(e);
    }
    // Catches the case where the service returned null without throwing.
    if (K_DSL_NY_PercentageKpiBean == null) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL NY Percentage","DSL_NY_Percentage");         //$NON-NLS-1$
        KpiAccessException e;
        e = new KpiAccessException("KPI Bean was null");         //$NON-NLS-1$
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/DSL_NY_Percentage");         //$NON-NLS-1$ //$NON-NLS-2$

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");         //$NON-NLS-1$
  }

  
  /**
   * Returns the DSL NY percentage value, refreshing the bean on first use.
   */
  public XsDecimal getK_DSL_NY_Percentage() throws OMRuntimeException {
    String METHOD = "getK_DSL_NY_Percentage()";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    
    if (K_DSL_NY_PercentageKpiBeanNeedsRefresh) {
      refreshK_DSL_NY_Percentage();
      K_DSL_NY_PercentageKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
	    
    // Safe to dereference once the refresh path above has completed without throwing.
    value = K_DSL_NY_PercentageKpiBean.getKpiValue();

	if (value != null) {
      //log this
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean="+value);         //$NON-NLS-1$
      ret = new XsDecimal(value);
    }
    else {
      // hand the missing value to the exception handler
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL NY Percentage","DSL_NY_Percentage");         //$NON-NLS-1$
      KpiAccessException e;
      e = new KpiAccessException("KPI value was null");         //$NON-NLS-1$
       // A null value is not fatal here: it is passed to the handler, which decides whether to
       // throw or let null be returned.
       MCExceptionHandler.handleKpiValueNullThrowable(
         getConfig(), e, 
         execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);         //$NON-NLS-1$
    return ret;
  }

  /**
   * Refreshes the DSL AK percentage bean using the same two failure checks as the other refresh
   * methods.
   */
  public void refreshK_DSL_AK_Percentage() throws OMRuntimeException {
    String METHOD = "refreshK_DSL_AK_Percentage() ";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    try {

      // Any SPI access failure raised here goes to the catch block below; other runtime exceptions
      // are not caught.
      K_DSL_AK_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_DSL_AK_PercentageKpiBean );
                
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AK Percentage","DSL_AK_Percentage");         //$NON-NLS-1$
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        // The caller receives StopFurtherExecutionException wrapping the original SPI exception.
        throw new StopFurtherExecutionException(e);
    }
    // Guards the getter's later dereference by refusing to return with a null bean.
    if (K_DSL_AK_PercentageKpiBean == null) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AK Percentage","DSL_AK_Percentage");         //$NON-NLS-1$
        KpiAccessException e;
        e = new KpiAccessException("KPI Bean was null");         //$NON-NLS-1$
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/DSL_AK_Percentage");         //$NON-NLS-1$ //$NON-NLS-2$

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");         //$NON-NLS-1$
  }

  
  /**
   * Returns the DSL AK percentage value, wrapped as XsDecimal, or null after a handled null value.
   */
  public XsDecimal getK_DSL_AK_Percentage() throws OMRuntimeException {
    String METHOD = "getK_DSL_AK_Percentage()";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    
    // The refresh runs on the first call only; after that the getter reads the cached bean without
    // refreshing.
    if (K_DSL_AK_PercentageKpiBeanNeedsRefresh) {
      refreshK_DSL_AK_Percentage();
      K_DSL_AK_PercentageKpiBeanNeedsRefresh = false;
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
	    
    // The value may be null even on a fresh bean; that case is handled below, not treated as a
    // refresh failure.
    value = K_DSL_AK_PercentageKpiBean.getKpiValue();

	if (value != null) {
      //log this
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "KPI Value received from KPI Bean="+value);         //$NON-NLS-1$
      ret = new XsDecimal(value);
    }
    else {
      // hand the missing value to the exception handler
      KPIExecutionInformation execInfo = 
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AK Percentage","DSL_AK_Percentage");         //$NON-NLS-1$
      KpiAccessException e;
      e = new KpiAccessException("KPI value was null");         //$NON-NLS-1$
       // The execInfo names tell the handler which KPI had no value.
       MCExceptionHandler.handleKpiValueNullThrowable(
         getConfig(), e, 
         execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);         //$NON-NLS-1$
    return ret;
  }

  /**
   * Refreshes the DSL AL percentage bean with the same failure handling as the other refresh
   * methods.
   */
  public void refreshK_DSL_AL_Percentage() throws OMRuntimeException {
    String METHOD = "refreshK_DSL_AL_Percentage() ";         //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        "Entry");         //$NON-NLS-1$
    try {

      // The result replaces the cached DSL AL percentage bean before the null check runs.
      K_DSL_AL_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_DSL_AL_PercentageKpiBean );
                
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AL Percentage","DSL_AL_Percentage");         //$NON-NLS-1$
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        // Thrown after the handler call, so the failure is always reported before evaluation
        // stops.
        throw new StopFurtherExecutionException(e);
    }
    // A null bean here is reported with the DSL AL percentage names, then stops evaluation.
    if (K_DSL_AL_PercentageKpiBean == null) {
        // unable to refresh, so stop further execution
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            "DSL AL Percentage","DSL_AL_Percentage");         //$NON-NLS-1$
        KpiAccessException e;
        e = new KpiAccessException("KPI Bean was null");         //$NON-NLS-1$
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            getConfig(), e,
          execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    
    // Reached only when the stored bean is non-null.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/DSL_AL_Percentage");         //$NON-NLS-1$ //$NON-NLS-2$

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");         //$NON-NLS-1$
  }

  
  /**
   * Uses the runtime class, so a subclass instance logs its own name; it is the source class in
   * the FINER value and refresh records, while entry and exit records use LOGGER_NAME.
   */
  private final String CLASSNAME                = this.getClass().getName();
  
  /**
   * Built from fixed segments naming the monitor model and this handler, with a trailing colon;
   * passed as the source class of entry and exit records and to the exception handler.
   */
  private String LOGGER_NAME   = 
    "com.ibm.wbimonitor.mm."+"OrderFeasibilityProcessMM"+"."+"20090622201150"+"."+          //$NON-NLS-1$ //$NON-NLS-2$
    "kpi"+"."+"kpihandler"+"."+"BeanOrderFeasibility_Process_KPI_Context"+":";          //$NON-NLS-1$ //$NON-NLS-2$
  
  /**
   * Static, so it is created when the class loads, before any instance field initializers run. The
   * second argument names the resource bundle the logger uses to localize messages.
   */
  private static Logger logger = 
    Logger.getLogger("com.ibm.wbimonitor.mm."+"OrderFeasibilityProcessMM"+"."+"20090622201150"+"."+          //$NON-NLS-1$ //$NON-NLS-2$
    "kpi"+"."+"kpihandler"+"."+"BeanOrderFeasibility_Process_KPI_Context",         //$NON-NLS-1$
    "com.ibm.wbimonitor.server.common.runtimeMessages");         //$NON-NLS-1$//$NON-NLS-1$
   

}
