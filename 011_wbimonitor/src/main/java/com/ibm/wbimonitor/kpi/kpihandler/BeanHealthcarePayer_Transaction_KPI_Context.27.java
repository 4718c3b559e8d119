/*
 * Reads the current value, target and range bounds of two KPIs from cached KPI beans and returns
 * each as an XsDecimal. Every getter first checks its KPI's needs-refresh flag. If the flag is
 * set, it calls the matching refresh method once, which swaps in a new bean from kpiAccess, and
 * then clears the flag. Range getters scan the bean's range list for one fixed range id. All
 * failures are reported through MCExceptionHandler along with execution information naming the
 * KPI. A missing bean or range then ends execution with StopFurtherExecutionException, while a
 * null value yields a null result once the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Adds typed, per-KPI accessors to the base context class. The HI getters share one bean and one
 * flag. So after the first HI getter triggers a refresh, every later HI getter on this instance
 * reads that same bean until something sets the flag back to true.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context 
  extends com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context 
  implements HealthcarePayer_Transaction_KPI_Context
{               
    /**
     * Holds the runtime class name, so a subclass instance logs under the subclass name. It is
     * used as the source class only for the FINER value messages. Entry and exit messages use
     * LOGGER_NAME instead.
     */
    private final String CLASSNAME =  this.getClass().getName();
    /**
     * Given as the source class for entry and exit log records. It is also passed to every
     * MCExceptionHandler call, so handler output is tagged with this context.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Static, so all instances share this one logger. The second argument names the resource
     * bundle used to resolve localized runtime messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Stays null until something assigns it. refreshK_Request_Ratio_In_HI dereferences it, so it
     * must be set before the first HI getter runs.
     */
    protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;
    
    /**
     * Cached bean for the GA KPI. The GA attention getter reads its range list after
     * refreshK_Request_Ratio_In_GA has run.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_GAKpiBean = null;
    /**
     * Starts true, so the first GA read always refreshes. It is cleared only after the refresh
     * returns normally, so a refresh that throws leaves it set and the next call retries.
     */
    private Boolean     K_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;
    /**
     * Cached bean for the HI KPI. It is passed into and replaced by refreshKpiValueTargetRanges,
     * and it is null before the first refresh.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_HIKpiBean = null;
    /**
     * Shared by all five HI getters. For example, if getK_Request_Ratio_In_HI runs first, it
     * refreshes and clears this flag, and a later getK_Request_Ratio_In_HI_Target_116 then reads
     * its target from that same bean without calling kpiAccess again.
     */
    private Boolean     K_Request_Ratio_In_HIKpiBeanNeedsRefresh = true;
    
        /**
         * Returns the end value of the GA KPI's attention range. A missing range stops execution,
         * and a null end value returns null once the handler has been notified.
         */
        public XsDecimal getK_Request_Ratio_In_GA_KR_Attention_682_ES_EndValue_341(
    ) 
        throws OMRuntimeException  
{               
        final String METHOD = "getK_Request_Ratio_In_GA_KR_Attention_682_ES_EndValue_341()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        // The flag is cleared after the call, not before it. That way an exception thrown by the
        // refresh leaves the bean marked stale.
        if ( K_Request_Ratio_In_GAKpiBeanNeedsRefresh ) {
           refreshK_Request_Ratio_In_GA();
           K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }
      java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_GAKpiBean.getKpiRangeBeans();
      com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
      // A null range list is not an error by itself. It leaves kpiRangeBean null, so it ends up on
      // the same missing-range path as a list with no match.
      if ( kpiRangeBeans != null )
      {
         Iterator it = kpiRangeBeans.iterator();
         while( it.hasNext() )
         {
            com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)it.next();
            // Matches on the full range id. The first match wins, and the loop stops at it, so a
            // later duplicate id is never read.
            if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_GA/attention" ) )
            { kpiRangeBean = currentKpiRangeBean; break; } 
         }
      }
  	  // Execution information is layered: a KPI-level record ("Georgia Requests",
  	  // "Request_ratio_in_GA") is wrapped by a range-level record naming "attention". The handler
  	  // receives both, and afterwards the method always throws, so no value is returned on this
  	  // path.
  	  if ( kpiRangeBean == null )  {
          KPIExecutionInformation kpiExecInfo = 
                      new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Requests", "Request_ratio_in_GA");
          KPIRangeExecutionInformation execInfo = 
                      new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
          throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
  	  } 
  	  
        // ret stays null unless the bean supplies an end value. That null is what the caller gets
        // when the value is absent.
        XsDecimal ret = null;
        java.math.BigDecimal value=null;                      
        value = kpiRangeBean.getEndValue();
        if ( value != null )
        {
           if ( logger.isLoggable( WsLevel.FINER ) ) 
                logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
           // Wraps the BigDecimal unchanged. For example, an end value of 0.75 comes back as an
           // XsDecimal holding 0.75.
           ret = new XsDecimal( value );
        }
        else
        {
          // On this path only KPI-level information is built, with no range record. Unlike the
          // missing-range case, nothing is thrown here, and the method goes on to return null.
          KPIExecutionInformation execInfo = 
           new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Requests", "Request_ratio_in_GA");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
           logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret; 
    }
    
        /**
         * Fetches a fresh HI bean through kpiAccess and stores it in the field the HI getters
         * read. The caller must clear the needs-refresh flag itself, because this method never
         * touches it.
         */
        public void refreshK_Request_Ratio_In_HI(
    ) 
        throws OMRuntimeException  
{               
        final String METHOD = "refreshK_Request_Ratio_In_HI() ";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
         
        try {
            // Passes in the current cached bean and overwrites the field with whatever comes back.
            // On the first call, the argument is the initial null.
            K_Request_Ratio_In_HIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_HIKpiBean);
        }
        catch (  com.ibm.wbimonitor.kpi.spi.KpiAccessException  e ) {
          KPIExecutionInformation execInfo = 
            new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
          // Wraps the cause so the caller's flag assignment is skipped and evaluation stops.
          throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e); 
        }
  	  // A call that returns normally but yields no bean is treated like an access failure. This
  	  // check is what lets HI getters dereference the bean without a null test.
  	  if ( K_Request_Ratio_In_HIKpiBean == null )  {
          KPIExecutionInformation execInfo = 
            new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
          throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);          
  	  } 
        // Logs the KPI's model path rather than the bean contents.
        if ( logger.isLoggable( WsLevel.FINER ) ) 
              logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_HI" );    
  	  

        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
        /**
         * Returns the current value of the HI KPI. A null value calls handleKpiValueNullThrowable
         * and then returns null instead of throwing.
         */
        public XsDecimal getK_Request_Ratio_In_HI(
    ) 
        throws OMRuntimeException  
{               
        final String METHOD = "getK_Request_Ratio_In_HI()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if ( K_Request_Ratio_In_HIKpiBeanNeedsRefresh ) {
           refreshK_Request_Ratio_In_HI();
           K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        java.math.BigDecimal value=null;                      
        // Reads the KPI's own value, not a range bound. No range lookup happens, so a missing
        // range list has no effect here.
        value = K_Request_Ratio_In_HIKpiBean.getKpiValue();
        if ( value != null )
        {
           if ( logger.isLoggable( WsLevel.FINER ) ) 
                logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
           ret = new XsDecimal( value );
        }
        else
        {
          KPIExecutionInformation execInfo = 
           new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
          // This is the value-specific null handler. The target and range getters each use their
          // own handler variant for the same situation.
          MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
           logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret; 
    }
    
        /**
         * Returns the HI KPI's target. It follows the same lazy-refresh and null-handling path as
         * the value getter but reads getTarget.
         */
        public XsDecimal getK_Request_Ratio_In_HI_Target_116(
    ) 
        throws OMRuntimeException  
{               
        final String METHOD = "getK_Request_Ratio_In_HI_Target_116()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        // This flag is the same one checked by the value and range getters. Only whichever HI
        // getter runs first pays for the refresh.
        if ( K_Request_Ratio_In_HIKpiBeanNeedsRefresh ) {
           refreshK_Request_Ratio_In_HI();
           K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        java.math.BigDecimal value=null;                      
        value = K_Request_Ratio_In_HIKpiBean.getTarget();
        if ( value != null )
        {
           if ( logger.isLoggable( WsLevel.FINER ) ) 
                logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
           ret = new XsDecimal( value );
        }
        else
        {
          KPIExecutionInformation execInfo = 
           new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
          // A missing target is reported but is not fatal: the method returns null.
          MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
           logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret; 
    }
    
        /**
         * Returns the start bound of the HI acceptable range, found by exact range id. A missing
         * range stops execution, and a null start returns null.
         */
        public XsDecimal getK_Request_Ratio_In_HI_KR_Acceptable_684_KS_StartValue_342(
    ) 
        throws OMRuntimeException  
{               
        final String METHOD = "getK_Request_Ratio_In_HI_KR_Acceptable_684_KS_StartValue_342()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if ( K_Request_Ratio_In_HIKpiBeanNeedsRefresh ) {
           refreshK_Request_Ratio_In_HI();
           K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }
      java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
      com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
      if ( kpiRangeBeans != null )
      {
         Iterator it = kpiRangeBeans.iterator();
         while( it.hasNext() )
         {
            com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)it.next();
            // This is the same id the acceptable end getter searches for. The start and end bounds
            // therefore come from one range bean of the same refreshed KPI bean.
            if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_HI/acceptable" ) )
            { kpiRangeBean = currentKpiRangeBean; break; } 
         }
      }
  	  // Range-level information names "acceptable" as both the range id and display name, so the
  	  // handler can tell which range was missing.
  	  if ( kpiRangeBean == null )  {
          KPIExecutionInformation kpiExecInfo = 
                      new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          KPIRangeExecutionInformation execInfo = 
                      new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
          throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
  	  } 
  	  
        XsDecimal ret = null;
        java.math.BigDecimal value=null;                      
        // The same range-value-null handler is used for missing start and end bounds. The two
        // cases differ only in which getter runs.
        value = kpiRangeBean.getStartValue();
        if ( value != null )
        {
           if ( logger.isLoggable( WsLevel.FINER ) ) 
                logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
           ret = new XsDecimal( value );
        }
        else
        {
          KPIExecutionInformation execInfo = 
           new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
           logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret; 
    }
    
        /**
         * Returns the end bound of the HI acceptable range. The path is identical to the start
         * getter except that it calls getEndValue.
         */
        public XsDecimal getK_Request_Ratio_In_HI_KR_Acceptable_684_ES_EndValue_342(
    ) 
        throws OMRuntimeException  
{               
        final String METHOD = "getK_Request_Ratio_In_HI_KR_Acceptable_684_ES_EndValue_342()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if ( K_Request_Ratio_In_HIKpiBeanNeedsRefresh ) {
           refreshK_Request_Ratio_In_HI();
           K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }
      java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
      com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
      if ( kpiRangeBeans != null )
      {
         Iterator it = kpiRangeBeans.iterator();
         while( it.hasNext() )
         {
            com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)it.next();
            if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_HI/acceptable" ) )
            { kpiRangeBean = currentKpiRangeBean; break; } 
         }
      }
  	  if ( kpiRangeBean == null )  {
          KPIExecutionInformation kpiExecInfo = 
                      new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          KPIRangeExecutionInformation execInfo = 
                      new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
          throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
  	  } 
  	  
        XsDecimal ret = null;
        java.math.BigDecimal value=null;                      
        // For example, an acceptable range starting at 0.5 and ending at 0.9 yields 0.9 here and
        // 0.5 from the start getter.
        value = kpiRangeBean.getEndValue();
        if ( value != null )
        {
           if ( logger.isLoggable( WsLevel.FINER ) ) 
                logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
           ret = new XsDecimal( value );
        }
        else
        {
          KPIExecutionInformation execInfo = 
           new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
           logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret; 
    }
    
        /**
         * Returns the start bound of the HI warning range, using the shared HI bean and the same
         * lookup, stop-on-missing and null-on-absent rules as the acceptable getters.
         */
        public XsDecimal getK_Request_Ratio_In_HI_KR_Warning_686_KS_StartValue_343(
    ) 
        throws OMRuntimeException  
{               
        final String METHOD = "getK_Request_Ratio_In_HI_KR_Warning_686_KS_StartValue_343()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if ( K_Request_Ratio_In_HIKpiBeanNeedsRefresh ) {
           refreshK_Request_Ratio_In_HI();
           K_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
        }
      java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
      com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
      if ( kpiRangeBeans != null )
      {
         Iterator it = kpiRangeBeans.iterator();
         while( it.hasNext() )
         {
            com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean)it.next();
            // If the list holds acceptable and then warning ranges, the first entry fails this
            // comparison. The loop moves on and selects the second entry.
            if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_HI/warning" ) )
            { kpiRangeBean = currentKpiRangeBean; break; } 
         }
      }
  	  // Without a warning range, this getter stops execution even when the acceptable range is
  	  // present. Each range is checked independently.
  	  if ( kpiRangeBean == null )  {
          KPIExecutionInformation kpiExecInfo = 
                      new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          KPIRangeExecutionInformation execInfo = 
                      new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning" );
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
          throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
  	  } 
  	  
        XsDecimal ret = null;
        java.math.BigDecimal value=null;                      
        // Reads the warning range's start, which is independent of the acceptable range's bounds.
        // Nothing here checks that the two ranges line up.
        value = kpiRangeBean.getStartValue();
        if ( value != null )
        {
           if ( logger.isLoggable( WsLevel.FINER ) ) 
                logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
           ret = new XsDecimal( value );
        }
        else
        {
          KPIExecutionInformation execInfo = 
           new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Hawaii Requests", "Request_ratio_in_HI");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
           logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // This may be null when the warning start is absent, so callers must handle a null
        // XsDecimal.
        return ret; 
    }
    
}
