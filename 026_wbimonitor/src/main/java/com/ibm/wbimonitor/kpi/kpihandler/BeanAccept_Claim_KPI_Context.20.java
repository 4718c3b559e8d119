/*
 * Serves the values of two claim KPIs, and the start and end bounds of two named target ranges of
 * one of them, to the caller as XsDecimal values. Each KPI bean is fetched lazily: the first
 * getter call for a KPI runs its refresh method and clears a per-KPI flag, and later calls reuse
 * the cached bean held in an instance field. Failures come in two kinds. A missing bean or a
 * missing range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A missing value is reported to MCExceptionHandler and, if the
 * handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every getter follows the same sequence: log entry, refresh the bean if its flag is still set,
 * read the value, wrap it as XsDecimal or report a null, log exit, and return. Range getters add a
 * lookup of the range bean by its full id before the read.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {

  /**
   * Taken from getClass() at run time, so an instance of a subclass logs its FINER messages under
   * the subclass name rather than this class's name.
   */
  private final String 				CLASSNAME = this.getClass().getName();

  /**
   * Used as the source-class label for the FINEST entry and exit traces and handed to every
   * MCExceptionHandler call. Unlike the logger name, it ends with a colon, so trace output for one
   * method can carry two different class labels.
   */
  private String  					LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

  /**
   * Static, so all instances share one logger. It is bound to the runtime messages resource
   * bundle, although the messages logged in this class are literal strings.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts as null and is never assigned in this class; refreshK_Total_Accepted_Claims_In_CA
   * dereferences it, so it must be set before the first CA access.
   */
  protected KpiAccess								kpiAccess						= null;
  /**
   * Null until the first AZ refresh; the value getter and all four range getters for AZ read it
   * only after checking the refresh flag below.
   */
  private KpiBean           K_Total_Accepted_Claims_In_AZKpiBean = null;
  /**
   * A boxed Boolean that starts true. Within these methods it only ever changes from true to
   * false, so the AZ bean is refreshed at most once per instance through these getters.
   */
  private Boolean           K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = true;
  /**
   * Null until refreshK_Total_Accepted_Claims_In_CA stores the bean returned by kpiAccess; that
   * refresh also passes the current (initially null) value in.
   */
  private KpiBean           K_Total_Accepted_Claims_In_CAKpiBean = null;
  /**
   * Same one-way true-to-false flag as the AZ flag, but for the CA bean.
   */
  private Boolean           K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = true;

  /**
   * Accesses the Total_Accepted_Claims_In_AZ KPI. 
   */
  public XsDecimal getK_Total_Accepted_Claims_In_AZ() throws OMRuntimeException {

     // Method label used in the entry, exit and FINER log records.
     final String METHOD = "getK_Total_Accepted_Claims_In_AZ()";

     if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
     }

     // The flag is cleared only after the refresh call returns normally. If the refresh throws,
     // the flag stays true and the next getter call tries the refresh again.
     if ( K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh ) {
    	 refreshK_Total_Accepted_Claims_In_AZ();
         K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = false;
     }

     // In this case, we want the KPI value itself
     XsDecimal ret = null;
     BigDecimal value = null;
     
     
     // Once the flag is false, this reads the cached bean without contacting kpiAccess, so
     // repeated calls return the value from the first refresh.
     value = K_Total_Accepted_Claims_In_AZKpiBean.getKpiValue();
     // A null value is not fatal here, unlike a null bean or a missing range.
     if ( value != null ) {
         if ( logger.isLoggable(WsLevel.FINER) ) {
             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         }
         // Wraps the BigDecimal unchanged; for example, a bean value of 17 becomes an XsDecimal of
         // 17.
         ret  = new XsDecimal(value);
     } else {

         // The value was null. This is usually NOT a major problem, so do not throw an exception.
         // Report the problem and return a null value.
         KPIExecutionInformation execInfo = 
         	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AZ",
     		                                "Total_Accepted_Claims_In_AZ");    
     		// This KpiAccessException is the server common exception class imported at the top,
     		// not the spi class of the same simple name that the refresh method catches. It is
     		// created only to carry the message to the handler and is not thrown here.
     		KpiAccessException e = new KpiAccessException("KPI value was null");

         // Give handling to the handleKpiValueNullThrowable() method for dispositioning.
         MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(),e,
     		                                                          execInfo,
     		                                                          null,
     		                                                          this.getCurrentEvent(),
     		                                                          logger,
     		                                                          LOGGER_NAME );
     }

     // When the value was null, ret is still null, so the exit trace prints "Exit:null".
     if ( logger.isLoggable(WsLevel.FINEST) ) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
     }

     // Null when the handler returned after a null value; callers must accept a null XsDecimal.
     return ret;
  }


  /**
   * Returns the start value of the AZ KPI's range whose id ends in "/low". It shares the cached AZ
   * bean and its refresh flag with the other AZ getters, so whichever AZ getter runs first
   * performs the single refresh.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_Low_24_KS_StartValue_12() throws OMRuntimeException {

     final String METHOD = "getK_Total_Accepted_Claims_In_AZ_KR_Low_24_KS_StartValue_12()";

     if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
     }

     // Same lazy refresh as the AZ value getter; the range list below comes from the same
     // refreshed bean.
     if ( K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh ) {
    	 refreshK_Total_Accepted_Claims_In_AZ();
    	 K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = false;
     }
     // Look up the range bean by its range id
     KpiRangeBean kpiRangeBean = null;
      
     // The range list is read fresh from the bean on every call; no range bean is cached
     // separately.
     List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AZKpiBean.getKpiRangeBeans();
     
     // A null list is treated the same as a list with no matching id and falls through to the
     // missing-range failure below.
     if(kpiRangeBeans!=null){
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
         while(iterator.hasNext()){
      	 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
         	// Match on the exact full range id string. The first match wins and the break stops
         	// the scan, so any later bean with the same id is ignored. For example, a list with
         	// ids ".../high" then ".../low" matches on the second element.
         	if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AZ/low")){
         		kpiRangeBean = currentKpiRangeBean;
                    break;
         	}
         }
     }
     
     // A missing range is fatal: it is reported with range-level context and then rethrown wrapped
     // in StopFurtherExecutionException, so no value is returned.
     if ( kpiRangeBean == null ) {

         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                             "Total_Accepted_Claims_In_AZ",
                                                                             "Total_Accepted_Claims_In_AZ");    

         // Wraps the KPI-level context with the range name, so the handler report identifies both
         // the KPI and the "low" range.
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");  
               
         // The same exception instance is passed to the handler and then wrapped by the throw
         // below, so the report and the stop carry one cause.
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

         // Report the failure to the exception handler.
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e,
                                                                                   execInfo,
                                                                                   null,
                                                                                   this.getCurrentEvent(),
                                                                                   logger,
                                                                                   LOGGER_NAME );

         // must throw as we cannot proceed
         throw new StopFurtherExecutionException(e);
     }   
     
      // Reached only when a matching range bean was found.
      XsDecimal ret = null;
      BigDecimal value = null;

     // For the method call the StartValue is to be returned.
      value = kpiRangeBean.getStartValue();
     
      // A null start value is reported but not fatal, unlike a missing range, so the method can
      // return null.
      if ( value != null ) {
        if ( logger.isLoggable(WsLevel.FINER) ) {
           logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
        }
	    // For example, a start value of 0 becomes an XsDecimal of 0.
	    ret  = new XsDecimal( value );
      }
      else  {

        // The value was null. This is usually NOT a major problem, so do not throw an exception.
        // Report the problem and return a null value.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "Total_Accepted_Claims_In_AZ", "Total_Accepted_Claims_In_AZ");  
        // The null-value report uses only KPI-level context, without the range name that the
        // missing-range report includes.
        KpiAccessException e = new KpiAccessException("KPI range value was null");              

        // Give handling to the handleKpiRangeValueNullThrowable() method for dispositioning.
        MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),e,
                                                                      execInfo,
                                                                       null,
                                                                       this.getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME );
      }

      // Logs "Exit:null" when the start value was missing.
      if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
      }

      // Null only when the start value was null and the handler returned.
      return ret;
   }


  /**
   * Same lookup of the "/low" range as the start-value getter; the only difference is that it
   * reads getEndValue instead of getStartValue.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_Low_24_ES_EndValue_12() throws OMRuntimeException {

     final String METHOD = "getK_Total_Accepted_Claims_In_AZ_KR_Low_24_ES_EndValue_12()";

     if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
     }

     // Shares the AZ refresh flag, so after any earlier AZ getter this does not refresh again.
     if ( K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh ) {
    	 refreshK_Total_Accepted_Claims_In_AZ();
    	 K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = false;
     }
     // Look up the range bean by its range id
     KpiRangeBean kpiRangeBean = null;
      
     List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AZKpiBean.getKpiRangeBeans();
     
     if(kpiRangeBeans!=null){
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
         while(iterator.hasNext()){
      	 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
         	// Same exact id match as in the start-value getter; the first match wins.
         	if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AZ/low")){
         		kpiRangeBean = currentKpiRangeBean;
                    break;
         	}
         }
     }
     
     // A missing "low" range stops execution here as well, after reporting with range context.
     if ( kpiRangeBean == null ) {

         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                             "Total_Accepted_Claims_In_AZ",
                                                                             "Total_Accepted_Claims_In_AZ");    

         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");  
               
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

         // Report the failure to the exception handler.
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e,
                                                                                   execInfo,
                                                                                   null,
                                                                                   this.getCurrentEvent(),
                                                                                   logger,
                                                                                   LOGGER_NAME );

         // must throw as we cannot proceed
         throw new StopFurtherExecutionException(e);
     }   
     
      XsDecimal ret = null;
      BigDecimal value = null;

     // For the method call the EndValue is to be returned.
      value = kpiRangeBean.getEndValue();
     
      if ( value != null ) {
        if ( logger.isLoggable(WsLevel.FINER) ) {
           logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
        }
	    ret  = new XsDecimal( value );
      }
      else  {

        // The value was null. This is usually NOT a major problem, so do not throw an exception.
        // Report the problem and return a null value.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "Total_Accepted_Claims_In_AZ", "Total_Accepted_Claims_In_AZ");  
        // The null-value report again carries KPI-level context only.
        KpiAccessException e = new KpiAccessException("KPI range value was null");              

        // Give handling to the handleKpiRangeValueNullThrowable() method for dispositioning.
        MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),e,
                                                                      execInfo,
                                                                       null,
                                                                       this.getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME );
      }

      if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
      }

      // Null only when the end value was null and the handler returned.
      return ret;
   }


  /**
   * Returns the start value of the AZ range whose id ends in "/high", using the same cached bean
   * and lookup pattern as the "low" getters.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_High_26_KS_StartValue_13() throws OMRuntimeException {

     final String METHOD = "getK_Total_Accepted_Claims_In_AZ_KR_High_26_KS_StartValue_13()";

     if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
     }

     if ( K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh ) {
    	 refreshK_Total_Accepted_Claims_In_AZ();
    	 K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = false;
     }
     // Look up the range bean by its range id
     KpiRangeBean kpiRangeBean = null;
      
     List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AZKpiBean.getKpiRangeBeans();
     
     if(kpiRangeBeans!=null){
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
         while(iterator.hasNext()){
      	 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
         	// Only the range id literal differs from the "low" getters; a bean list that holds
         	// only a "low" range fails this lookup.
         	if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AZ/high")){
         		kpiRangeBean = currentKpiRangeBean;
                    break;
         	}
         }
     }
     
     // A missing "high" range is reported with the range name "high" and then stops execution.
     if ( kpiRangeBean == null ) {

         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                             "Total_Accepted_Claims_In_AZ",
                                                                             "Total_Accepted_Claims_In_AZ");    

         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");  
               
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

         // Report the failure to the exception handler.
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e,
                                                                                   execInfo,
                                                                                   null,
                                                                                   this.getCurrentEvent(),
                                                                                   logger,
                                                                                   LOGGER_NAME );

         // must throw as we cannot proceed
         throw new StopFurtherExecutionException(e);
     }   
     
      XsDecimal ret = null;
      BigDecimal value = null;

     // For the method call the StartValue is to be returned.
      value = kpiRangeBean.getStartValue();
     
      if ( value != null ) {
        if ( logger.isLoggable(WsLevel.FINER) ) {
           logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
        }
	    ret  = new XsDecimal( value );
      }
      else  {

        // The value was null. This is usually NOT a major problem, so do not throw an exception.
        // Report the problem and return a null value.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "Total_Accepted_Claims_In_AZ", "Total_Accepted_Claims_In_AZ");  
        KpiAccessException e = new KpiAccessException("KPI range value was null");              

        // Give handling to the handleKpiRangeValueNullThrowable() method for dispositioning.
        MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),e,
                                                                      execInfo,
                                                                       null,
                                                                       this.getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME );
      }

      if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
      }

      // Null only when the start value was null and the handler returned.
      return ret;
   }


  /**
   * Returns the end value of the AZ "high" range, mirroring the start-value getter except that it
   * reads getEndValue.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_High_26_ES_EndValue_13() throws OMRuntimeException {

     final String METHOD = "getK_Total_Accepted_Claims_In_AZ_KR_High_26_ES_EndValue_13()";

     if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
     }

     if ( K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh ) {
    	 refreshK_Total_Accepted_Claims_In_AZ();
    	 K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = false;
     }
     // Look up the range bean by its range id
     KpiRangeBean kpiRangeBean = null;
      
     List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_AZKpiBean.getKpiRangeBeans();
     
     if(kpiRangeBeans!=null){
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
         while(iterator.hasNext()){
      	 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
         	// Same exact match on the "high" id as in the start-value getter; later duplicates are
         	// never examined.
         	if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AZ/high")){
         		kpiRangeBean = currentKpiRangeBean;
                    break;
         	}
         }
     }
     
     // A missing "high" range is fatal here too.
     if ( kpiRangeBean == null ) {

         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                             "Total_Accepted_Claims_In_AZ",
                                                                             "Total_Accepted_Claims_In_AZ");    

         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");  
               
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

         // Report the failure to the exception handler.
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e,
                                                                                   execInfo,
                                                                                   null,
                                                                                   this.getCurrentEvent(),
                                                                                   logger,
                                                                                   LOGGER_NAME );

         // must throw as we cannot proceed
         throw new StopFurtherExecutionException(e);
     }   
     
      XsDecimal ret = null;
      BigDecimal value = null;

     // For the method call the EndValue is to be returned.
      value = kpiRangeBean.getEndValue();
     
      if ( value != null ) {
        if ( logger.isLoggable(WsLevel.FINER) ) {
           logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value );
        }
	    ret  = new XsDecimal( value );
      }
      else  {

        // The value was null. This is usually NOT a major problem, so do not throw an exception.
        // Report the problem and return a null value.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                          "Total_Accepted_Claims_In_AZ", "Total_Accepted_Claims_In_AZ");  
        KpiAccessException e = new KpiAccessException("KPI range value was null");              

        // Give handling to the handleKpiRangeValueNullThrowable() method for dispositioning.
        MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),e,
                                                                      execInfo,
                                                                       null,
                                                                       this.getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME );
      }

      if ( logger.isLoggable(WsLevel.FINEST) ) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
      }

      // Null only when the end value was null and the handler returned.
      return ret;
   }



  /**
   * Refreshes the K_Total_Accepted_Claims_In_CA KPI.
   * 
   * @throws OMRuntimeException 
   */
  public void refreshK_Total_Accepted_Claims_In_CA() throws OMRuntimeException {

     // Fetches or refetches the CA bean through kpiAccess and stores the result in the instance
     // field. Two cases stop execution after a report through
     // handleKpiBeanRefreshAccessFailureThrowable: an spi KpiAccessException from kpiAccess, and a
     // null bean returned without an exception. The trailing space in the label appears in every
     // log record of this method.
     final String METHOD = "refreshK_Total_Accepted_Claims_In_CA() ";

     if ( logger.isLoggable(WsLevel.FINEST) ) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     }

     // Call the KPI Access Facility to refresh the KPI Bean.
     try {
		 // Passes the current bean (null on the first call) and overwrites the field with whatever
		 // comes back. If the call throws, the field keeps its old value.
		 K_Total_Accepted_Claims_In_CAKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_Accepted_Claims_In_CAKpiBean );
     } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

         // KPI Instance Bean failed to refresh
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                           "Total_Accepted_Claims_In_CA", "Total_Accepted_Claims_In_CA");  

         // Report the failure to the exception handler.
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(),e,
              		                                                                 execInfo,
              		                                                                 null,
              		                                                                 this.getCurrentEvent(),
              		                                                                 logger,
              		                                                                 LOGGER_NAME );

         // must throw as we cannot proceed
         throw new StopFurtherExecutionException(e);
     }

     // A normal return of null is treated as fatal, the same as an exception, so
     // getK_Total_Accepted_Claims_In_CA can read the bean without its own null check.
     if ( K_Total_Accepted_Claims_In_CAKpiBean == null) 	 {

         // KPI Bean is null
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                                           "Total_Accepted_Claims_In_CA", "Total_Accepted_Claims_In_CA");  
         // This is the server common KpiAccessException, created to give the null-bean case an
         // exception for the handler and for the wrapping throw.
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         // Report the failure to the exception handler.
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(),e,
                                                                                    execInfo,
                                                                                    null,
                                                                                    this.getCurrentEvent(),
                                                                                    logger,
                                                                                    LOGGER_NAME );
    	 
         // must throw as we cannot proceed
         throw new StopFurtherExecutionException(e);
     }

     // Logged only after both failure checks pass, so this record confirms a non-null bean.
     if ( logger.isLoggable(WsLevel.FINER) ) {	 
    	 logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_CA" );
	 }

     if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
     }
  }

  /**
   * Accesses the Total_Accepted_Claims_In_CA KPI.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_CA() throws OMRuntimeException {

     // Method label used in this getter's log records.
     final String METHOD = "getK_Total_Accepted_Claims_In_CA()";

     if ( logger.isLoggable(WsLevel.FINEST) ) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
     }

     // Lazy refresh; the flag is cleared only if refreshK_Total_Accepted_Claims_In_CA returns, so
     // a failed refresh is retried on the next call.
     if ( K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh ) {
    	 refreshK_Total_Accepted_Claims_In_CA();
    	 K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = false;
     }
     
     // In this case, we want the KPI value itself
     XsDecimal ret = null;
     BigDecimal value = null;
     
     // The bean is non-null here, because refreshK_Total_Accepted_Claims_In_CA throws rather than
     // returns when it gets no bean.
     value = K_Total_Accepted_Claims_In_CAKpiBean.getKpiValue();
     // As for AZ, a null value is reported but not fatal.
     if ( value != null ) {
         if ( logger.isLoggable(WsLevel.FINER) ) {
             logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         }
         // For example, a bean value of 5 becomes an XsDecimal of 5.
         ret  = new XsDecimal(value);
     } else {

         // The value was null. This is usually NOT a major problem, so do not throw an exception.
         // Report the problem and return a null value.
         KPIExecutionInformation execInfo = 
         	new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_CA",
     		                                "Total_Accepted_Claims_In_CA");    
     		// Created only to pass the message to the handler; it is not thrown.
     		KpiAccessException e = new KpiAccessException("KPI value was null");

         // Give handling to the handleKpiValueNullThrowable() method for dispositioning.
         MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(),e,
                                                                   execInfo,
                                                                   null,
                                                                   this.getCurrentEvent(),
                                                                   logger,
                                                                   LOGGER_NAME );
     }

     // Logs "Exit:null" when the value was missing.
     if ( logger.isLoggable(WsLevel.FINEST) ) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit:" + ret);
     }

     // Null only when the KPI value was null and the handler returned.
     return ret;
  }


}
