package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Holds one KpiBean handle per inactive-patient-ratio KPI used by this KPI context definition.
 * Each private set method fills exactly one handle. If it fails, it reports the failure through
 * MCExceptionHandler and ends execution with StopFurtherExecutionException.
 */
public class BeanAcceptRequest_KPI_Context 
       extends BaseBeanAcceptRequest_KPI_Context
       implements AcceptRequest_KPI_Context
{
  // The name of this class
  private final String CLASSNAME = this.getClass().getName();
  
  // The source class name used in entry/exit trace records
  private String LOGGER_NAME =
    "com.ibm.wbimonitor.mm.HealthcarePayer" +
    ".20080730120502.kpi.kpihandler." +
    "BeanAcceptRequest_KPI_Context:";
	/**
	 * The second argument names the resource bundle the logger uses for message keys. Entry, exit
	 * and FINER records are written with literal text, so they do not depend on it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
  // The KpiAccess context passed to this bean accessor object.
  protected KpiAccess kpiAccess = null;
  
  // Handles for the KPI beans used by this KPI Context Definition
  private KpiBean K_Inactive_Patient_Ratio_In_IDKpiBean = null;
  /**
   * Each handle stays null until its set method returns normally. After a normal return the handle
   * is never null, because both a thrown access error and a null result end the method with an
   * exception.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_ILKpiBean = null;
  private KpiBean K_Inactive_Patient_Ratio_In_INKpiBean = null;
  private KpiBean K_Inactive_Patient_Ratio_In_IAKpiBean = null;
  private KpiBean K_Inactive_Patient_Ratio_In_KSKpiBean = null;
  private KpiBean K_Inactive_Patient_Ratio_In_KYKpiBean = null;
  private KpiBean K_Inactive_Patient_Ratio_In_LAKpiBean = null;
  private KpiBean K_Inactive_Patient_Ratio_In_MEKpiBean = null;
  private KpiBean K_Inactive_Patient_Ratio_In_MDKpiBean = null;
  //Methods for getting references to some KPI beans
  private void setK_Inactive_Patient_Ratio_In_IDKpiBean()
          throws OMRuntimeException
  {
    // METHOD is used only in the FINEST entry and exit records. The FINER record below spells the
    // method name out again, so a rename must change both.
    final String METHOD = "setK_Inactive_Patient_Ratio_In_IDKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // kpiAccess starts as null and must be assigned before any set method runs. Otherwise this
      // call throws a NullPointerException, which the catch below does not handle, and
      // MCExceptionHandler is never told. The version literal is the same value that appears in
      // the logger name and LOGGER_NAME. The KPI id carries the "/HealthcarePayer/" prefix, while
      // the id given to KPIExecutionInformation does not.
      K_Inactive_Patient_Ratio_In_IDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_ID",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Idaho Inactive Patients",
        "Inactive_Patient_ratio_in_ID");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // The handler runs before the throw so the failure is reported with the current event and
      // config while they are still at hand. The original access exception is kept as the cause.
      // If the call threw, the field keeps whatever value it held before this method ran.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_IDKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Idaho Inactive Patients",
        "Inactive_Patient_ratio_in_ID");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null result is turned into a KpiAccessException so the handler receives the same kind of
      // throwable as for a thrown access error. Both failures then end the same way: report first,
      // then stop.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      // This record uses CLASSNAME as its source class, while the entry and exit records use
      // LOGGER_NAME. As a result, records from one call appear under two different source names.
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_IDKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_ID");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the IL KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_ILKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_ILKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the two names given to KPIExecutionInformation in both failure
      // branches must all refer to the IL KPI. Otherwise a failure is reported against the wrong
      // KPI.
      K_Inactive_Patient_Ratio_In_ILKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_IL",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Illinois Inactive Patients",
        "Inactive_Patient_ratio_in_IL");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // Report first, then stop, with the access exception kept as the cause.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_ILKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Illinois Inactive Patients",
        "Inactive_Patient_ratio_in_IL");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null bean is reported like a thrown access error before execution stops.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      // The source class is CLASSNAME, not LOGGER_NAME.
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_ILKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_IL");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the IN KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_INKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_INKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the names in both failure branches must refer to the same IN KPI.
      K_Inactive_Patient_Ratio_In_INKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_IN",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Indiana Inactive Patients",
        "Inactive_Patient_ratio_in_IN");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // The handler runs before the throw. The field keeps its earlier value if the call threw.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_INKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Indiana Inactive Patients",
        "Inactive_Patient_ratio_in_IN");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null result gets a synthesized KpiAccessException so the handler sees one kind of
      // failure.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_INKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_IN");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the IA KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_IAKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_IAKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the names in both failure branches must refer to the same IA KPI.
      K_Inactive_Patient_Ratio_In_IAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_IA",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Iowa Inactive Patients",
        "Inactive_Patient_ratio_in_IA");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // Report first, then stop, with the access exception kept as the cause.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_IAKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Iowa Inactive Patients",
        "Inactive_Patient_ratio_in_IA");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null bean is reported like a thrown access error.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_IAKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_IA");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the KS KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_KSKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_KSKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the names in both failure branches must refer to the same KS KPI.
      K_Inactive_Patient_Ratio_In_KSKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_KS",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Kansas Inactive Patients",
        "Inactive_Patient_ratio_in_KS");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // The handler runs before the throw, so the failure is reported even though execution stops
      // here.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_KSKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Kansas Inactive Patients",
        "Inactive_Patient_ratio_in_KS");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null result is treated the same as a thrown access error.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_KSKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_KS");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the KY KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_KYKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_KYKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the names in both failure branches must refer to the same KY KPI.
      K_Inactive_Patient_Ratio_In_KYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_KY",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Kentucky Inactive Patients",
        "Inactive_Patient_ratio_in_KY");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // Report first, then stop, with the access exception kept as the cause.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_KYKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Kentucky Inactive Patients",
        "Inactive_Patient_ratio_in_KY");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null bean is reported like a thrown access error before execution stops.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_KYKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_KY");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the LA KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_LAKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_LAKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the names in both failure branches must refer to the same LA KPI.
      K_Inactive_Patient_Ratio_In_LAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_LA",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Louisiana Inactive Patients",
        "Inactive_Patient_ratio_in_LA");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // The handler runs before the throw. The field keeps its earlier value if the call threw.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_LAKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Louisiana Inactive Patients",
        "Inactive_Patient_ratio_in_LA");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null result gets a synthesized KpiAccessException so the handler sees one kind of
      // failure.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_LAKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_LA");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the ME KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_MEKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_MEKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the names in both failure branches must refer to the same ME KPI.
      K_Inactive_Patient_Ratio_In_MEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_ME",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Maine Inactive Patients",
        "Inactive_Patient_ratio_in_ME");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // Report first, then stop, with the access exception kept as the cause.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_MEKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Maine Inactive Patients",
        "Inactive_Patient_ratio_in_ME");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null bean is reported like a thrown access error.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_MEKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_ME");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Same steps as the ID method, for the MD KPI.
   */
  private void setK_Inactive_Patient_Ratio_In_MDKpiBean()
          throws OMRuntimeException
  {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_MDKpiBean()";

    // If FINEST is enabled, trace method entry
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Call KpiAccess to get a reference to the KPI bean
    try
    {
      // The KPI id here and the names in both failure branches must refer to the same MD KPI.
      K_Inactive_Patient_Ratio_In_MDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        "/HealthcarePayer/Inactive_Patient_ratio_in_MD",20080730120502L);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Maryland Inactive Patients",
        "Inactive_Patient_ratio_in_MD");
    	
      // We had a problem accessing the KPI bean. Pass this off to
      // the MCExceptionHandler and then stop further execution.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
        e,
        execInfo,
        null,
        getCurrentEvent(),
        logger,
        LOGGER_NAME);
      
      // The handler runs before the throw, so the failure is reported even though execution stops
      // here.
      throw new StopFurtherExecutionException(e);
    }
    
    // A null reference is not allowed, so check for that too
    if (K_Inactive_Patient_Ratio_In_MDKpiBean == null)
    {
    	// Failed to get a KPI bean - create the execution information object
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Maryland Inactive Patients",
        "Inactive_Patient_ratio_in_MD");
    	
    	// Forward this message as an exception
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      // A null result is treated the same as a thrown access error.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }      
    
    // If FINER is enabled, write the KPI bean we received to the log
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
                  CLASSNAME, 
                  "setK_Inactive_Patient_Ratio_In_MDKpiBean()", 
                  "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_MD");
    }
    
    // If FINEST is enabled, trace method exit
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
}
