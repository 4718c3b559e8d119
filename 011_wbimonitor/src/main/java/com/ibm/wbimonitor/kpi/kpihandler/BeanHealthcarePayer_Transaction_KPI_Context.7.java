/*
 * Looks up nine KPI beans through the kpiAccess facade and stores each in its own field, with one
 * private setter per bean. Each bean is fetched without its value, by a fixed KPI id under
 * /HealthcarePayer and the same numeric version. Every setter follows one sequence. It traces
 * entry, then fetches the bean. A lookup exception or a null result goes to MCExceptionHandler,
 * with a KPIExecutionInformation naming the KPI, and the setter then aborts with
 * StopFurtherExecutionException. Otherwise it traces success and exit. The setters share the
 * class-wide logger and the configuration, current event and context execution information that
 * the base class supplies.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Adds the per-bean lookups on top of the base context. Each bean field starts null and keeps its
 * fetched bean only after its setter finishes normally. kpiAccess is also null until something
 * assigns it. A setter run before then fails with a NullPointerException when it dereferences the
 * facade, and the catch clauses do not intercept that.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Holds the runtime class name, so a subclass instance reports its own name. Only the FINER
     * "Received KPI Bean" records use it as the source class. Entry and exit records use
     * LOGGER_NAME instead, so one call's trace lines can show two different source class strings.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source-class string to the FINEST entry and exit records and to
     * MCExceptionHandler. It ends in a colon, so it never equals the logger name on the next line.
     * It is not final, so reassigning it changes what every later trace and error report names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances. It is bound to the runtimeMessages resource bundle, so message keys
     * in records can be localized. The logger's name matches LOGGER_NAME minus the trailing colon.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


    
    /**
     * The facade used by this class to access KPI beans.
     */
    protected KpiAccess kpiAccess = null;

    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_OHKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_OHKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_OKKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_OKKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_ORKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_ORKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_CTKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_CTKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_DEKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_DEKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_DCKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_DCKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_FLKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_FLKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_GAKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_GAKpiBean = null;
    
    /**
     * The private KPI Bean K_Total_No_Of_Request_In_HIKpiBean.
    */
    private KpiBean K_Total_No_Of_Request_In_HIKpiBean = null;
                     					
    




               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_OHKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_OHKpiBean() throws OMRuntimeException
              {
     		      // Names the method in the logp calls below. The value is a literal, so renaming
     		      // the method does not update it.
     		      final String METHOD = "setK_Total_No_Of_Request_In_OHKpiBean()";
                  // The isLoggable guard skips building the log record when FINEST tracing is off.
                  // Each trace line in these setters is checked against its own level: FINEST for
                  // entry and exit, FINER for the success message.
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  // The try covers only the facade call. A failure therefore leaves the field
                  // unchanged, either null or a bean from an earlier successful call, because the
                  // assignment never completes.
                  try {	
                         // Asks the facade for the definition of
                         // /HealthcarePayer/Total_No._of_Request_in_OH at the fixed long version,
                         // without its current value. The same version literal appears in all nine
                         // setters and in the logger names, so changing the model version means
                         // editing every copy.
                         K_Total_No_Of_Request_In_OHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_OH", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  // Wraps the context-level execution information with a display label and an
                 	  // id fragment for this KPI. The handler can then report which of the nine
                 	  // lookups failed. Here the label is "Total Requests in OH" and the fragment
                 	  // is "Total_No._of_Request_in_OH".
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
                     // Hands the failure to the shared handler with the config, the caught
                     // exception, the KPI details, null in the fourth slot, the current event, and
                     // the logger with its source name. Reporting happens there, before this
                     // method throws.
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     // Wraps the original exception so its cause is kept. Nothing after the catch
                     // runs, so neither the null check nor the success trace is reached on this
                     // path.
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // Covers a facade call that returns normally but finds no bean. Unlike the catch
                  // path, the field has already been overwritten with null here.
                  if (K_Total_No_Of_Request_In_OHKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
                      // Builds a KpiAccessException from the server common exception package, not
                      // the spi one caught above. This gives the handler a throwable to report
                      // even though no exception was raised.
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  // Uses the same argument order as the catch branch. The only difference is
    				  // the synthetic exception, so both failure kinds reach MCExceptionHandler in
    				  // the same shape.
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      // Aborts just as the catch branch does. Any code that calls these setters in
                      // turn stops at the first bean that cannot be obtained.
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  // Reached only after the bean was fetched and found non-null, so it records a
                  // confirmed lookup.
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_OH" );     		
                  // Logged only on normal completion; the two throw paths leave without an exit
                  // record.
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_OKKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_OKKpiBean() throws OMRuntimeException
              {
     		      // Repeats the OH sequence for the bean of
     		      // /HealthcarePayer/Total_No._of_Request_in_OK, so every remark there applies
     		      // here.
     		      final String METHOD = "setK_Total_No_Of_Request_In_OKKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Same version literal as the OH lookup; only the id suffix differs.
                         K_Total_No_Of_Request_In_OKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_OK", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     // Keeps the cause and skips the null check, so the field holds whatever it
                     // held before this call.
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // The field is already null here, because the facade's return value was assigned
                  // before this check.
                  if (K_Total_No_Of_Request_In_OKKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_OK" );     		
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_ORKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_ORKpiBean() throws OMRuntimeException
              {
     		      final String METHOD = "setK_Total_No_Of_Request_In_ORKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Looks up the bean of /HealthcarePayer/Total_No._of_Request_in_OR. On a
                         // lookup exception the field keeps its earlier value.
                         K_Total_No_Of_Request_In_ORKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_OR", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // A null result is reported with the "Total Requests in OR" label and then stops
                  // execution.
                  if (K_Total_No_Of_Request_In_ORKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_OR" );     		
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_CTKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_CTKpiBean() throws OMRuntimeException
              {
     		      final String METHOD = "setK_Total_No_Of_Request_In_CTKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Looks up the bean of /HealthcarePayer/Total_No._of_Request_in_CT with
                         // the shared version constant.
                         K_Total_No_Of_Request_In_CTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_CT", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CT", "Total_No._of_Request_in_CT");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // If this check is dropped, a null bean would be traced as received and the
                  // method would return normally.
                  if (K_Total_No_Of_Request_In_CTKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CT", "Total_No._of_Request_in_CT");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_CT" );     		
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_DEKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_DEKpiBean() throws OMRuntimeException
              {
     		      final String METHOD = "setK_Total_No_Of_Request_In_DEKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Looks up the bean of /HealthcarePayer/Total_No._of_Request_in_DE. A
                         // NullPointerException from an unset facade is not caught here.
                         K_Total_No_Of_Request_In_DEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_DE", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in DE", "Total_No._of_Request_in_DE");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // Reports under "Total Requests in DE" so the handler's output names this KPI,
                  // not the generic context.
                  if (K_Total_No_Of_Request_In_DEKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in DE", "Total_No._of_Request_in_DE");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_DE" );     		
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_DCKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_DCKpiBean() throws OMRuntimeException
              {
     		      final String METHOD = "setK_Total_No_Of_Request_In_DCKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Looks up the bean of /HealthcarePayer/Total_No._of_Request_in_DC
                         // through the same facade call as the other eight setters.
                         K_Total_No_Of_Request_In_DCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_DC", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in DC", "Total_No._of_Request_in_DC");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // Same null handling as the other eight setters, with the DC label and id
                  // fragment.
                  if (K_Total_No_Of_Request_In_DCKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in DC", "Total_No._of_Request_in_DC");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_DC" );     		
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_FLKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_FLKpiBean() throws OMRuntimeException
              {
     		      final String METHOD = "setK_Total_No_Of_Request_In_FLKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Looks up the bean of /HealthcarePayer/Total_No._of_Request_in_FL; only
                         // a returned non-null bean gets past the next check.
                         K_Total_No_Of_Request_In_FLKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_FL", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in FL", "Total_No._of_Request_in_FL");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // Both failure branches for FL build their KPIExecutionInformation from the same
                  // label and fragment pair.
                  if (K_Total_No_Of_Request_In_FLKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in FL", "Total_No._of_Request_in_FL");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_FL" );     		
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_GAKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_GAKpiBean() throws OMRuntimeException
              {
     		      final String METHOD = "setK_Total_No_Of_Request_In_GAKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Looks up the bean of /HealthcarePayer/Total_No._of_Request_in_GA
                         // without its value.
                         K_Total_No_Of_Request_In_GAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_GA", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in GA", "Total_No._of_Request_in_GA");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // A null GA bean is reported through MCExceptionHandler before the abort, just
                  // like a thrown lookup failure.
                  if (K_Total_No_Of_Request_In_GAKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in GA", "Total_No._of_Request_in_GA");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_GA" );     		
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

               /**
               * Internal method to set the KPI Bean K_Total_No_Of_Request_In_HIKpiBean.
       	     *
               * @exception	OMRuntimeException   If there was a problem with the KPI bean access layer
               */
              private void setK_Total_No_Of_Request_In_HIKpiBean() throws OMRuntimeException
              {
     		      final String METHOD = "setK_Total_No_Of_Request_In_HIKpiBean()";
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );     		
     		
                  try {	
                         // Looks up the bean of /HealthcarePayer/Total_No._of_Request_in_HI, the
                         // last of the nine lookups.
                         K_Total_No_Of_Request_In_HIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_HI", 20080730120502L);
                  } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e1 ) {
                 	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in HI", "Total_No._of_Request_in_HI");
                     MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                     throw new StopFurtherExecutionException(e1);
                  } 
     		
     		
                  // When the HI lookup returns null, the synthetic exception carries the message
                  // "KPI Bean was null".
                  if (K_Total_No_Of_Request_In_HIKpiBean == null) {
                 	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in HI", "Total_No._of_Request_in_HI");
                      com.ibm.wbimonitor.server.common.exception.KpiAccessException e2 = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
    				  MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e2, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
                      throw new StopFurtherExecutionException(e2);
                  }
     		
                  if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_HI" );     		
                  // Marks normal completion of the HI lookup. After this, the field holds a
                  // non-null bean.
                  if( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );     		  		
              }
              	
              	

}
