/*
 * Resolves the bean for each of nine KPIs from the HealthcarePayer model, each through its own
 * private method. Each method asks kpiAccess for the bean by path and a fixed version, and keeps
 * the result in a matching field. A lookup exception or a null result is handled the same way: the
 * method builds a KPIExecutionInformation from the inherited context info, passes it to
 * MCExceptionHandler, and throws StopFurtherExecutionException wrapping the cause. Each method
 * logs its entry and exit at FINEST, and logs a success message at FINER. kpiAccess must be
 * assigned before any of these methods runs, because every one of them dereferences it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * The failure paths use getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which come from the base class, so those must
 * return usable values whenever a lookup can fail.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass instance reports its own name here. This value
	 * is the source class for the FINER success message, while the entry and exit messages use
	 * LOGGER_NAME, so one method's log lines carry two different source strings.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class for the entry and exit traces, and handed to MCExceptionHandler
	 * on every failure. The trailing colon is part of the value and appears in the logs as
	 * written.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle the
	 * logger uses to look up message text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts as null and is never assigned here. If a setter runs while it is still null, the call
	 * throws a NullPointerException, and the catch clauses, which only take the spi
	 * KpiAccessException, do not intercept it.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each of these nine fields is written only by its matching setter. If the lookup throws, the
	 * assignment never happens and the field keeps its earlier value. If the lookup returns null,
	 * the field is set to null before the setter throws.
	 */
	private KpiBean K_Total_No_Of_Request_In_IDKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_ILKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_IAKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_INKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_KSKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_KYKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_LAKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_MEKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_MDKpiBean = null;
	
	/**
	 * Loads the bean at path /HealthcarePayer/Total_No._of_Request_in_ID into its field. It
	 * returns normally only when a non-null bean was obtained; otherwise it reports the failure
	 * and throws StopFurtherExecutionException. The other eight setters follow the same steps and
	 * differ only in path, labels and target field.
	 */
	private void setK_Total_No_Of_Request_In_IDKpiBean()
    throws OMRuntimeException
  {
		final String METHOD = "setK_Total_No_Of_Request_In_IDKpiBean()";
	  // The isLoggable check skips the logp call, and its argument setup, when FINEST tracing is
	  // off.
	  if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,
					    LOGGER_NAME,
					    "setK_Total_No_Of_Request_In_IDKpiBean()",
					    "Entry");
	  
    try
    {
	    // The path is the KPI id passed to kpiAccess. It must match the id in the model exactly,
	    // dots included.
	    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_ID";
	    // The version is the same long literal in all nine setters, so a bean is found only when
	    // the path and that version both match.
	    K_Total_No_Of_Request_In_IDKpiBean =  
		  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
      // Pairs the context's execution info with the KPI's display label and its id, the final path
      // segment, so the handler can tell which KPI failed.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
		  getKPIContextDefinitionExecutionInformation(),
		  "Total Requests in ID",
		  "Total_No._of_Request_in_ID");
	    // The fourth argument is passed as null in every call here. The current event goes along
	    // so the handler can relate the failure to the event being processed.
	    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	    // Rethrowing after the handler has run stops further processing for this event, and the
	    // original spi exception travels along as the cause.
	    throw new StopFurtherExecutionException(e);
    }
	  
  	// A null bean is treated as a failure just like a thrown exception. Without this check a null
  	// field would pass silently and fail later wherever the bean is used.
  	if (K_Total_No_Of_Request_In_IDKpiBean == null)
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
		  getKPIContextDefinitionExecutionInformation(),
		  "Total Requests in ID",
		  "Total_No._of_Request_in_ID");
	    // This KpiAccessException is the server.common.exception type from the imports, not the
	    // spi type caught above. It exists only to carry the message "KPI Bean was null" to the
	    // handler and into the wrapping exception.
	    KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	    throw new StopFurtherExecutionException(e);		
    } 
  	
  	 // Reached only once the field holds a non-null bean. The message names the path that was
  	 // requested, not details of the bean that came back.
  	 if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER, 
     		         this.CLASSNAME, 
     		         "setK_Total_No_Of_Request_In_IDKpiBean()", 
     		         "Received KPI Bean=" + 
     		         "/HealthcarePayer/Total_No._of_Request_in_ID");
  	
  	 // The exit trace runs only on success, because both failure paths leave by throwing before
  	 // this point.
  	 if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, 
					          LOGGER_NAME, 
					          "setK_Total_No_Of_Request_In_IDKpiBean()", 
					          "Exit");
				      return;
	  
  }
	
  /**
   * Same steps as the ID setter, applied to path Total_No._of_Request_in_IL and its field.
   */
  private void setK_Total_No_Of_Request_In_ILKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_ILKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_ILKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_IL";
    // On a thrown lookup the IL field keeps its earlier value, possibly null from construction.
    K_Total_No_Of_Request_In_ILKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in IL",
	  "Total_No._of_Request_in_IL");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// The null branch and the catch branch build identical execution info, so the handler sees the
	// same KPI label whichever way the lookup failed.
	if (K_Total_No_Of_Request_In_ILKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in IL",
	  "Total_No._of_Request_in_IL");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_ILKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_IL");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_ILKpiBean()", 
				          "Exit");
			      return;
  
}
	
  /**
   * Resolves the IA bean. The same steps apply: look up by path and version, reject a failure or
   * null, then log.
   */
  private void setK_Total_No_Of_Request_In_IAKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_IAKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_IAKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_IA";
    // The assignment completes only when kpiAccess returns normally.
    K_Total_No_Of_Request_In_IAKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in IA",
	  "Total_No._of_Request_in_IA");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// A null result here ends in StopFurtherExecutionException, so callers never see the IA field
	// left null through a normal return.
	if (K_Total_No_Of_Request_In_IAKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in IA",
	  "Total_No._of_Request_in_IA");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_IAKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_IA");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_IAKpiBean()", 
				          "Exit");
			      return;
  
}
	
  /**
   * Resolves the IN bean and follows the same path as the setters above.
   */
  private void setK_Total_No_Of_Request_In_INKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_INKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_INKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_IN";
    K_Total_No_Of_Request_In_INKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    // The label "Total Requests in IN" and the id "Total_No._of_Request_in_IN" must stay
    // consistent with the path, or failure reports would name the wrong KPI.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in IN",
	  "Total_No._of_Request_in_IN");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// A null result is reported through the handler first, then raised.
	if (K_Total_No_Of_Request_In_INKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in IN",
	  "Total_No._of_Request_in_IN");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_INKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_IN");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_INKpiBean()", 
				          "Exit");
			      return;
  
}
	
  /**
   * Resolves the KS bean in the same way.
   */
  private void setK_Total_No_Of_Request_In_KSKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_KSKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_KSKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_KS";
    // The same fixed version is passed here; changing it in only some setters would make those
    // lookups target a different model version.
    K_Total_No_Of_Request_In_KSKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in KS",
	  "Total_No._of_Request_in_KS");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// Reached only when the lookup did not throw. The handler still runs before the stop exception
	// is raised.
	if (K_Total_No_Of_Request_In_KSKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in KS",
	  "Total_No._of_Request_in_KS");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_KSKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_KS");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_KSKpiBean()", 
				          "Exit");
			      return;
  
}
	
  /**
   * Resolves the KY bean by the same steps.
   */
  private void setK_Total_No_Of_Request_In_KYKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_KYKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_KYKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_KY";
    K_Total_No_Of_Request_In_KYKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in KY",
	  "Total_No._of_Request_in_KY");
	  // The handler is called before the throw, so the failure is reported even if a caller
	  // catches StopFurtherExecutionException.
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// A null result makes the KY setter raise StopFurtherExecutionException rather than return
	// normally.
	if (K_Total_No_Of_Request_In_KYKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in KY",
	  "Total_No._of_Request_in_KY");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_KYKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_KY");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_KYKpiBean()", 
				          "Exit");
			      return;
  
}
	
  /**
   * Resolves the LA bean by the same steps.
   */
  private void setK_Total_No_Of_Request_In_LAKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_LAKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_LAKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_LA";
    // On success the LA field holds the bean and the method returns after tracing; on failure it
    // exits by throwing.
    K_Total_No_Of_Request_In_LAKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in LA",
	  "Total_No._of_Request_in_LA");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// A null result is handled exactly as a KpiAccessException would be.
	if (K_Total_No_Of_Request_In_LAKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in LA",
	  "Total_No._of_Request_in_LA");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_LAKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_LA");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_LAKpiBean()", 
				          "Exit");
			      return;
  
}
	
  /**
   * Resolves the ME bean by the same steps.
   */
  private void setK_Total_No_Of_Request_In_MEKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_MEKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_MEKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_ME";
    K_Total_No_Of_Request_In_MEKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in ME",
	  "Total_No._of_Request_in_ME");
	  // The null fourth argument matches every other handler call here.
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// A null ME bean is turned into a stop exception before any success message is logged.
	if (K_Total_No_Of_Request_In_MEKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in ME",
	  "Total_No._of_Request_in_ME");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_MEKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_ME");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_MEKpiBean()", 
				          "Exit");
			      return;
  
}
	
  /**
   * Resolves the MD bean by the same steps as the other eight setters.
   */
  private void setK_Total_No_Of_Request_In_MDKpiBean()
  throws OMRuntimeException
{
	final String METHOD = "setK_Total_No_Of_Request_In_MDKpiBean()";
  if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,
				    LOGGER_NAME,
				    "setK_Total_No_Of_Request_In_MDKpiBean()",
				    "Entry");
  
  try
  {
    String KPI_PATH_NAME = "/HealthcarePayer/Total_No._of_Request_in_MD";
    // The MD field is written only here.
    K_Total_No_Of_Request_In_MDKpiBean =  
	  kpiAccess.getKpiWithoutValueByKpiIdAndVersion(KPI_PATH_NAME, 20080730120502L);
  }
  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in MD",
	  "Total_No._of_Request_in_MD");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);
  }
  
	// This is the last null check. As with the others, a null bean never reaches the success
	// trace.
	if (K_Total_No_Of_Request_In_MDKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  getKPIContextDefinitionExecutionInformation(),
	  "Total Requests in MD",
	  "Total_No._of_Request_in_MD");
	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
	  throw new StopFurtherExecutionException(e);		
  } 
	
	 if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER, 
   		         this.CLASSNAME, 
   		         "setK_Total_No_Of_Request_In_MDKpiBean()", 
   		         "Received KPI Bean=" + 
   		         "/HealthcarePayer/Total_No._of_Request_in_MD");
	
	 if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, 
				          LOGGER_NAME, 
				          "setK_Total_No_Of_Request_In_MDKpiBean()", 
				          "Exit");
			      // The explicit return has no effect on control flow. It is reached only after
			      // the bean was stored and both traces were considered.
			      return;
  
}
	
}
