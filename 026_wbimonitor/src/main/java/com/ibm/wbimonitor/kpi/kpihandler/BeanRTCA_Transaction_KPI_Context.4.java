/*
 * Loads KPI definitions for a claim-processing monitor model into nine KpiBean fields, one private
 * loader method per field. Each loader logs entry, asks kpiAccess for the KPI by a fixed id path
 * and a fixed version, and stores the result in its field. If the lookup throws or returns null,
 * the loader builds a KPIExecutionInformation for that KPI and hands the failure to
 * MCExceptionHandler, then throws StopFurtherExecutionException so the caller does not go on with
 * a missing bean. The loaders share the static logger and the kpiAccess field, which must be set
 * before any loader runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * KPI context bean for the RTCA_Transaction context. Configuration, the current event and the
 * execution information used to report failures come from the base class through getConfig(),
 * getCurrentEvent() and getKPIContextDefinitionExecutionInformation().
 */
public class BeanRTCA_Transaction_KPI_Context 
  extends BaseBeanRTCA_Transaction_KPI_Context
  implements RTCA_Transaction_KPI_Context {

  /**
   * Taken from getClass() at construction, so a subclass instance logs under the subclass name.
   * The loaders use it as the source class only for the FINER "Received KPI Bean" message; entry
   * and exit messages use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();

  /** This KPI Context's logger */
  private  String  LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
  /**
   * Static, so every instance shares one logger. The second argument names a resource bundle that
   * the logger uses to look up localized message keys.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

  /** KPI Access */
  protected KpiAccess kpiAccess = null;
  
  /**
   * Each KpiBean field stays null until its loader returns normally, and after a normal return it
   * is non-null. If the lookup throws, the assignment never happens and the field keeps its
   * earlier value. If the lookup returns null, the field is set to null and the loader then
   * throws.
   */
  private KpiBean K_New_York_Rejected_ClaimsKpiBean = null;
  private KpiBean K_Tennessee_Rejected_ClaimsKpiBean = null;
  private KpiBean K_Ratio_Texas_ClaimsKpiBean = null;
  private KpiBean K_Ratio_New_York_ClaimsKpiBean = null;
  private KpiBean K_Ratio_Tennessee_ClaimsKpiBean = null;
  private KpiBean K_Ratio_Alaska_ClaimsKpiBean = null;
  private KpiBean K_Ratio_Alabama_ClaimsKpiBean = null;
  private KpiBean K_Ratio_Arizona_ClaimsKpiBean = null;
  private KpiBean K_Ratio_California_ClaimsKpiBean = null;
	   
	    
	    /** 
	     * Get K_@New York Rejected Claims from the KPI Access
	     */
		  private void setK_New_York_Rejected_ClaimsKpiBean() throws OMRuntimeException {
			    // Method name passed to logp as the source method, so entry, exit and received
			    // messages can be matched to this loader.
			    final String METHOD = "setK_New_York_Rejected_ClaimsKpiBean()";
			    // The isLoggable guard skips the logp call whenever FINEST is disabled, which is
			    // the usual case at run time.
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    // The KPI is looked up by its model path and a fixed version, and only its
			    // definition is fetched, not its value. The version literal is the same in every
			    // loader. If kpiAccess is still null, a NullPointerException is thrown here and is
			    // not caught, because the catch handles only the spi KpiAccessException.
			    try {
			        K_New_York_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/New_York_Rejected_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        // The first name is the display form with spaces and the second is the id form
			        // matching the last segment of the KPI path. Both are recorded so the handler
			        // can say which KPI failed.
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"New York Rejected Claims","New_York_Rejected_Claims");
			        // Reports the failure through the shared model-logic handler before execution
			        // stops. The same config, current event, logger and LOGGER_NAME are passed on
			        // both failure routes, so the handler sees the same context either way.
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        // Wraps the access failure so the caller stops processing this event instead
			        // of running with an unset bean.
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // Covers a lookup that returns normally but finds no KPI. A server-side
			   // KpiAccessException is built here so this case goes through the same handler and
			   // stop path as a thrown lookup failure.
			   if ( K_New_York_Rejected_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"New York Rejected Claims","New_York_Rejected_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    // Logged only after a non-null bean is in the field, so this message confirms a
			    // successful load of that KPI path.
			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/New_York_Rejected_Claims" );

			    // Exit is logged only on success. Both failure routes throw before they reach this
			    // line.
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_@Tennessee Rejected Claims from the KPI Access
	     */
		  private void setK_Tennessee_Rejected_ClaimsKpiBean() throws OMRuntimeException {
			    // Follows the New York loader step for step, but for the Tennessee rejected-claims
			    // KPI.
			    final String METHOD = "setK_Tennessee_Rejected_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        // The path "/ProcessClaim/Tennessee_Rejected_Claims" and the shared version
			        // pick the definition. The field is assigned only if the call returns.
			        K_Tennessee_Rejected_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Tennessee_Rejected_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        // As in the New York loader, a spaced display name and the underscore id form
			        // are both passed to the execution information.
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Tennessee Rejected Claims","Tennessee_Rejected_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // A null result is turned into a KpiAccessException, so the handler reports it the
			   // same way as a thrown lookup failure.
			   if ( K_Tennessee_Rejected_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Tennessee Rejected Claims","Tennessee_Rejected_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Tennessee_Rejected_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_#Ratio Texas Claims from the KPI Access
	     */
		  private void setK_Ratio_Texas_ClaimsKpiBean() throws OMRuntimeException {
			    // Loader for the Texas ratio KPI. Its steps and failure handling match the
			    // rejected-claims loaders.
			    final String METHOD = "setK_Ratio_Texas_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        // Looks up "/ProcessClaim/Ratio_Texas_Claims" at the same version as every
			        // other loader.
			        K_Ratio_Texas_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Ratio_Texas_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        // For the ratio KPIs, the id form "Ratio_Texas_Claims" is passed as both
			        // names, so the failure report shows the underscore form.
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        // Throwing right after the handler returns means the field is never read in a
			        // half-loaded state by this call path.
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // The field now holds null, so throwing here keeps a null bean from reaching the
			   // caller.
			   if ( K_Ratio_Texas_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Ratio_Texas_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_#Ratio New York Claims from the KPI Access
	     */
		  private void setK_Ratio_New_York_ClaimsKpiBean() throws OMRuntimeException {
			    // Loader for the New York ratio KPI. It keeps the same lookup, check and stop
			    // order as the other loaders.
			    final String METHOD = "setK_Ratio_New_York_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        // The id path differs from the New York rejected-claims loader only in its
			        // last segment, so each field is bound to exactly one KPI definition.
			        K_Ratio_New_York_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Ratio_New_York_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        // Both names are "Ratio_New_York_Claims", following the pattern of the other
			        // ratio loaders.
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // Same null guard as the other loaders. Removing it would let the FINER message
			   // report a load that did not happen.
			   if ( K_Ratio_New_York_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Ratio_New_York_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_#Ratio Tennessee Claims from the KPI Access
	     */
		  private void setK_Ratio_Tennessee_ClaimsKpiBean() throws OMRuntimeException {
			    // Loader for the Tennessee ratio KPI, with the same sequence: entry log, lookup,
			    // two failure checks, received log, exit log.
			    final String METHOD = "setK_Ratio_Tennessee_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        // The assignment happens only on a normal return. After a thrown lookup
			        // failure, the field keeps its previous value.
			        K_Ratio_Tennessee_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Ratio_Tennessee_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // A server-side KpiAccessException with the message "KPI Bean was null" stands for
			   // an empty lookup result when it is passed to the handler.
			   if ( K_Ratio_Tennessee_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Tennessee_Claims","Ratio_Tennessee_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Ratio_Tennessee_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_#Ratio Alaska Claims from the KPI Access
	     */
		  private void setK_Ratio_Alaska_ClaimsKpiBean() throws OMRuntimeException {
			    // Loader for the Alaska ratio KPI. Apart from the path and names, its body matches
			    // the Texas ratio loader.
			    final String METHOD = "setK_Ratio_Alaska_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        // The lookup id is "/ProcessClaim/Ratio_Alaska_Claims" and the version is the
			        // same fixed value.
			        K_Ratio_Alaska_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Ratio_Alaska_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Alaska_Claims","Ratio_Alaska_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        // Stops execution after the handler has logged the failure, so the handler
			        // runs before the stop signal goes up the stack.
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   if ( K_Ratio_Alaska_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Alaska_Claims","Ratio_Alaska_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Ratio_Alaska_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_#Ratio Alabama Claims from the KPI Access
	     */
		  private void setK_Ratio_Alabama_ClaimsKpiBean() throws OMRuntimeException {
			    // Loader for the Alabama ratio KPI, built on the same pattern as the other ratio
			    // loaders.
			    final String METHOD = "setK_Ratio_Alabama_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        K_Ratio_Alabama_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Ratio_Alabama_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        // As in each ratio loader, the id form is used twice in the execution
			        // information.
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Alabama_Claims","Ratio_Alabama_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // The check runs after the try block, so it sees only a result that came back
			   // without an exception.
			   if ( K_Ratio_Alabama_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Alabama_Claims","Ratio_Alabama_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Ratio_Alabama_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_#Ratio Arizona Claims from the KPI Access
	     */
		  private void setK_Ratio_Arizona_ClaimsKpiBean() throws OMRuntimeException {
			    // Loader for the Arizona ratio KPI. Entry and exit logging use LOGGER_NAME, while
			    // the received message uses CLASSNAME.
			    final String METHOD = "setK_Ratio_Arizona_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        // Fetches the "/ProcessClaim/Ratio_Arizona_Claims" definition without its
			        // value, at the shared version.
			        K_Ratio_Arizona_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Ratio_Arizona_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Arizona_Claims","Ratio_Arizona_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // A null bean ends the load with the handler report followed by
			   // StopFurtherExecutionException, just like a thrown lookup failure.
			   if ( K_Ratio_Arizona_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_Arizona_Claims","Ratio_Arizona_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Ratio_Arizona_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }

	    /** 
	     * Get K_#Ratio California Claims from the KPI Access
	     */
		  private void setK_Ratio_California_ClaimsKpiBean() throws OMRuntimeException {
			    // Loader for the California ratio KPI, the last of the nine loaders, following the
			    // same order of steps.
			    final String METHOD = "setK_Ratio_California_ClaimsKpiBean()";
			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry" );
			    try {
			        // Looks up "/ProcessClaim/Ratio_California_Claims". On success, the field
			        // holds the definition for later use by this context.
			        K_Ratio_California_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion( 
			        		"/ProcessClaim/Ratio_California_Claims" ,
			        		20091031000434L
				);
			      }
			      catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			        KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_California_Claims","Ratio_California_Claims");
			        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			        throw new StopFurtherExecutionException(e);
			      }
			    
			   // Same null guard as the others, so a normal return from this method means
			   // K_Ratio_California_ClaimsKpiBean is non-null.
			   if ( K_Ratio_California_ClaimsKpiBean == null ){
			    	KPIExecutionInformation  execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ratio_California_Claims","Ratio_California_Claims");
			      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
			      MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			      throw new StopFurtherExecutionException(e);
			    }

			    // Reached only with a loaded bean, so this message confirms that the California
			    // ratio KPI was received.
			    if ( logger.isLoggable(WsLevel.FINER) )
			      logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/ProcessClaim/Ratio_California_Claims" );

			    if ( logger.isLoggable(WsLevel.FINEST) )
			      logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
			  }
}
