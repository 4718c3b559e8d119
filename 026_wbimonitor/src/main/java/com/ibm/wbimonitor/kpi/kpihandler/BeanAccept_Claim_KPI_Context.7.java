/*
 * Loads and checks the KPI beans for the Accept_Claim context of the ProcessClaim monitor model
 * through a KpiAccess, and refreshes one of them. Each private setter looks up one KPI by its path
 * and a fixed version and stores the result in its own field. If the lookup throws or returns
 * null, the setter builds a KPIExecutionInformation, reports the failure through
 * MCExceptionHandler, and then throws StopFurtherExecutionException. The refresh method passes the
 * bean already held in its field to refreshKpiValueTargetRanges, replaces the field with the
 * result, and uses the refresh variant of the handler. All methods read the kpiAccess field, which
 * starts as null here, so it must be set before any of them runs or the first call on it fails
 * with a NullPointerException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * Monitor Model specific access to the context scoped KPI KpiBeans for the context: Accept_Claim
 */
public class BeanAccept_Claim_KPI_Context
extends BaseBeanAccept_Claim_KPI_Context
implements Accept_Claim_KPI_Context
{
  
  // Set up the logger
  private final String CLASSNAME = getClass().getName();
  /**
   * The FINEST entry and exit traces pass this string as the source class. The FINER "Received"
   * and "Refreshed" messages pass CLASSNAME instead, so a filter on one class name will not catch
   * both kinds of trace.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
  /**
   * Static, so every instance shares this logger, which is bound to the runtimeMessages resource
   * bundle. Its name holds the same digits as the version literal passed to each lookup below.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

  // Member variables
  protected KpiAccess kpiAccess=null;

  // private references to individual KPI KpiBeans
    private KpiBean 		K_Percentage_Of_Accepted_ClaimsKpiBean = null;
    
    
    /**
     * Set by setK_Percentage_Of_Accepted_Dental_ClaimsKpiBean. It is null until that method
     * succeeds, and a failed lookup leaves it null or at its earlier value.
     */
    private KpiBean 		K_Percentage_Of_Accepted_Dental_ClaimsKpiBean = null;
    
    
    /**
     * Filled only by setK_Total_Accepted_Medicare_ClaimsKpiBean, under the same null-until-success
     * rule as the other bean fields.
     */
    private KpiBean 		K_Total_Accepted_Medicare_ClaimsKpiBean = null;
    
    
    /**
     * Filled only by setK_Percentage_Of_Accepted_Medicare_ClaimsKpiBean.
     */
    private KpiBean 		K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean = null;
    
    
    /**
     * Filled only by setK_Percentage_Of_Accepted_Group_ClaimsKpiBean.
     */
    private KpiBean 		K_Percentage_Of_Accepted_Group_ClaimsKpiBean = null;
    
    
    /**
     * Filled only by setK_Total_Accepted_Group_ClaimsKpiBean.
     */
    private KpiBean 		K_Total_Accepted_Group_ClaimsKpiBean = null;
    
    
    /**
     * Filled only by setK_Total_Accepted_Individual_ClaimsKpiBean.
     */
    private KpiBean 		K_Total_Accepted_Individual_ClaimsKpiBean = null;
    
    
    /**
     * Filled only by setK_Percentage_Of_Accepted_Individual_ClaimsKpiBean. This is the last of the
     * per-KPI bean fields.
     */
    private KpiBean 		K_Percentage_Of_Accepted_Individual_ClaimsKpiBean = null;
    

  /**
   * Loads the KPI beans for this context
   * @throws OMRuntimeException if a KPI bean cannot be loaded
   */
  
    private void setK_Percentage_Of_Accepted_Dental_ClaimsKpiBean() throws  OMRuntimeException
    {
      // Used only as the method name in the FINEST entry and exit traces. The FINER message below
      // repeats the name as its own literal, so a rename has to update both.
      String METHOD="setK_Percentage_Of_Accepted_Dental_ClaimsKpiBean()";
      
      // The isLoggable check skips the logp call and its arguments when FINEST is off. Every trace
      // in this class follows this pattern.
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
      //-----------------------------------------------------------------------------
      // Drill down to the KPI
      try
      {
        // Looks up the KPI by its model path and the long version 20091031000434L. The path and
        // the version must both match a KPI definition in the KpiAccess for a non-null bean to
        // come back.
        K_Percentage_Of_Accepted_Dental_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Percentage_Of_Accepted_Dental_Claims",20091031000434L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	      // Pairs the context's execution information with the KPI's display name and its id. The
	      // handler uses this to say which KPI failed, and it receives null as its fourth
	      // argument.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Dental Claims", "Percentage_Of_Accepted_Dental_Claims");
	      // The failure is reported before the throw, so the report happens even if a caller
	      // swallows the StopFurtherExecutionException.
	      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	      // Wrapping the lookup exception stops further processing and keeps the original cause.
	      // Without the throw, the method would go on and log success while the field was unset.
	      throw new StopFurtherExecutionException(e);
	  }
      
      // If the KPI drill down returned a null error.
      if(K_Percentage_Of_Accepted_Dental_ClaimsKpiBean==null)
      {
      	// A null bean is handled as a failure, just like a thrown lookup error, so no caller ever
      	// sees this setter return normally with the field still null.
      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Dental Claims", "Percentage_Of_Accepted_Dental_Claims");
        // The null case has no exception of its own, so a KpiAccessException from the server
        // common package is made up for it. It goes through the same handler call as the caught
        // lookup exception.
        KpiAccessException e = new KpiAccessException ("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
        // Same outcome as the catch block: the failure is reported, then processing stops with the
        // made-up exception as the cause.
        throw new StopFurtherExecutionException(e);
      }
      
      // This point is reached only with a non-null bean, so the FINER message confirms a
      // successful lookup.
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,CLASSNAME,"setK_Percentage_Of_Accepted_Dental_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Dental_Claims");

      // The exit trace runs only on success, because both failure paths leave the method by
      // throwing.
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }
  
    private void setK_Total_Accepted_Medicare_ClaimsKpiBean() throws  OMRuntimeException
    {
      // The same pattern as the dental setter, for the Total_Accepted_Medicare_Claims KPI.
      String METHOD="setK_Total_Accepted_Medicare_ClaimsKpiBean()";
      
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
      //-----------------------------------------------------------------------------
      // Drill down to the KPI
      try
      {
        // The version literal must match the one used by the other setters and the number in the
        // logger name. A different value would look up another version of the KPI or return
        // nothing.
        K_Total_Accepted_Medicare_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Medicare_Claims",20091031000434L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	      // The display name and id here must match the KPI path above, or failure reports will
	      // name the wrong KPI.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Medicare Claims", "Total_Accepted_Medicare_Claims");
	      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	      throw new StopFurtherExecutionException(e);
	  }
      
      // If the KPI drill down returned a null error.
      if(K_Total_Accepted_Medicare_ClaimsKpiBean==null)
      {
      	// A null result goes through the same reporting and stop path as a thrown lookup error.
      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Medicare Claims", "Total_Accepted_Medicare_Claims");
        KpiAccessException e = new KpiAccessException ("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
        throw new StopFurtherExecutionException(e);
      }
      
      // Logged under CLASSNAME, unlike the entry and exit traces.
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,CLASSNAME,"setK_Total_Accepted_Medicare_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Total_Accepted_Medicare_Claims");

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }
  
    private void setK_Percentage_Of_Accepted_Medicare_ClaimsKpiBean() throws  OMRuntimeException
    {
      // The same lookup, validate and report sequence, for Percentage_Of_Accepted_Medicare_Claims.
      String METHOD="setK_Percentage_Of_Accepted_Medicare_ClaimsKpiBean()";
      
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
      //-----------------------------------------------------------------------------
      // Drill down to the KPI
      try
      {
        // On success the field holds the looked-up bean. If this call throws, the field keeps
        // whatever it held before.
        K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Percentage_Of_Accepted_Medicare_Claims",20091031000434L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	      // Builds failure details for the Medicare percentage KPI before the handler reports
	      // them.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Medicare Claims", "Percentage_Of_Accepted_Medicare_Claims");
	      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	      throw new StopFurtherExecutionException(e);
	  }
      
      // If the KPI drill down returned a null error.
      if(K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean==null)
      {
      	// A null lookup result is reported with a made-up "KPI Bean was null" exception.
      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Medicare Claims", "Percentage_Of_Accepted_Medicare_Claims");
        KpiAccessException e = new KpiAccessException ("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
        throw new StopFurtherExecutionException(e);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,CLASSNAME,"setK_Percentage_Of_Accepted_Medicare_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Medicare_Claims");

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }
  
    private void setK_Percentage_Of_Accepted_Group_ClaimsKpiBean() throws  OMRuntimeException
    {
      // The same pattern, for the Percentage_Of_Accepted_Group_Claims KPI.
      String METHOD="setK_Percentage_Of_Accepted_Group_ClaimsKpiBean()";
      
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
      //-----------------------------------------------------------------------------
      // Drill down to the KPI
      try
      {
        // Looks up the group percentage KPI at the shared model version.
        K_Percentage_Of_Accepted_Group_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Percentage_Of_Accepted_Group_Claims",20091031000434L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	      // The execution details carry the display name and id of the group percentage KPI.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Group Claims", "Percentage_Of_Accepted_Group_Claims");
	      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	      throw new StopFurtherExecutionException(e);
	  }
      
      // If the KPI drill down returned a null error.
      if(K_Percentage_Of_Accepted_Group_ClaimsKpiBean==null)
      {
      	// A null result ends processing through the handler and a StopFurtherExecutionException.
      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Group Claims", "Percentage_Of_Accepted_Group_Claims");
        KpiAccessException e = new KpiAccessException ("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
        throw new StopFurtherExecutionException(e);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,CLASSNAME,"setK_Percentage_Of_Accepted_Group_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Group_Claims");

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }
  
    private void setK_Total_Accepted_Group_ClaimsKpiBean() throws  OMRuntimeException
    {
      // The same pattern, for the Total_Accepted_Group_Claims KPI.
      String METHOD="setK_Total_Accepted_Group_ClaimsKpiBean()";
      
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
      //-----------------------------------------------------------------------------
      // Drill down to the KPI
      try
      {
        // Looks up the group total KPI at the shared model version.
        K_Total_Accepted_Group_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Group_Claims",20091031000434L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	      // The failure details name the group total KPI.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Group Claims", "Total_Accepted_Group_Claims");
	      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	      throw new StopFurtherExecutionException(e);
	  }
      
      // If the KPI drill down returned a null error.
      if(K_Total_Accepted_Group_ClaimsKpiBean==null)
      {
      	// A null result is reported as a failure with a made-up exception.
      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Group Claims", "Total_Accepted_Group_Claims");
        KpiAccessException e = new KpiAccessException ("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
        throw new StopFurtherExecutionException(e);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,CLASSNAME,"setK_Total_Accepted_Group_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Total_Accepted_Group_Claims");

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }
  
    private void setK_Total_Accepted_Individual_ClaimsKpiBean() throws  OMRuntimeException
    {
      // The same pattern, for the Total_Accepted_Individual_Claims KPI.
      String METHOD="setK_Total_Accepted_Individual_ClaimsKpiBean()";
      
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
      //-----------------------------------------------------------------------------
      // Drill down to the KPI
      try
      {
        // Looks up the individual total KPI at the shared model version.
        K_Total_Accepted_Individual_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Individual_Claims",20091031000434L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	      // The failure details name the individual total KPI.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Individual Claims", "Total_Accepted_Individual_Claims");
	      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	      throw new StopFurtherExecutionException(e);
	  }
      
      // If the KPI drill down returned a null error.
      if(K_Total_Accepted_Individual_ClaimsKpiBean==null)
      {
      	// A null result is reported and then stops processing.
      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Individual Claims", "Total_Accepted_Individual_Claims");
        KpiAccessException e = new KpiAccessException ("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
        throw new StopFurtherExecutionException(e);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,CLASSNAME,"setK_Total_Accepted_Individual_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Total_Accepted_Individual_Claims");

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }
  
    private void setK_Percentage_Of_Accepted_Individual_ClaimsKpiBean() throws  OMRuntimeException
    {
      // The same pattern, for the Percentage_Of_Accepted_Individual_Claims KPI.
      String METHOD="setK_Percentage_Of_Accepted_Individual_ClaimsKpiBean()";
      
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
      //-----------------------------------------------------------------------------
      // Drill down to the KPI
      try
      {
        // Looks up the individual percentage KPI at the shared model version.
        K_Percentage_Of_Accepted_Individual_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Percentage_Of_Accepted_Individual_Claims",20091031000434L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	      // The failure details name the individual percentage KPI.
	      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Individual Claims", "Percentage_Of_Accepted_Individual_Claims");
	      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
	      throw new StopFurtherExecutionException(e);
	  }
      
      // If the KPI drill down returned a null error.
      if(K_Percentage_Of_Accepted_Individual_ClaimsKpiBean==null)
      {
      	// A null result is reported and then stops processing, as in every setter.
      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Individual Claims", "Percentage_Of_Accepted_Individual_Claims");
        KpiAccessException e = new KpiAccessException ("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);  
        throw new StopFurtherExecutionException(e);
      }
      
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,CLASSNAME,"setK_Percentage_Of_Accepted_Individual_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Individual_Claims");

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
    }
  

  /**
   * Refresh the Percentage_Of_Accepted_Claims KPI Bean
   */
  public void refreshK_Percentage_Of_Accepted_Claims()  throws  OMRuntimeException
  {
    // The method name is kept with a trailing space, and the FINER message below repeats the same
    // string.
    String METHOD="refreshK_Percentage_Of_Accepted_Claims() ";
      
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        
    //-----------------------------------------------------------------------------
    // Drill down to the KPI
    try
    {
      // Passes in the bean the field already holds and overwrites the field with the returned
      // bean, so the field must be populated before this call. If the call throws, the earlier
      // bean stays in the field.
      K_Percentage_Of_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Accepted_ClaimsKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	      
	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
      // Uses the refresh variant of the handler, unlike the setters, so a refresh failure is
      // reported apart from a lookup failure.
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      
      // Stops further processing and keeps the refresh error as the cause.
      throw new StopFurtherExecutionException(e);
	 }
      
    // If the KPI drill down returned a null error.
    if(K_Percentage_Of_Accepted_ClaimsKpiBean==null)
    {
      // If the refresh returns null, the field is now null. That case is reported through the
      // refresh handler with a made-up exception.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
      KpiAccessException e = new KpiAccessException ("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      
      // The throw keeps the method from returning normally with the field nulled by the refresh.
      throw new StopFurtherExecutionException(e);
    }
 
    // Reached only with a non-null refreshed bean, so this message confirms the refresh worked.
    if(logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Percentage_Of_Accepted_Claims() ","Refreshed KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Claims");

    // The exit trace is logged only after a successful refresh, since both failure paths throw
    // first.
    if(logger.isLoggable(WsLevel.FINEST))
       logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
  }

}
