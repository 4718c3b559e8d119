package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Exposes each KPI's value, and for Percent of Orders Approved also its target and Low_Range
 * bounds, as XsDecimal. Every KPI bean is fetched lazily on first read and then reused until its
 * NeedsRefresh flag is set again.
 */
public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context implements My_KPI_Context {

  /* ------------------------------------------------------------------------ */
  /* Constants                                                                */
  /* ------------------------------------------------------------------------ */
  private final String CLASSNAME = getClass().getName();
  
  /**
   * Unlike the static logger, this is used as the source-class label in entry/exit traces and is
   * handed to the exception handler. The FINER traces use CLASSNAME instead.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";
  
  /**
   * The logger is bound to the runtimeMessages resource bundle, so messages logged through it can
   * be looked up as keys in that bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /* ---------------------------------------------------------------------
   * The KpiAccess object from which the KPI beans and their values are fetched
   * ------------------------------------------------------------------- */
  protected KpiAccess kpiAccess  = null;

  
  /* ---------------------------------------------------------------------
   * KPI: Order Count
   * ------------------------------------------------------------------- */
  
  private KpiBean K_Order_Count_KPIKpiBean = null;
  
  /** Whether the Kpi bean needs refreshing before its next read.
   */
  private Boolean K_Order_Count_KPIKpiBeanNeedsRefresh = true;
  
  /* ---------------------------------------------------------------------
   * KPI: Ship Count
   * ------------------------------------------------------------------- */
  
  private KpiBean K_Ship_Count_KPIKpiBean = null;
  
  /** Whether the Kpi bean needs refreshing before its next read.
   */
  private Boolean K_Ship_Count_KPIKpiBeanNeedsRefresh = true;
  
  /* ---------------------------------------------------------------------
   * KPI: Percent of Orders Approved
   * ------------------------------------------------------------------- */
  
  private KpiBean K_Percent_Of_Orders_Approved_KPIKpiBean = null;
  
  /** Whether the Kpi bean needs refreshing before its next read.
   */
  private Boolean K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = true;
  
    
  /**
   * Returns the Order Count value as XsDecimal, refreshing the bean first only while its flag is
   * set.
   */
  public XsDecimal getK_Order_Count_KPI() throws OMRuntimeException {
  	String METHOD = "getK_Order_Count_KPI()";
    if (logger.isLoggable(WsLevel.FINEST)) {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    	
    	
      // Only attempt to refresh the Kpi bean value if the flag was set.
	  if (K_Order_Count_KPIKpiBeanNeedsRefresh) {
	    // Refresh the Kpi bean and target and range values 
	    refreshK_Order_Count_KPI();
	    
	    // Reset the needs refresh flag
	    K_Order_Count_KPIKpiBeanNeedsRefresh = false;
	  }
  	 
  	  XsDecimal ret = null;
  	  BigDecimal value = null;
  	
  	  // This relies on the refresh having left a non-null bean. Once the flag is false, the bean
  	  // stored then is reused.
  	  value = K_Order_Count_KPIKpiBean.getKpiValue();

  	  // If the value is null for the Kpi Bean the
  	  // failure is passed to the exception handler
  	  if (value != null) {
  	    // The guard skips building the concatenated message when FINER is off.
  	    if (logger.isLoggable(WsLevel.FINER)) {
  	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  	    }
  	    ret = new XsDecimal(value);
  	  } else {
  	    // The display name and the id are both passed so the handler can report which KPI failed.
  	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Order Count KPI", "Order_Count_KPI");
  	    KpiAccessException e = new KpiAccessException("KPI value was null");
  	    // The value is only handed to the handler here and nothing is thrown locally. If the
  	    // handler returns, ret is still null and callers receive null.
  	    MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	  }
  	  
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
  	
  	return ret;
  }

  /**
   * Replaces the Ship Count bean with a freshly loaded one holding its value, target and ranges.
   * On either failure path it throws StopFurtherExecutionException after notifying the handler.
   */
  public void refreshK_Ship_Count_KPI() throws OMRuntimeException {
    String METHOD = "refreshK_Ship_Count_KPI() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      // The access layer hands back a bean, and this field is reassigned to it. Every later value,
      // target and range read in this context uses whatever bean this call returned.
      K_Ship_Count_KPIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ship_Count_KPIKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ship Count KPI", "Ship_Count_KPI");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // After the handler has been told, execution of the current event is stopped. The caller's
      // NeedsRefresh flag is then left true, so a later read tries the refresh again.
      throw new StopFurtherExecutionException(e);
    }

    // A refresh that returns no bean is treated the same as an access exception. Without this
    // check the getters would dereference a null field.
    if (!(null == K_Ship_Count_KPIKpiBean)) {
      if (logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER ,CLASSNAME , METHOD , "Refreshed KPI Bean=" + "/ClipsAndTacks/Ship_Count_KPI");
      }
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ship Count KPI", "Ship_Count_KPI");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  public XsDecimal getK_Ship_Count_KPI() throws OMRuntimeException {
  	String METHOD = "getK_Ship_Count_KPI()";
    if (logger.isLoggable(WsLevel.FINEST)) {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    	
    	
      // Only attempt to refresh the Kpi bean value if the flag was set.
	  if (K_Ship_Count_KPIKpiBeanNeedsRefresh) {
	    // Refresh the Kpi bean and target and range values 
	    refreshK_Ship_Count_KPI();
	    
	    // Reset the needs refresh flag
	    K_Ship_Count_KPIKpiBeanNeedsRefresh = false;
	  }
  	 
  	  XsDecimal ret = null;
  	  BigDecimal value = null;
  	
  	  value = K_Ship_Count_KPIKpiBean.getKpiValue();

  	  // If the value is null for the Kpi Bean the
  	  // failure is passed to the exception handler
  	  if (value != null) {
  	    if (logger.isLoggable(WsLevel.FINER)) {
  	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  	    }
  	    ret = new XsDecimal(value);
  	  } else {
  	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ship Count KPI", "Ship_Count_KPI");
  	    KpiAccessException e = new KpiAccessException("KPI value was null");
  	    // Same as for Order Count: unless the handler throws, a null value makes this getter
  	    // return null.
  	    MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	  }
  	  
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
  	
  	return ret;
  }

  /**
   * Works like the Ship Count refresh, for the Percent of Orders Approved bean that backs the
   * target and Low_Range getters.
   */
  public void refreshK_Percent_Of_Orders_Approved_KPI() throws OMRuntimeException {
    String METHOD = "refreshK_Percent_Of_Orders_Approved_KPI() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Percent_Of_Orders_Approved_KPIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percent_Of_Orders_Approved_KPIKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (!(null == K_Percent_Of_Orders_Approved_KPIKpiBean)) {
      if (logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER ,CLASSNAME , METHOD , "Refreshed KPI Bean=" + "/ClipsAndTacks/Percent_of_Orders_Approved_KPI");
      }
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  public XsDecimal getK_Percent_Of_Orders_Approved_KPI() throws OMRuntimeException {
  	String METHOD = "getK_Percent_Of_Orders_Approved_KPI()";
    if (logger.isLoggable(WsLevel.FINEST)) {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    	
    	
      // Only attempt to refresh the Kpi bean value if the flag was set.
	  if (K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh) {
	    // Refresh the Kpi bean and target and range values 
	    refreshK_Percent_Of_Orders_Approved_KPI();
	    
	    // Reset the needs refresh flag
	    K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = false;
	  }
  	 
  	  XsDecimal ret = null;
  	  BigDecimal value = null;
  	
  	  value = K_Percent_Of_Orders_Approved_KPIKpiBean.getKpiValue();

  	  // If the value is null for the Kpi Bean the
  	  // failure is passed to the exception handler
  	  if (value != null) {
  	    if (logger.isLoggable(WsLevel.FINER)) {
  	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  	    }
  	    ret = new XsDecimal(value);
  	  } else {
  	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
  	    KpiAccessException e = new KpiAccessException("KPI value was null");
  	    // Unless the handler throws, a null value makes this getter return null.
  	    MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	  }
  	  
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
  	
  	return ret;
  }

  /**
   * Returns the target of Percent of Orders Approved from the same bean as its value.
   */
  public XsDecimal getK_Percent_Of_Orders_Approved_KPI_Target_1() throws OMRuntimeException {
  	String METHOD = "getK_Percent_Of_Orders_Approved_KPI_Target_1()";
    if (logger.isLoggable(WsLevel.FINEST)) {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    	
    	
      // Only attempt to refresh the Kpi bean value if the flag was set.
	  if (K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh) {
	    // Refresh the Kpi bean and target and range values 
	    refreshK_Percent_Of_Orders_Approved_KPI();
	    
	    // Reset the needs refresh flag
	    K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = false;
	  }
  	 
  	  XsDecimal ret = null;
  	  BigDecimal value = null;
  	
  	  value = K_Percent_Of_Orders_Approved_KPIKpiBean.getTarget();

  	  // If the value is null for the Kpi target
  	  // the failure is passed to the exception handler
  	  if (value != null) {
  	    if (logger.isLoggable(WsLevel.FINER)) {
  	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  	    }
  	    ret = new XsDecimal(value);
  	  } else {
  	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
  	    KpiAccessException e = new KpiAccessException("KPI target value was null");
  	    // A null target goes to the target-specific handler. If that returns, the method returns
  	    // null.
  	    MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	  }
  	  
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
  	
  	return ret;
  }

  /**
   * Returns the start of the Low_Range range of Percent of Orders Approved. It refreshes first if
   * flagged, then finds the range by its full id.
   */
  public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_Low_Range_KS_StartValue_5() throws OMRuntimeException {
  	String METHOD = "getK_Percent_Of_Orders_Approved_KPI_KR_Low_Range_KS_StartValue_5()";
    if (logger.isLoggable(WsLevel.FINEST)) {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    	
    	
      // Only attempt to refresh the Kpi bean value if the flag was set.
	  if (K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh) {
	    // Refresh the Kpi bean and target and range values 
	    refreshK_Percent_Of_Orders_Approved_KPI();
	    
	    // Reset the needs refresh flag
	    K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = false;
	  }
  	 
      List<KpiRangeBean> kpiRangeBeans = K_Percent_Of_Orders_Approved_KPIKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      // Need to find the correct KpiRangeBean by id
	  if (kpiRangeBeans != null) {
	    Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
	    KpiRangeBean currentKpiRangeBean = null;
	    while (i.hasNext()) {
	      currentKpiRangeBean = (KpiRangeBean) i.next();
		  // The first bean whose id matches exactly is used and the search stops there. Each bean
		  // met before the match must have a non-null id, because equals is called on it.
		  if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Percent_of_Orders_Approved_KPI/Low_Range")) {
		    kpiRangeBean = currentKpiRangeBean;
		    break;
		  }
		}
	  }
  	  
  	  // A missing range is a hard stop, unlike a null start or end value below. This covers both a
  	  // null range list and a list with no bean carrying the Low_Range id.
  	  if (kpiRangeBean == null) {
  	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
  	    // Range failures are wrapped with the range's display name and id on top of the KPI
  	    // information, so the report names Low_Range.
  	    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
  	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
  	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	    throw new StopFurtherExecutionException(e);
  	  }
  	  
  	  XsDecimal ret = null;
  	  BigDecimal value = null;
  	
  	  value = kpiRangeBean.getStartValue();

  	  // If the value is null for the Kpi range
  	  // the failure is passed to the exception handler
  	  if (value != null) {
  	    if (logger.isLoggable(WsLevel.FINER)) {
  	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  	    }
  	    ret = new XsDecimal(value);
  	  } else {
  	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
  	    KpiAccessException e = new KpiAccessException("KPI range value was null");
  	    // A null start value is reported but not thrown here. If the handler returns, the method
  	    // returns null even though the range bean itself was found.
  	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	  }
  	  
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
  	
  	return ret;
  }

  /**
   * Returns the end of the same Low_Range range. The lookup and failure handling are identical to
   * the start-value getter.
   */
  public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_Low_Range_ES_EndValue_5() throws OMRuntimeException {
  	String METHOD = "getK_Percent_Of_Orders_Approved_KPI_KR_Low_Range_ES_EndValue_5()";
    if (logger.isLoggable(WsLevel.FINEST)) {
    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    	
    	
      // Only attempt to refresh the Kpi bean value if the flag was set.
	  if (K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh) {
	    // Refresh the Kpi bean and target and range values 
	    refreshK_Percent_Of_Orders_Approved_KPI();
	    
	    // Reset the needs refresh flag
	    K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = false;
	  }
  	 
      List<KpiRangeBean> kpiRangeBeans = K_Percent_Of_Orders_Approved_KPIKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      // Need to find the correct KpiRangeBean by id
	  if (kpiRangeBeans != null) {
	    Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
	    KpiRangeBean currentKpiRangeBean = null;
	    while (i.hasNext()) {
	      currentKpiRangeBean = (KpiRangeBean) i.next();
		  if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Percent_of_Orders_Approved_KPI/Low_Range")) {
		    kpiRangeBean = currentKpiRangeBean;
		    break;
		  }
		}
	  }
  	  
  	  if (kpiRangeBean == null) {
  	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
  	    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
  	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
  	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	    throw new StopFurtherExecutionException(e);
  	  }
  	  
  	  XsDecimal ret = null;
  	  BigDecimal value = null;
  	
  	  value = kpiRangeBean.getEndValue();

  	  // If the value is null for the Kpi range
  	  // the failure is passed to the exception handler
  	  if (value != null) {
  	    if (logger.isLoggable(WsLevel.FINER)) {
  	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  	    }
  	    ret = new XsDecimal(value);
  	  } else {
  	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
  	    KpiAccessException e = new KpiAccessException("KPI range value was null");
  	    // A null end value is reported but not thrown here. If the handler returns, null is
  	    // returned.
  	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME) ;
  	  }
  	  
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
  	
  	return ret;
  }
}
