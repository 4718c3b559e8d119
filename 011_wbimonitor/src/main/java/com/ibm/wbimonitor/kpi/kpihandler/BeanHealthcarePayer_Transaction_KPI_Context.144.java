/*
 * Serves the numeric values of two KPIs of a monitoring-model KPI context as XsDecimal values: the
 * start and end values of the "warning" and "attention" ranges of Request_ratio_in_NV, and the
 * current value and target of Request_ratio_in_NH. Each KPI has a cached KpiBean and a
 * needs-refresh flag that starts true. The first getter call for a KPI refreshes the bean and
 * clears the flag, and later calls on the same object reuse the cached bean. A missing bean or
 * range is reported to MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. A null value is reported to the handler and, if the handler
 * returns normally, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements HealthcarePayer_Transaction_KPI_Context on top of the base context class. getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation are inherited, and every error
 * path here uses them to tell the exception handler which context and event failed.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
    extends BaseBeanHealthcarePayer_Transaction_KPI_Context
    implements HealthcarePayer_Transaction_KPI_Context
{

  /**
   * Built from the runtime class, so a subclass instance reports its own name; it is used as the
   * source class only in the FINER traces of values received from a bean.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * Passed as the source class in the entry and exit traces and to every MCExceptionHandler call,
   * so those records can be matched to this context; unlike the logger name it ends with a colon.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

  /**
   * One static logger is shared by all instances and bound to the runtimeMessages resource bundle,
   * so the exception handler can log localized messages through it.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ 	

  // The KPI access used to refresh the KPI beans of this context.
  protected KpiAccess kpiAccess = null;  
 
  /* The KPI bean cached here to process the Request_ratio_in_NV KPI. */
  private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_NVKpiBean = null;
	  
  /*  The Request_ratio_in_NV KPI bean needs refresh flag. */
  private Boolean K_Request_Ratio_In_NVKpiBeanNeedsRefresh = true;
    
/*    **********************************************************************************************        
 * Exported Value: KPI Range definition Start Value
 *                 KPI Range ID = warning
 * KR ID : :           /HealthcarePayer/Request_ratio_in_NV/warning
 * **************************************************************************************************/
public XsDecimal getK_Request_Ratio_In_NV_KR_Warning_1206_KS_StartValue_603()
throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
{
    String METHOD = "getK_Request_Ratio_In_NV_KR_Warning_1206_KS_StartValue_603()";  
	// Each trace is guarded by isLoggable, so the message string is only built when FINEST is
	// enabled.
	if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Warning_1206_KS_StartValue_603()","Entry");   
	      
    // If we need to refresh - do it
    if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh)
    {
        // The flag is cleared only after the refresh returns. If the refresh throws, the flag
        // stays true and the next getter call tries again. The NV bean is shared by all four range
        // getters, so whichever runs first pays for the refresh.
        refreshK_Request_Ratio_In_NV();
        K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
    }	      
  
    // Stays null unless a range with exactly the wanted id is found, and the null case below
    // depends on that.
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    
    // Locate the warning range.
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
    // A null range list is handled the same way as an empty one: the loop is skipped and the range
    // stays null.
    if (kpiRangeBeans != null) {
      Iterator it = kpiRangeBeans.iterator();
      while (it.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
        // The match is exact and case sensitive on the full path. The first match wins and any
        // later range with the same id is ignored. For ranges [".../attention", ".../warning"],
        // the loop skips the first and stops on the second.
        if (currentKpiRangeBean.getKpiRangeId().
          equals("/HealthcarePayer/Request_ratio_in_NV/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    // Reached for a null list, an empty list, or a list with no range of this id.
    if (kpiRangeBean == null)
    {
      // Names the KPI context by its display name "Nevada Requests" and the KPI by its id. The
      // range wrapper below adds the range id and name, so the report points to the exact range.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Nevada Requests","Request_ratio_in_NV"); 
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "warning", "warning");
            
        // Throw and handle a new KPI Access exception due to bean being null.
        com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
            new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
            "KPI Range Bean was null");
            
        // The handler logs the failure and may or may not throw itself, depending on the
        // configuration it is given; the fourth argument is passed as null on every path in this
        // class.
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
              getConfig(),
              kae,
              execInfo,
              null,
              getCurrentEvent(),
              logger,
              LOGGER_NAME);
    
      // The handler may have suppressed the error, so stop further
      // execution here.
      throw new StopFurtherExecutionException(kae);	  
    }
    	      	    	      	          	      	    
    XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // The range start comes back as a BigDecimal. A range can be defined without a start, which is
    // why null is checked next.
    value = kpiRangeBean.getStartValue();	    	    	    	   	   
							   	   
    if (value != null)
    {
	  if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_NV_KR_Warning_1206_KS_StartValue_603()","KPI Value received from KPI Bean="+value);
  	  // For a warning range stored as 0.25 to 0.5, this getter wraps 0.25 and returns it.
  	  ret = new XsDecimal(value);
                
    }
    else{
		// Unlike a missing range, a null start does not raise StopFurtherExecutionException. If
		// the handler returns, ret is still null and the method returns null.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    getKPIContextDefinitionExecutionInformation(),
		    "Nevada Requests","Request_ratio_in_NV"); 
		com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
		           new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
		              "KPI range value was null");
		     
		// This handler entry point is specific to null range values, which are reported separately
		// from bean access failures.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
		          getConfig(),
		          kae,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger,
		          LOGGER_NAME);
    }

    // The exit trace prints the returned value, so a null-start case shows as "Exit:null".
    if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Warning_1206_KS_StartValue_603()","Exit:"+ret);   
  	  
    return ret;
}    
    

/*    **********************************************************************************************        
* Exported Value: KPI Range definition End Value
*                 KPI Range ID = warning
* KR ID : :           /HealthcarePayer/Request_ratio_in_NV/warning
* ***************************************************************************************************/
public XsDecimal getK_Request_Ratio_In_NV_KR_Warning_1206_ES_EndValue_603()
throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
{
    String METHOD = "getK_Request_Ratio_In_NV_KR_Warning_1206_ES_EndValue_603()";  
	if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Warning_1206_ES_EndValue_603()","Entry");   
	      
    // If we need to refresh - do it
    if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh)
    {
        // Same lazy refresh as the other NV getters. If the start getter already ran on this
        // object, the flag is false and the cached bean is reused.
        refreshK_Request_Ratio_In_NV();
        K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
    }	      
  
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    
    // Locate the warning range.
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      Iterator it = kpiRangeBeans.iterator();
      while (it.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
        // Looks for the same warning range id as the start getter, so for the example range 0.25
        // to 0.5 this method yields 0.5.
        if (currentKpiRangeBean.getKpiRangeId().
          equals("/HealthcarePayer/Request_ratio_in_NV/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    // Not finding the range stops execution in the same way as in the start getter, even if the
    // handler itself does not throw.
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Nevada Requests","Request_ratio_in_NV"); 
      // The range id and range name are both "warning", matching the last path segment searched
      // for above.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "warning", "warning");
            
        // Throw and handle a new KPI Access exception due to bean being null.
        com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
            new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
            "KPI Range Bean was null");
            
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
              getConfig(),
              kae,
              execInfo,
              null,
              getCurrentEvent(),
              logger,
              LOGGER_NAME);
    
      // The handler may have suppressed the error, so stop further
      // execution here.
      throw new StopFurtherExecutionException(kae);	  
    }
    	      	    	      	          	      	    
    XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Reads the upper bound of the range instead of the start; everything else on this path
    // matches the start getter.
    value = kpiRangeBean.getEndValue();	    	    	    	   	   
							   	   
    if (value != null)
    {
	  if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_NV_KR_Warning_1206_ES_EndValue_603()","KPI Value received from KPI Bean="+value);
  	  ret = new XsDecimal(value);
                
    }
    else{
		// A null end value is reported but not escalated, so callers must handle a null return
		// when the handler lets it pass.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    getKPIContextDefinitionExecutionInformation(),
		    "Nevada Requests","Request_ratio_in_NV"); 
		com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
		           new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
		              "KPI range value was null");
		     
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
		          getConfig(),
		          kae,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger,
		          LOGGER_NAME);
    }

    // Exit trace under FINEST; nothing here changes the returned value.
    if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Warning_1206_ES_EndValue_603()","Exit:"+ret);   
  	  
    return ret;
}    
    
/*    **********************************************************************************************        
 * Exported Value: KPI Range definition Start Value
 *                 KPI Range ID = attention
 * KR ID : :           /HealthcarePayer/Request_ratio_in_NV/attention
 * **************************************************************************************************/
public XsDecimal getK_Request_Ratio_In_NV_KR_Attention_1208_KS_StartValue_604()
throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
{
    String METHOD = "getK_Request_Ratio_In_NV_KR_Attention_1208_KS_StartValue_604()";  
	if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Attention_1208_KS_StartValue_604()","Entry");   
	      
    // If we need to refresh - do it
    if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh)
    {
        // Refreshes the shared NV bean on first use; after this, all four range getters on the
        // object read the same cached bean.
        refreshK_Request_Ratio_In_NV();
        K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
    }	      
  
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    
    // Locate the attention range.
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
    // The attention range is searched in the same bean list as the warning range, so both must be
    // present in that one list.
    if (kpiRangeBeans != null) {
      Iterator it = kpiRangeBeans.iterator();
      while (it.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
        // The exact id must end with "/attention"; a range whose id differs only in case is not
        // matched.
        if (currentKpiRangeBean.getKpiRangeId().
          equals("/HealthcarePayer/Request_ratio_in_NV/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    // For a KPI that defines only a warning range, both attention getters end up here.
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Nevada Requests","Request_ratio_in_NV"); 
      // The range wrapper names "attention" so the report separates this failure from the warning
      // range of the same KPI.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "attention", "attention");
            
        // Throw and handle a new KPI Access exception due to bean being null.
        com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
            new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
            "KPI Range Bean was null");
            
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
              getConfig(),
              kae,
              execInfo,
              null,
              getCurrentEvent(),
              logger,
              LOGGER_NAME);
    
      // The handler may have suppressed the error, so stop further
      // execution here.
      throw new StopFurtherExecutionException(kae);	  
    }
    	      	    	      	          	      	    
    XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Start of the attention range. For an attention range stored as 0.5 to 0.75, this returns
    // 0.5.
    value = kpiRangeBean.getStartValue();	    	    	    	   	   
							   	   
    if (value != null)
    {
	  if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_NV_KR_Attention_1208_KS_StartValue_604()","KPI Value received from KPI Bean="+value);
  	  ret = new XsDecimal(value);
                
    }
    else{
		// Null start of the attention range: reported through the null-value handler, then null is
		// returned if the handler returns.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    getKPIContextDefinitionExecutionInformation(),
		    "Nevada Requests","Request_ratio_in_NV"); 
		com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
		           new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
		              "KPI range value was null");
		     
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
		          getConfig(),
		          kae,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger,
		          LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Attention_1208_KS_StartValue_604()","Exit:"+ret);   
  	  
    return ret;
}    
    

/*    **********************************************************************************************        
* Exported Value: KPI Range definition End Value
*                 KPI Range ID = attention
* KR ID : :           /HealthcarePayer/Request_ratio_in_NV/attention
* ***************************************************************************************************/
public XsDecimal getK_Request_Ratio_In_NV_KR_Attention_1208_ES_EndValue_604()
throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
{
    String METHOD = "getK_Request_Ratio_In_NV_KR_Attention_1208_ES_EndValue_604()";  
	if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Attention_1208_ES_EndValue_604()","Entry");   
	      
    // If we need to refresh - do it
    if (K_Request_Ratio_In_NVKpiBeanNeedsRefresh)
    {
        // Skipped when any earlier NV getter on this object has already refreshed.
        refreshK_Request_Ratio_In_NV();
        K_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
    }	      
  
    com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
    
    // Locate the attention range.
    List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      Iterator it = kpiRangeBeans.iterator();
      while (it.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
        // Same attention id as the start getter; for the range 0.5 to 0.75 this method returns
        // 0.75.
        if (currentKpiRangeBean.getKpiRangeId().
          equals("/HealthcarePayer/Request_ratio_in_NV/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    
    // A missing range is fatal to the current execution: the StopFurtherExecutionException below
    // is thrown after the handler returns.
    if (kpiRangeBean == null)
    {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Nevada Requests","Request_ratio_in_NV"); 
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "attention", "attention");
            
        // Throw and handle a new KPI Access exception due to bean being null.
        com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
            new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
            "KPI Range Bean was null");
            
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
              getConfig(),
              kae,
              execInfo,
              null,
              getCurrentEvent(),
              logger,
              LOGGER_NAME);
    
      // The handler may have suppressed the error, so stop further
      // execution here.
      throw new StopFurtherExecutionException(kae);	  
    }
    	      	    	      	          	      	    
    XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Upper bound of the attention range.
    value = kpiRangeBean.getEndValue();	    	    	    	   	   
							   	   
    if (value != null)
    {
	  if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_NV_KR_Attention_1208_ES_EndValue_604()","KPI Value received from KPI Bean="+value);
  	  ret = new XsDecimal(value);
                
    }
    else{
		// The execution info here has no range wrapper, unlike the missing-range path, so the
		// report names only the context and the KPI.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    getKPIContextDefinitionExecutionInformation(),
		    "Nevada Requests","Request_ratio_in_NV"); 
		com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
		           new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
		              "KPI range value was null");
		     
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
		          getConfig(),
		          kae,
		          execInfo,
		          null,
		          getCurrentEvent(),
		          logger,
		          LOGGER_NAME);
    }

    // The trace and the return close the last range getter; the NH KPI below has its own bean and
    // flag.
    if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_NV_KR_Attention_1208_ES_EndValue_604()","Exit:"+ret);   
  	  
    return ret;
}
    
 
/* The KPI bean cached here to process the Request_ratio_in_NH KPI. */
private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_NHKpiBean = null;
	  
/*  The Request_ratio_in_NH KPI bean needs refresh flag. */
private Boolean K_Request_Ratio_In_NHKpiBeanNeedsRefresh = true;
    
    
/*  The K_Request_Ratio_In_NH KPI refresh Method. */
public void refreshK_Request_Ratio_In_NH()
 throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
{
	// Refreshes the cached NH bean through kpiAccess. It is called by the NH getters only while
	// their flag is true, and it must finish before the getters read the bean.
	String METHOD = "refreshK_Request_Ratio_In_NH() ";
	  
    // Entry trace, using METHOD as the source method name.
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST,
    	  LOGGER_NAME,
    	  METHOD,
    	  "Entry");	  
	      
    // The KPI cache bean
    com.ibm.wbimonitor.kpi.spi.beans.KpiBean refreshedKpiBean;
    
    // The cached bean, which is null on the first call, is passed in, and the returned bean
    // replaces it. A null return therefore overwrites the cache and is caught by the check below.
    try {
      // Refresh the target ranges for this KPI.  
      refreshedKpiBean =
        kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_NHKpiBean);
	    	        	      	          
        // Keep the refreshed KPI bean for subsequent processing
    	K_Request_Ratio_In_NHKpiBean = refreshedKpiBean;
    	
    } catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException kae ) {
      // An exception occurred refreshing the values, we must route
      // the exception to the exception handler
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "New Hampshire Requests","Request_ratio_in_NH");  
      // The caught exception is the spi KpiAccessException thrown by kpiAccess. The ones built
      // elsewhere in this class are the server.common.exception type, which is a separate class.
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(),
                kae,
                execInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME);
 
      // The handler may have suppressed the error, so stop further
      // execution here.
      throw new StopFurtherExecutionException(kae);	
    }
    	
    // if, for any reason, we did not get a bean back, we should take care of things
    if (K_Request_Ratio_In_NHKpiBean == null)
    {	  
         // Covers a refresh that returned null without throwing. The cache is already null at this
         // point, so a retry starts again from a null bean.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(
             getKPIContextDefinitionExecutionInformation(),
             "New Hampshire Requests","Request_ratio_in_NH");             
       // Throw and handle a new KPI Access exception due to bean being null.
       com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
           new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
           "KPI Bean was null");
           
       // A missing bean after a refresh goes to the same refresh-failure handler as an exception
       // from kpiAccess.
       MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
             getConfig(),
             kae,
             execInfo,
             null,
             getCurrentEvent(),
             logger,
             LOGGER_NAME);
  	   	        
       // The handler may have suppressed the error, so stop further
       // execution here.
         throw new StopFurtherExecutionException(kae);	  
     }	
    
    //trace the fact that the KPI refresh completed.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER,
          CLASSNAME,
    	  METHOD, 
    	  "Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_NH");    
    
    // Reached only when the cache holds a non-null refreshed bean.
    if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,
            LOGGER_NAME,
      	    METHOD, 
      	    "Exit");    
	}

/* **********************************************************************************************
 * KPI method  :   getK_Request_Ratio_In_NH
 * Exported Value: Kpi Definition value
 * KPI ID :            /HealthcarePayer/Request_ratio_in_NH
 * **************************************************************************************************/
public XsDecimal getK_Request_Ratio_In_NH()
throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
{
	
	// Returns the current value of Request_ratio_in_NH from the cached bean, refreshing it on
	// first use.
	String METHOD = "getK_Request_Ratio_In_NH()";  
    if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,
         LOGGER_NAME,
    	 METHOD,
    	 "Entry");   
	      
    // If we need to refresh - do it
    if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh)
    {
        // If the refresh throws, the flag stays set and the bean is not read, so no null
        // dereference occurs on that path.
        refreshK_Request_Ratio_In_NH();
        K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
    }	      
  
   
    XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // Reads the current value, not a range. The bean was checked for null during the refresh, so
    // only the value can be null here.
    value = K_Request_Ratio_In_NHKpiBean.getKpiValue();	    	    	    	   	   
							   	   
    // For a value stored as 1.2, the FINER trace logs 1.2 and the getter returns it wrapped as an
    // XsDecimal.
    if (value != null)
    {
	  if (logger.isLoggable(WsLevel.FINER))
	       logger.logp(WsLevel.FINER,
	        CLASSNAME,
	        METHOD,
	        "KPI Value received from KPI Bean="+value);
	  ret = new XsDecimal(value);
                
    }
    else{
		// The execution info names the "New Hampshire Requests" context and the KPI id, with no
		// range part.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    getKPIContextDefinitionExecutionInformation(),
		    "New Hampshire Requests","Request_ratio_in_NH");              
		com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
		    	"KPI value was null");
		
		 // Uses the handler entry point for null KPI values; if it returns, the method returns
		 // null.
		 MCExceptionHandler.handleKpiValueNullThrowable(
				 getConfig(),
		         kae,
		         execInfo,
		         null,
		         getCurrentEvent(),
		         logger,
		         LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
    logger.logp(WsLevel.FINEST,
    	    LOGGER_NAME,
    	    METHOD,
    	    "Exit:"+ret);   
  	  
    // Returns either the wrapped value or null from the null-value path.
    return ret;
}

/* **********************************************************************************************
 * KPI method  :   getK_Request_Ratio_In_NH
 * Exported Value: KPI target value
 * KPI ID :            /HealthcarePayer/Request_ratio_in_NH
 * **************************************************************************************************/
public XsDecimal getK_Request_Ratio_In_NH_Target_204()
throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
{
	// Returns the target of Request_ratio_in_NH from the same cached bean as the value getter.
	String METHOD = "getK_Request_Ratio_In_NH_Target_204()";  
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST,
		  LOGGER_NAME,
		  METHOD,
		  "Entry");   
	      
    // If we need to refresh - do it
    if (K_Request_Ratio_In_NHKpiBeanNeedsRefresh)
    {
        // Shares the NH flag with the value getter, so calling both triggers at most one
        // successful refresh.
        refreshK_Request_Ratio_In_NH();
        K_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
    }	      
  
   
    XsDecimal ret = null;
    java.math.BigDecimal value = null;
    
    // A KPI can be defined without a target, so null is expected here and is handled below.
    value = K_Request_Ratio_In_NHKpiBean.getTarget();	    	    	    	   	   
							   	   
    if (value != null)
    {
      if (logger.isLoggable(WsLevel.FINER))
	      logger.logp(WsLevel.FINER,
	    	 CLASSNAME,
    	     METHOD,
    	     "KPI Value received from KPI Bean="+value);
      // For a target stored as 1.0, this returns XsDecimal 1.0, independent of the current KPI
      // value.
      ret = new XsDecimal(value);
                
    }
    else{
	  KPIExecutionInformation execInfo = new KPIExecutionInformation(
           getKPIContextDefinitionExecutionInformation(),
           "New Hampshire Requests","Request_ratio_in_NH");        
          
	  com.ibm.wbimonitor.server.common.exception.KpiAccessException kae =
			  new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
	    	"KPI target value was null");
			
	  // Null targets go to their own handler entry point rather than the one for null values, so
	  // the two cases are reported apart.
	  MCExceptionHandler.handleKpiTargetValueNullThrowable(
				   getConfig(),
			       kae,
			       execInfo,
			       null,
			       getCurrentEvent(),
			       logger,
			       LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
	    logger.logp(WsLevel.FINEST,
	       LOGGER_NAME,
	       METHOD,
	       "Exit:"+ret);   
  	  
    // Returns the wrapped target, or null when the handler allowed a missing target to pass.
    return ret;
}


} // end class
