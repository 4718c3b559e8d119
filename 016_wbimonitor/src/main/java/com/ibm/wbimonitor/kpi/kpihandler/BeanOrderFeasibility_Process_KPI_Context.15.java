/*
 * Loads nine KPI beans from a KpiAccess source, each by a fixed model path and one version number
 * shared by all nine, and keeps each result in its own field. Every private setter runs the same
 * steps in the same order: a FINEST entry trace, the getKpiWithoutValueByKpiIdAndVersion lookup, a
 * failure check, a FINER success message and a FINEST exit trace. A thrown SPI KpiAccessException
 * and a null result both become a KPIExecutionInformation report through MCExceptionHandler,
 * followed by a StopFurtherExecutionException. The setters share the protected kpiAccess field and
 * the static logger, which must be usable before any setter runs. No setter reads another setter's
 * bean, so they can run in any order.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * KPI context for the order feasibility process. Each KPI bean setter loads
 * one KPI bean, logs it and reports any failure to fetch it.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context
{
  /**
   * Taken from the runtime class, so a subclass instance logs under the subclass's name; it is
   * used only as the source-class argument of the FINER "Received KPI Bean" messages.
   */
  private final String CLASSNAME = this.getClass().getName();
  
  /**
   * Passed as the source-class argument of the entry and exit traces and to MCExceptionHandler on
   * every failure path, so failure reports and FINEST traces carry this string rather than
   * CLASSNAME.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
 

	// For logging
    private static java.util.logging.Logger logger =
      java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",  "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * KpiAccess for obtaining the KPI beans
   */
  protected KpiAccess kpiAccess = null;
  /**
   * Each of the nine bean fields starts as null and is written only by its own setter; once that
   * setter returns normally the field holds a non-null bean, because a null result ends in a
   * thrown StopFurtherExecutionException.
   */
  private KpiBean K_VOIP_TX_PercentageKpiBean = null;
  private KpiBean K_VOIP_TX_OrdersKpiBean = null;
  private KpiBean K_Combined_Fulfilled_OrdersKpiBean = null;
  private KpiBean K_Total_OrdersKpiBean = null;
  private KpiBean K_DigitalTV_Fulfilled_OrdersKpiBean = null;
  private KpiBean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean = null;
  private KpiBean K_Received_DigitalTV_Order_NumberKpiBean = null;
  private KpiBean K_DigitalTV_CA_OrdersKpiBean = null;
  private KpiBean K_DigitalTV_CA_PercentageKpiBean = null;
  
  /**
   * Sets the KPIBean for K_VOIP_TX_Percentage
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_VOIP_TX_PercentageKpiBean() throws OMRuntimeException
  {
    // Used as the method argument of the entry and exit traces; the FINER message below repeats
    // the same name as a literal instead.
    final String METHOD = "setK_VOIP_TX_PercentageKpiBean()";
    // The FINEST guard skips the logp call entirely when tracing is off; the one-statement body
    // has no braces, so only the entry log is conditional.
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    // Only the SPI KpiAccessException is caught; any other exception thrown by the lookup leaves
    // the method without going through MCExceptionHandler.
    try 
    {
    	// Looks up the bean by its model path and the version shared by all nine setters. If the
    	// call throws, the assignment never happens and the field keeps whatever it held before,
    	// which is null on a first call.
    	K_VOIP_TX_PercentageKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_TX_Percentage",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      // The execution info pairs the context definition info with a display name and the KPI id;
      // the null branch below builds an identical object, so both failures are reported the same
      // way.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP TX Percentage","VOIP_TX_Percentage");
      // The failure is reported before the throw; if the handler itself throws, that exception
      // escapes instead of the StopFurtherExecutionException.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      // Wrapping keeps the original access exception as the cause of the
      // StopFurtherExecutionException that ends this setter.
      throw new StopFurtherExecutionException(e);
    }
    
    // A lookup that returns normally but finds nothing is treated as a failure too, so callers
    // never see a null bean after this method returns.
    if (K_VOIP_TX_PercentageKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP TX Percentage","VOIP_TX_Percentage");
      // This is the server-side KpiAccessException, a different type from the SPI one caught
      // above. It is created here only to give the handler a throwable carrying the message "KPI
      // Bean was null".
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	// Success is logged at FINER with the KPI path rather than at FINEST, so enabling FINER
    	// alone shows which beans were received without the entry and exit traces.
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_VOIP_TX_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_TX_Percentage");
    	}
    	
    }
    // The exit trace is reached only on success; both failure paths throw before it, so an Entry
    // without a matching Exit in the log marks a failed lookup.
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_VOIP_TX_Orders
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_VOIP_TX_OrdersKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_VOIP_TX_OrdersKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// Same lookup as the percentage setter but for the VOIP_TX_Orders id; on a thrown
    	// exception the field is left unchanged.
    	K_VOIP_TX_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_TX_Orders",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      // Display name "VOIP TX Orders" and id VOIP_TX_Orders identify this KPI in the failure
      // report; the null branch repeats the same pair, so a change to one must be mirrored in the
      // other.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP TX Orders","VOIP_TX_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // A null result is turned into a reported KpiAccessException and a
    // StopFurtherExecutionException, exactly as in the catch block above.
    if (K_VOIP_TX_OrdersKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP TX Orders","VOIP_TX_Orders");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_VOIP_TX_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_TX_Orders");
    	}
    	
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_Combined_Fulfilled_Orders
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_Combined_Fulfilled_OrdersKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_Combined_Fulfilled_OrdersKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// Fetches the Combined_Fulfilled_Orders bean with the shared version; the id here, the two
    	// execution-info ids and the FINER message path all name the same KPI.
    	K_Combined_Fulfilled_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      // The report carries the display name "Combined Filled Orders" alongside the
      // Combined_Fulfilled_Orders id; the null branch uses the same two strings.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Combined Filled Orders","Combined_Fulfilled_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    if (K_Combined_Fulfilled_OrdersKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Combined Filled Orders","Combined_Fulfilled_Orders");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        // The method argument is written as a literal here rather than taken from METHOD, so
        // renaming the method means updating both.
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_Combined_Fulfilled_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders");
    	}
    	
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_Total_Orders
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_Total_OrdersKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_Total_OrdersKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// Loads the Total_Orders bean. Like the other setters it depends on kpiAccess having been
    	// assigned, since a null kpiAccess would throw a NullPointerException that the catch block
    	// does not handle.
    	K_Total_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Total_Orders",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Orders","Total_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // Reached only when the lookup returned without throwing; the check makes a missing
    // Total_Orders bean fail the same way as an access error.
    if (K_Total_OrdersKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Orders","Total_Orders");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_Total_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/Total_Orders");
    	}
    	
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_DigitalTV_Fulfilled_Orders
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_DigitalTV_Fulfilled_OrdersKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_DigitalTV_Fulfilled_OrdersKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// Fetches DigitalTV_Fulfilled_Orders with the shared version number; calling the setter
    	// again repeats the lookup and replaces the stored bean rather than reusing it.
    	K_DigitalTV_Fulfilled_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_Fulfilled_Orders",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      // Failure reports for this KPI use the display name "Digital TV Fulfilled Orders".
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV Fulfilled Orders","DigitalTV_Fulfilled_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    if (K_DigitalTV_Fulfilled_OrdersKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV Fulfilled Orders","DigitalTV_Fulfilled_Orders");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_DigitalTV_Fulfilled_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_Fulfilled_Orders");
    	}
    	
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_Percentage_of_Fulfilled_DigitalTV_Orders
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// The lookup id uses lower-case "of" (Percentage_of_Fulfilled_DigitalTV_Orders), unlike
    	// the field and method names; the execution-info ids and the FINER message use the same
    	// lower-case form.
    	K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      // This KPI is reported under the display name "Filled Digital TV Orders" with the full
      // lower-case id.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Filled Digital TV Orders","Percentage_of_Fulfilled_DigitalTV_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Filled Digital TV Orders","Percentage_of_Fulfilled_DigitalTV_Orders");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders");
    	}
    	
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_Received_DigitalTV_Order_Number
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_Received_DigitalTV_Order_NumberKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_Received_DigitalTV_Order_NumberKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// Fetches Received_DigitalTV_Order_Number; a thrown SPI exception skips the null check
    	// below entirely, because the catch block always throws.
    	K_Received_DigitalTV_Order_NumberKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Received_DigitalTV_Order_Number",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      // Reports for this KPI carry the display name "Digital TV" with the
      // Received_DigitalTV_Order_Number id.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV","Received_DigitalTV_Order_Number");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    if (K_Received_DigitalTV_Order_NumberKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV","Received_DigitalTV_Order_Number");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_Received_DigitalTV_Order_NumberKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/Received_DigitalTV_Order_Number");
    	}
    	
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_DigitalTV_CA_Orders
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_DigitalTV_CA_OrdersKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_DigitalTV_CA_OrdersKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// Fetches DigitalTV_CA_Orders; only this assignment writes K_DigitalTV_CA_OrdersKpiBean in
    	// this class.
    	K_DigitalTV_CA_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_CA_Orders",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV CA Orders","DigitalTV_CA_Orders");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // Null handling matches the other setters: report with display name "Digital TV CA Orders",
    // then stop with StopFurtherExecutionException.
    if (K_DigitalTV_CA_OrdersKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV CA Orders","DigitalTV_CA_Orders");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_DigitalTV_CA_OrdersKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_CA_Orders");
    	}
    	
    }
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


  /**
   * Sets the KPIBean for K_DigitalTV_CA_Percentage
   * @throws StopFurtherExecutionException if the KPI bean could not be obtained
   */
  
  private void setK_DigitalTV_CA_PercentageKpiBean() throws OMRuntimeException
  {
    final String METHOD = "setK_DigitalTV_CA_PercentageKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    try 
    {
    	// Fetches DigitalTV_CA_Percentage, the last of the nine KPI ids, with the same shared
    	// version number as the rest.
    	K_DigitalTV_CA_PercentageKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_CA_Percentage",20090622201150L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    {
      // Failures here are reported under "Digital TV CA Percentage"; as in every setter, the catch
      // and null branches build the same execution info before throwing.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV CA Percentage","DigitalTV_CA_Percentage");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    if (K_DigitalTV_CA_PercentageKpiBean==null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV CA Percentage","DigitalTV_CA_Percentage");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else
    {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
        logger.logp(WsLevel.FINER, CLASSNAME, "setK_DigitalTV_CA_PercentageKpiBean()", "Received KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_CA_Percentage");
    	}
    	
    }
    // Exit is traced at FINEST under LOGGER_NAME, matching the entry trace of this method.
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }


}
