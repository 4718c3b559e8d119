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
 * Holds the KPI beans for one KPI context of the OrderFeasibilityProcessMM model. Each setter
 * loads exactly one bean. Any failure is reported and then stops the rest of this KPI context, so
 * a setter either fills its field or throws.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

  
  // Class and logger name used in trace messages
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Passed as the source class name to the entry and exit traces and to MCExceptionHandler. It
   * ends in a colon that the logger name below lacks, so it is not the name to use in
   * Logger.getLogger.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
  /**
   * One static logger serves all instances. Its messages are resolved against the runtimeMessages
   * resource bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  // Internal members managed directly by the Impl .. patterns.
  protected KpiAccess kpiAccess = null;
  
  // Members of the KPI context that are specific to the KPI context defintion, and not
  // definitions in the superclass
      
  private KpiBean K_DSL_IL_PercentageKpiBean = null;       
  /**
   * Each bean field stays null until its own setter succeeds. A setter overwrites its field on
   * every call, so calling it again fetches the bean anew.
   */
  private KpiBean K_DSL_HI_OrdersKpiBean = null;       
  private KpiBean K_DSL_NY_OrdersKpiBean = null;       
  private KpiBean K_DSL_HI_PercentageKpiBean = null;       
  private KpiBean K_DSL_WY_PercentageKpiBean = null;       
  private KpiBean K_DSL_WA_PercentageKpiBean = null;       
  private KpiBean K_DSL_NM_PercentageKpiBean = null;       
  private KpiBean K_DSL_MO_PercentageKpiBean = null;       
  private KpiBean K_DSL_MN_PercentageKpiBean = null;       

  /**
   * Get K_DSL_IL_Percentage KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_IL_PercentageKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_IL_PercentageKpiBean()";
      // Every trace call is guarded by isLoggable, so logp is skipped entirely when the level is
      // off.
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // The path is "/OrderFeasibilityProcessMM/" plus the KPI ID, so "DSL_IL_Percentage"
    	  // becomes "/OrderFeasibilityProcessMM/DSL_IL_Percentage". The version literal also
    	  // appears in every other setter and in both logger names. If one copy is changed alone,
    	  // this context fetches beans of mixed versions.
    	  K_DSL_IL_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_IL_Percentage", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  // The KPI is named twice here: first a display name, then the ID. The display name is
    	  // the ID with underscores turned to spaces, so "DSL_IL_Percentage" gives "DSL IL
    	  // Percentage". Keep both in step with the path fetched above, or the reported failure
    	  // names a different KPI.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL IL Percentage",
    			  "DSL_IL_Percentage");
    	  // The handler reports the failure before anything is thrown. Throwing first would skip
    	  // the report. The StopFurtherExecutionException wraps the original exception, so the
    	  // cause stays attached.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null return counts as a failure, just like a thrown KpiAccessException. So when this
      // method returns normally the field is non-null, and later code can use it without another
      // check.
      if (K_DSL_IL_PercentageKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL IL Percentage",
    			  "DSL_IL_Percentage");
    	  // There is no caught exception on this path, so one is built from a fixed message. The
    	  // handler and the StopFurtherExecutionException then receive a throwable just as on the
    	  // catch path.
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  // This line passes CLASSNAME as the source class, which is the runtime class from
	  // getClass(). Entry and exit pass LOGGER_NAME instead. A filter on source class sees the two
	  // kinds of line under different names.
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_IL_Percentage");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_HI_Orders KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_HI_OrdersKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_HI_OrdersKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern as the IL percentage bean, for the ID "DSL_HI_Orders" and the same
    	  // version literal.
    	  K_DSL_HI_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_HI_Orders", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL HI Orders",
    			  "DSL_HI_Orders");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // Null is a failure here too. After a normal return the field is non-null.
      if (K_DSL_HI_OrdersKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL HI Orders",
    			  "DSL_HI_Orders");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_HI_Orders");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_NY_Orders KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_NY_OrdersKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_NY_OrdersKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern, for the ID "DSL_NY_Orders".
    	  K_DSL_NY_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NY_Orders", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL NY Orders",
    			  "DSL_NY_Orders");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null bean is reported and then stops the context, as in the other setters.
      if (K_DSL_NY_OrdersKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL NY Orders",
    			  "DSL_NY_Orders");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NY_Orders");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_HI_Percentage KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_HI_PercentageKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_HI_PercentageKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern, for the ID "DSL_HI_Percentage".
    	  K_DSL_HI_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_HI_Percentage", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL HI Percentage",
    			  "DSL_HI_Percentage");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null bean is reported and then stops the context, as in the other setters.
      if (K_DSL_HI_PercentageKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL HI Percentage",
    			  "DSL_HI_Percentage");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_HI_Percentage");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_WY_Percentage KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_WY_PercentageKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_WY_PercentageKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern, for the ID "DSL_WY_Percentage".
    	  K_DSL_WY_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WY_Percentage", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL WY Percentage",
    			  "DSL_WY_Percentage");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null bean is reported and then stops the context, as in the other setters.
      if (K_DSL_WY_PercentageKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL WY Percentage",
    			  "DSL_WY_Percentage");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WY_Percentage");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_WA_Percentage KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_WA_PercentageKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_WA_PercentageKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern, for the ID "DSL_WA_Percentage".
    	  K_DSL_WA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WA_Percentage", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL WA Percentage",
    			  "DSL_WA_Percentage");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null bean is reported and then stops the context, as in the other setters.
      if (K_DSL_WA_PercentageKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL WA Percentage",
    			  "DSL_WA_Percentage");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WA_Percentage");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_NM_Percentage KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_NM_PercentageKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_NM_PercentageKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern, for the ID "DSL_NM_Percentage".
    	  K_DSL_NM_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NM_Percentage", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL NM Percentage",
    			  "DSL_NM_Percentage");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null bean is reported and then stops the context, as in the other setters.
      if (K_DSL_NM_PercentageKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL NM Percentage",
    			  "DSL_NM_Percentage");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NM_Percentage");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_MO_Percentage KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_MO_PercentageKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_MO_PercentageKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern, for the ID "DSL_MO_Percentage".
    	  K_DSL_MO_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_MO_Percentage", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL MO Percentage",
    			  "DSL_MO_Percentage");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null bean is reported and then stops the context, as in the other setters.
      if (K_DSL_MO_PercentageKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL MO Percentage",
    			  "DSL_MO_Percentage");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MO_Percentage");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  /**
   * Get K_DSL_MN_Percentage KPI Bean.
   * 
   * @throws OMRuntimeException if a bean could not be returned for any reason.
   */
   
  private void setK_DSL_MN_PercentageKpiBean() throws OMRuntimeException  {
      final String METHOD = "setK_DSL_MN_PercentageKpiBean()";
      if (logger.isLoggable(WsLevel.FINEST)){
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      try {
    	  // Same lookup pattern, for the ID "DSL_MN_Percentage".
    	  K_DSL_MN_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_MN_Percentage", 20090622201150l);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL MN Percentage",
    			  "DSL_MN_Percentage");
    	  // Report first, then throw, so the failure is logged before execution of this context
    	  // stops.
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(e);
      }
      
      // A null bean is reported and then stops the context, as in the other setters.
      if (K_DSL_MN_PercentageKpiBean == null) {
    	  // No KPI Bean was retrieved.  Construct a generic KpiAccessException and
    	  // fail this KPI context.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    			  "DSL MN Percentage",
    			  "DSL_MN_Percentage");
    	  KpiAccessException a_ex = new KpiAccessException("KPI Bean was null");
    	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), a_ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  // The KPI is unable to be returned.  Don't execute any further for this KPI context.
    	  throw new StopFurtherExecutionException(a_ex);
      }
      
   if (logger.isLoggable(WsLevel.FINER)){
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MN_Percentage");
   }
   if (logger.isLoggable(WsLevel.FINEST)){
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
  }
  
  
}
