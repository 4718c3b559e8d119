/*
 * Serves the current values and targets of rejected-claim KPIs from beans fetched through the KPI
 * Access SPI, converting each BigDecimal into an XsDecimal. Each KPI has one cached bean field,
 * and a public refresh method replaces that bean with the result of
 * kpiAccess.refreshKpiValueTargetRanges. On an SPI failure or a null result, the refresh method
 * calls a handler and then throws StopFurtherExecutionException. The getters refresh lazily: the
 * first value or target read of a KPI runs its refresh and clears a per-KPI flag, so the value
 * getter and target getter of one KPI read the same bean. kpiAccess must be assigned before any
 * refresh runs, and a null value or target is reported through MCExceptionHandler instead of being
 * converted.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.math.BigDecimal;
import java.util.logging.Logger;

/** Implementation of the generated Rejected_Claim_KPI_Context interface using the KPIBeans.
 * This is a KPI context which is used to get the values of the KPI's defined in the KPI context definition.
 * This is the runtime implementation using the KPI beans from the KPI Access SPI.
 */
public class BeanRejected_Claim_KPI_Context
extends BaseBeanRejected_Claim_KPI_Context
implements Rejected_Claim_KPI_Context
{
  /**
   * Taken from getClass() when the instance is built, so a subclass instance logs under the
   * subclass name. It is the source class of the FINER messages, while the FINEST entry and exit
   * messages use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  
  /** String name of the Java Logger used by the methods in this class*/
  private             String             LOGGER_NAME   =  "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
  
  /** Java Logger used by the methods in this class */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
                                                  "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null, and every refresh method dereferences it with no check, so it must be assigned
   * before the first getter or refresh call. Otherwise a NullPointerException escapes instead of
   * the handler path. Being protected, it can be set from this package or a subclass.
   */
  protected KpiAccess kpiAccess = null;
  

  /**
   * Cached bean for the group-claims total, null until the first refresh. That refresh hands the
   * current reference to refreshKpiValueTargetRanges and keeps the returned bean only if it is
   * non-null; a null result throws instead.
   */
  private KpiBean K_Total_Rejected_Group_ClaimsKpiBean = null;
  /**
   * Boxed flag starting true and tested by both the value and target getters of the group total,
   * so whichever runs first performs the single refresh. It is cleared only after the refresh
   * returns normally, so a refresh that threw is retried on the next read.
   */
  private Boolean K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh = true;
  
  /**
   * Cached bean for the group-claims percentage, following the same null-until-first-refresh
   * lifecycle as the group total bean.
   */
  private KpiBean K_Percentage_Of_Rejected_Group_ClaimsKpiBean = null;
  /**
   * Shared by getK_Percentage_Of_Rejected_Group_Claims and its _Target_59 counterpart; once false,
   * both read the cached bean without contacting kpiAccess again.
   */
  private Boolean K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh = true;
  

  /**
   * Cached bean for the individual-claims total, filled and replaced only by
   * refreshK_Total_Rejected_Individual_Claims.
   */
  private KpiBean K_Total_Rejected_Individual_ClaimsKpiBean = null;
  /**
   * Gates the first refresh for the individual total; stays true if that refresh throws, so the
   * next value or target read tries again.
   */
  private Boolean K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = true;
  
  /**
   * Cached bean for the individual-claims percentage. It changes only when
   * refreshK_Percentage_Of_Rejected_Individual_Claims is called.
   */
  private KpiBean K_Percentage_Of_Rejected_Individual_ClaimsKpiBean = null;
  

  
  
  /**
   * Reloads the group total bean and guarantees that, on normal return, the field is non-null.
   * Both failure paths (an SPI exception, or a null bean returned) report to
   * handleKpiBeanRefreshAccessFailureThrowable, then throw StopFurtherExecutionException wrapping
   * the cause, so the caller's flow stops. Being public, it can also force a reload after the flag
   * is cleared; it never touches the flag itself.
   */
  public void refreshK_Total_Rejected_Group_Claims() throws OMRuntimeException
  {

      {
          final String METHOD = "refreshK_Total_Rejected_Group_Claims() ";
          // The isLoggable guard skips the logp call, and any message building, whenever FINEST is
          // disabled for this logger.
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Entry");
          try{
            
            // The old reference, null on the first call, is passed in and the returned bean
            // replaces it. If the call throws, the assignment never happens and the field keeps
            // its previous bean.
            K_Total_Rejected_Group_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Group_ClaimsKpiBean);
            
      
          }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            
                    // The catch names the SPI exception by its full package because the simple
                    // name KpiAccessException refers to the server.common import used for the
                    // null-bean case. The display name and underscore id passed here tell the
                    // handler which KPI failed.
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Group Claims",
                                                                                   "Total_Rejected_Group_Claims");
        
                             // Receives the configuration, the caught cause, the KPI's execution
                             // information and the current event, together with this class's
                             // logger and LOGGER_NAME for its own reporting.
                             MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             // Thrown after the handler returns, so even a handler that only logs
                             // cannot let the calling getter reach the bean. Because the getter's
                             // flag reset sits after the refresh call, the flag stays true.
                             throw new StopFurtherExecutionException(e);
          }
          
          // A call that returns normally but yields null is handled like a failure. This is what
          // lets the getters call getKpiValue or getTarget on the bean without a null check.
          if(K_Total_Rejected_Group_ClaimsKpiBean == null){
            
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Group Claims",
                                                                                   "Total_Rejected_Group_Claims");
        
                             // With no caught exception to report, a server-common
                             // KpiAccessException carrying "KPI Bean was null" is built so the
                             // handler still gets a cause.
                             KpiAccessException e = new KpiAccessException("KPI Bean was null");
        
                                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             throw new StopFurtherExecutionException(e);
          }
  
          // Logged only after both checks pass, naming the KPI by its /ProcessClaim path under
          // CLASSNAME rather than LOGGER_NAME.
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD,    "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Group_Claims");
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Exit");
      }
      
      

  };
  
  /**
   * Returns the group total KPI value as an XsDecimal, refreshing the bean on the first read and
   * using the cached bean afterward. For example, a bean value of 42 yields an XsDecimal built
   * from 42 and a FINER entry "KPI Value received from KPI Bean=42". A null value goes to
   * handleKpiValueNullThrowable, and if that handler returns normally, null is returned.
   */
  public XsDecimal getK_Total_Rejected_Group_Claims() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Group_Claims()";
     if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
    
    
    
      /*******************************************************************/
      /* Retrieve the KPI's value before calculating/mapping its value   */
      /*******************************************************************/
    
      if (K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh) { refreshK_Total_Rejected_Group_Claims(); K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh = false;}
    
    
     // ret is assigned only on the non-null branch, so it stays null on the path where the handler
     // returns.
     XsDecimal ret = null;
     BigDecimal value = null;
     
     
      // No bean null check is needed because the flag is cleared only after a refresh that stored
      // a non-null bean, and the refresh is the only code that assigns this field.
      value = K_Total_Rejected_Group_ClaimsKpiBean.getKpiValue();
      
      
      if(value != null)
      {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
             KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Group Claims",
                                                                                   "Total_Rejected_Group_Claims");
        
             // The message "KPI value was null" separates this case from a null bean, which is
             // caught during refresh.
             KpiAccessException e = new KpiAccessException("KPI value was null");
        
             // If this handler returns rather than throwing, control falls through to the exit log
             // and the method returns null.
             MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
       }
      // On the null path the exit entry reads "Exit:null", because ret was never assigned.
      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))   logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
  };

  /**
   * Returns the group total's target from the same bean and flag as the value getter. Reading the
   * value and then the target, in either order, costs exactly one refresh. A null target is routed
   * to handleKpiTargetValueNullThrowable with "KPI target value was null", not to the value
   * handler.
   */
  public XsDecimal getK_Total_Rejected_Group_Claims_Target_58() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Group_Claims_Target_58()";
     if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
    
    
    
      /*******************************************************************/
      /* Retrieve the KPI's target before calculating/mapping its value   */
      /*******************************************************************/
    
      if (K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh) { refreshK_Total_Rejected_Group_Claims(); K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh = false;}
    
    
     XsDecimal ret = null;
     BigDecimal value = null;
     
     
      // getTarget reads from the bean that refreshKpiValueTargetRanges supplied, the same call
      // that feeds getKpiValue, so value and target come from one fetch.
      value = K_Total_Rejected_Group_ClaimsKpiBean.getTarget();
      
      
      if(value != null)
      {
        
        // The FINER text is the same as the value getter's, so target reads also appear as "KPI
        // Value received from KPI Bean=" followed by the target.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
             KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Group Claims",
                                                                                   "Total_Rejected_Group_Claims");
        
             KpiAccessException e = new KpiAccessException("KPI target value was null");
        
             // Uses the target-specific handler, so a missing target is reported separately from a
             // missing value of the same KPI.
             MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
       }
      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))   logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
  };
  
  /**
   * Same refresh contract as the group total, for the KPI displayed as "Percentage of Rejected
   * Group Claims". Its id, Percentage_of_Rejected_Group_Claims, uses lowercase "of", unlike the
   * Java member names.
   */
  public void refreshK_Percentage_Of_Rejected_Group_Claims() throws OMRuntimeException
  {

      {
          final String METHOD = "refreshK_Percentage_Of_Rejected_Group_Claims() ";
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Entry");
          try{
            
            // On success, the group percentage field holds whatever bean kpiAccess returned for
            // the bean passed in.
            K_Percentage_Of_Rejected_Group_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Rejected_Group_ClaimsKpiBean);
            
      
          }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            
                    // The catch target is the SPI exception; any other runtime exception from
                    // kpiAccess bypasses this handler path and propagates unchanged.
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Percentage of Rejected Group Claims",
                                                                                   "Percentage_of_Rejected_Group_Claims");
        
                             MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             throw new StopFurtherExecutionException(e);
          }
          
          // Rejects a null result so that both percentage getters may dereference the bean
          // directly.
          if(K_Percentage_Of_Rejected_Group_ClaimsKpiBean == null){
            
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Percentage of Rejected Group Claims",
                                                                                   "Percentage_of_Rejected_Group_Claims");
        
                             KpiAccessException e = new KpiAccessException("KPI Bean was null");
        
                                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             // Stops execution after reporting, with the null-bean
                             // KpiAccessException as the wrapped cause.
                             throw new StopFurtherExecutionException(e);
          }
  
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD,    "Refreshed KPI Bean=/ProcessClaim/Percentage_of_Rejected_Group_Claims");
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Exit");
      }
      
      

  };
  
  /**
   * Returns the group percentage value as an XsDecimal using the lazy refresh shared with
   * getK_Percentage_Of_Rejected_Group_Claims_Target_59. For example, a stored value of 12.5 is
   * returned as an XsDecimal of 12.5. A null value is reported with this KPI's display name and
   * id, and null is returned if the handler does not throw.
   */
  public XsDecimal getK_Percentage_Of_Rejected_Group_Claims() throws OMRuntimeException
  {
     final String METHOD = "getK_Percentage_Of_Rejected_Group_Claims()";
     if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
    
    
    
      /*******************************************************************/
      /* Retrieve the KPI's value before calculating/mapping its value   */
      /*******************************************************************/
    
      if (K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh) { refreshK_Percentage_Of_Rejected_Group_Claims(); K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh = false;}
    
    
     XsDecimal ret = null;
     BigDecimal value = null;
     
     
      // Reads the cached group percentage bean, which the flag logic guarantees has been refreshed
      // at least once by this point.
      value = K_Percentage_Of_Rejected_Group_ClaimsKpiBean.getKpiValue();
      
      
      if(value != null)
      {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
             KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Percentage of Rejected Group Claims",
                                                                                   "Percentage_of_Rejected_Group_Claims");
        
             KpiAccessException e = new KpiAccessException("KPI value was null");
        
             // Reports the missing percentage value through the value-null handler; execution
             // continues to the exit log if the handler returns.
             MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
       }
      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))   logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
  };

  /**
   * Returns the group percentage target, sharing the refresh flag with the value getter. A null
   * target is sent to the target-null handler and null is returned if that handler returns.
   */
  public XsDecimal getK_Percentage_Of_Rejected_Group_Claims_Target_59() throws OMRuntimeException
  {
     final String METHOD = "getK_Percentage_Of_Rejected_Group_Claims_Target_59()";
     if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
    
    
    
      /*******************************************************************/
      /* Retrieve the KPI's target before calculating/mapping its value   */
      /*******************************************************************/
    
      if (K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh) { refreshK_Percentage_Of_Rejected_Group_Claims(); K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh = false;}
    
    
     XsDecimal ret = null;
     BigDecimal value = null;
     
     
      // The target comes from the same refreshed bean as the percentage value, not from a separate
      // kpiAccess call.
      value = K_Percentage_Of_Rejected_Group_ClaimsKpiBean.getTarget();
      
      
      if(value != null)
      {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
             KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Percentage of Rejected Group Claims",
                                                                                   "Percentage_of_Rejected_Group_Claims");
        
             KpiAccessException e = new KpiAccessException("KPI target value was null");
        
             // The execution information repeats the KPI's display name and id, so the handler can
             // attribute the missing target to this percentage KPI.
             MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
       }
      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))   logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
  };
  
  /**
   * Refreshes the individual-claims total with the same two failure paths, labelled "Total
   * Rejected Individual Claims" and Total_Rejected_Individual_Claims. Normal return leaves a
   * non-null bean in the field.
   */
  public void refreshK_Total_Rejected_Individual_Claims() throws OMRuntimeException
  {

      {
          final String METHOD = "refreshK_Total_Rejected_Individual_Claims() ";
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Entry");
          try{
            
            // Replaces the individual total bean with the one kpiAccess returns; the previous bean
            // is lost once this assignment succeeds.
            K_Total_Rejected_Individual_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Individual_ClaimsKpiBean);
            
      
          }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Individual Claims",
                                                                                   "Total_Rejected_Individual_Claims");
        
                             MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             throw new StopFurtherExecutionException(e);
          }
          
          // Without this check, a null returned by kpiAccess would surface later as a
          // NullPointerException in the individual getters instead of a reported failure.
          if(K_Total_Rejected_Individual_ClaimsKpiBean == null){
            
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Individual Claims",
                                                                                   "Total_Rejected_Individual_Claims");
        
                             KpiAccessException e = new KpiAccessException("KPI Bean was null");
        
                                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             // Ends the refresh after the null-bean report, leaving the field null
                             // and the needs-refresh flag still true.
                             throw new StopFurtherExecutionException(e);
          }
  
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD,    "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Individual_Claims");
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Exit");
      }
      
      

  };
  
  /**
   * Returns the individual total value as an XsDecimal. The first call performs the refresh and
   * clears the flag, and later calls read the cached bean. A null value is reported to the
   * value-null handler, leaving the result null if the handler returns.
   */
  public XsDecimal getK_Total_Rejected_Individual_Claims() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Individual_Claims()";
     if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
    
    
    
      /*******************************************************************/
      /* Retrieve the KPI's value before calculating/mapping its value   */
      /*******************************************************************/
    
      if (K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh) { refreshK_Total_Rejected_Individual_Claims(); K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = false;}
    
    
     XsDecimal ret = null;
     BigDecimal value = null;
     
     
      // Dereferences the cached individual total bean, which is non-null because the refresh
      // either stored a bean or threw before the flag was cleared.
      value = K_Total_Rejected_Individual_ClaimsKpiBean.getKpiValue();
      
      
      if(value != null)
      {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
             KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Individual Claims",
                                                                                   "Total_Rejected_Individual_Claims");
        
             KpiAccessException e = new KpiAccessException("KPI value was null");
        
             // Reported with "KPI value was null" and this KPI's identifiers, then falls through
             // to return null if the handler returns.
             MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
       }
      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))   logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
  };

  /**
   * Returns the individual total target, refreshing first only if neither this method nor the
   * value getter has completed a refresh. A null target goes to the target-null handler.
   */
  public XsDecimal getK_Total_Rejected_Individual_Claims_Target_60() throws OMRuntimeException
  {
     final String METHOD = "getK_Total_Rejected_Individual_Claims_Target_60()";
     if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
    
    
    
      /*******************************************************************/
      /* Retrieve the KPI's target before calculating/mapping its value   */
      /*******************************************************************/
    
      if (K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh) { refreshK_Total_Rejected_Individual_Claims(); K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = false;}
    
    
     XsDecimal ret = null;
     BigDecimal value = null;
     
     
      // Target and value of the individual total share one bean, so they reflect the same refresh.
      value = K_Total_Rejected_Individual_ClaimsKpiBean.getTarget();
      
      
      if(value != null)
      {
        
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
      else
      {
             KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Total Rejected Individual Claims",
                                                                                   "Total_Rejected_Individual_Claims");
        
             KpiAccessException e = new KpiAccessException("KPI target value was null");
        
             // Missing-target report for the individual total; null is returned if the handler
             // returns normally.
             MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                                                                  e,
                                                                  execInfo,
                                                                  null,
                                                                  getCurrentEvent(),
                                                                  logger,
                                                                  LOGGER_NAME);
       }
      if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))   logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
  };
  
  /**
   * Refreshes the individual-claims percentage bean, labelled "Percentage of Rejected Individual
   * Claims" with id Percentage_of_Rejected_Individual_Claims. It runs only when invoked directly,
   * with no flag check in front, so every call reaches kpiAccess.
   */
  public void refreshK_Percentage_Of_Rejected_Individual_Claims() throws OMRuntimeException
  {

      {
          final String METHOD = "refreshK_Percentage_Of_Rejected_Individual_Claims() ";
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Entry");
          try{
            
            // Passes the current individual percentage bean, null before the first call, and
            // stores the result.
            K_Percentage_Of_Rejected_Individual_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Rejected_Individual_ClaimsKpiBean);
            
      
          }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Percentage of Rejected Individual Claims",
                                                                                   "Percentage_of_Rejected_Individual_Claims");
        
                             MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             throw new StopFurtherExecutionException(e);
          }
          
          // Guarantees that a normal return leaves a non-null individual percentage bean.
          if(K_Percentage_Of_Rejected_Individual_ClaimsKpiBean == null){
            
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                   "Percentage of Rejected Individual Claims",
                                                                                   "Percentage_of_Rejected_Individual_Claims");
        
                             KpiAccessException e = new KpiAccessException("KPI Bean was null");
        
                                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        
                                                      getConfig(),
                                                      e,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                                                      LOGGER_NAME);
        
                             // Throws after the null-bean report, so a caller never sees a normal
                             // return with a null bean.
                             throw new StopFurtherExecutionException(e);
          }
  
          // Confirms the successful reload at FINER, naming the KPI by its /ProcessClaim path.
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) logger.logp(com.ibm.websphere.logging.WsLevel.FINER,CLASSNAME, METHOD,    "Refreshed KPI Bean=/ProcessClaim/Percentage_of_Rejected_Individual_Claims");
          if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME, METHOD,  "Exit");
      }
      
      

  };
  
}
