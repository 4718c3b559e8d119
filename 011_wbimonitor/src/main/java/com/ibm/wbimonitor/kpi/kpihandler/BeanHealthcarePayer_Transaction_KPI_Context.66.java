/*
 * Serves one KPI's current value, its target and the start and end values of its "acceptable" and
 * "warning" ranges, each as an XsDecimal, from a KpiBean obtained through kpiAccess. Every getter
 * first calls the refresh method if the shared refresh flag is still true, then clears the flag,
 * so later getters on the same instance reuse the cached bean. Range getters search the bean's
 * range list by a full range id. Refresh failures and missing ranges go to MCExceptionHandler and
 * then throw StopFurtherExecutionException. A null value or target only goes to the handler, and
 * the getter then returns null if the handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import static com.ibm.websphere.logging.WsLevel.FINER;
import static com.ibm.websphere.logging.WsLevel.FINEST;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean and its refresh flag as per-instance state. kpiAccess must be assigned
 * before the first getter runs, because the refresh dereferences it directly.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
    HealthcarePayer_Transaction_KPI_Context
{
  //Class name
  private final String CLASSNAME = this.getClass().getName();

  //Logger Name
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

  //Logger object.
  private static Logger logger = Logger
  					.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
  							"com.ibm.wbimonitor.server.common.runtimeMessages" );

  
  //Service used for KPI access.

  protected KpiAccess kpiAccess = null;

 
  //Variable containing the fetched KPIBean from runtime
    private KpiBean K_Total_No_Of_Request_In_NCKpiBean = null;
    
    //flag = true means the KPI bean will be refreshed on the next get call
    private Boolean K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = true; //Initialized to true so that on the first get call we refresh
    
      /**
       * Replaces the cached bean with the result of refreshKpiValueTargetRanges, passing in the
       * current bean, which is null on the first call. It either leaves a non-null bean in the
       * field or throws StopFurtherExecutionException after reporting through MCExceptionHandler.
       * This is the only place the cached bean is assigned.
       */
      public void refreshK_Total_No_Of_Request_In_NC() throws OMRuntimeException
      {
      		

      	//Method name
      	String METHOD = "refreshK_Total_No_Of_Request_In_NC() ";
      	
    	//Logging
      	if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME, METHOD, "Entry" );
      
    	// Only the SPI KpiAccessException from com.ibm.wbimonitor.kpi.spi is caught here. The
    	// KpiAccessException constructed further down is the imported server-side class, a
    	// different type.
    	try
        {
        		  // If this call throws, the assignment does not happen and the field keeps its
        		  // previous bean.
        		  K_Total_No_Of_Request_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_NCKpiBean);
      	}
      	//Logging & Exception Handling
      	catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    	{
      		// Bundles the context's execution information with the KPI's display name and its id,
      		// so the handler can report which KPI failed.
      		KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
				, "Total Requests in NC"
    			, "Total_No._of_Request_in_NC");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		// Wrapping the cause stops the calling getter before it clears the refresh flag, so
    		// the next getter call retries the refresh.
    		throw new StopFurtherExecutionException(e);
    	}
    	// A null result is treated like an access failure. Because the else-if is chained to this
    	// check, the FINER "Refreshed" record is written only on success.
    	if(K_Total_No_Of_Request_In_NCKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
                    , "Total Requests in NC"
                    , "Total_No._of_Request_in_NC");

            // No exception exists on this path, so one is created to give the handler a cause and
            // to wrap in the thrown StopFurtherExecutionException.
            KpiAccessException e= new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

      	else if (logger.isLoggable( FINER ))
      	    logger.logp( FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NC" );
      	
      //Logging
      if (logger.isLoggable( FINEST ))
    	      logger.logp( FINEST, LOGGER_NAME, METHOD, "Exit" );
      }

      

    /**
     * Returns the KPI's current value from the cached bean, refreshing it first if needed.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC() throws OMRuntimeException{
    	//Method name
    	String METHOD = "getK_Total_No_Of_Request_In_NC()";
    	
    	//Loggging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Entry" );
          
        // The flag is cleared only after refresh returns normally; a thrown refresh leaves it
        // true. All six getters share this flag. Whichever getter runs first does the one refresh,
        // and the rest read the same bean.
        if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh){
          refreshK_Total_No_Of_Request_In_NC();
          K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
        }
        
        //Get the KPI Value from the Bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // The bean cannot be null here: refresh either stored a non-null bean or threw before
        // reaching this line.
        value = K_Total_No_Of_Request_In_NCKpiBean.getKpiValue();
        if(value!=null){
            //Logging
            if (logger.isLoggable( FINER ))
            logger.logp( FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            // The BigDecimal is wrapped unchanged. For example, a KPI value of 12.5 returns an
            // XsDecimal built from 12.5.
            ret=new XsDecimal(value);
          }
        else{
    	       	// A missing value is reported but not thrown here. ret stays null, so the method
    	       	// returns null unless the handler itself throws.
    	       	KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
                                            , "Total Requests in NC"
                                            , "Total_No._of_Request_in_NC");

            KpiAccessException e= new KpiAccessException("KPI value was null");
            // Uses the value-specific handler, unlike the refresh path, which uses the
            // refresh-failure handler.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        //Logging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Exit:" + ret );
      	
        //Return the data retrieved
        return ret;        
    }
        
    /**
     * Same refresh and null handling as the value getter, but it reads the bean's target and
     * reports a null target through the target-specific handler.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_Target_145() throws OMRuntimeException{
    	//Method name
    	String METHOD = "getK_Total_No_Of_Request_In_NC_Target_145()";
    	
    	//Loggging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Entry" );
          
        if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh){
          refreshK_Total_No_Of_Request_In_NC();
          K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
        }
    
        //Get the KPI Value from the Bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the target from the same cached bean the value getter uses, so value and target
        // come from one refresh.
        value = K_Total_No_Of_Request_In_NCKpiBean.getTarget();
        if(value!=null){
            //Logging
            if (logger.isLoggable( FINER ))
            logger.logp( FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret=new XsDecimal(value);
          }
        else{
            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
                    , "Total Requests in NC"
                    , "Total_No._of_Request_in_NC");
            KpiAccessException e= new KpiAccessException("KPI target value was null");
            // As with the value, a null target is reported and the method falls through to return
            // null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        //Logging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Exit:" + ret );
      	
        //Return the data retrieved
        return ret;        
    }

    /**
     * Returns the start value of the range with id
     * "/HealthcarePayer/Total_No._of_Request_in_NC/acceptable". A missing range is fatal, while a
     * null start value yields null.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Acceptable_858_KS_StartValue_429()throws OMRuntimeException{
    	//Method name
    	String METHOD = "getK_Total_No_Of_Request_In_NC_KR_Acceptable_858_KS_StartValue_429()";
    	
    	//Loggging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Entry" );
          
        if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh){
          refreshK_Total_No_Of_Request_In_NC();
          K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
        }
    
        // The range list comes from the cached bean, so it reflects the single refresh shared by
        // all getters.
        List<KpiRangeBean> kpiRangeBeans=K_Total_No_Of_Request_In_NCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is handled like a list with no matching range: kpiRangeBean stays null and
        // the fatal branch below runs.
        if(kpiRangeBeans != null){
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          KpiRangeBean currentKpiRangeBean;
          while (iterator.hasNext()) {
              currentKpiRangeBean = iterator.next();
              // Matching uses exact, case-sensitive string equality on the full path id. The first
              // matching range wins, and the loop stops there.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NC/acceptable")){
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }
        // Unlike a null value, a missing range throws StopFurtherExecutionException after
        // reporting, so the caller never gets a null for this case.
        if(kpiRangeBean==null){
          //Exception Handling
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in NC",
                    "Total_No._of_Request_in_NC");
           // Wraps the KPI-level information with the range, passing "acceptable" for both range
           // arguments.
           KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,
                    ("acceptable"),
                    ("acceptable"));
          
          KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound of the range found above.
        value = kpiRangeBean.getStartValue();
        if(value!=null){
            //Logging
            if (logger.isLoggable( FINER ))
            logger.logp( FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            // Non-null bound: wrapped unchanged as the return value.
            ret=new XsDecimal(value);
          }
        else{
            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
                    , "Total Requests in NC"
                    , "Total_No._of_Request_in_NC");
            KpiAccessException e= new KpiAccessException("KPI range value was null");
            // A null bound is reported with the range-value handler, and the method then returns
            // null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        //Logging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Exit:" + ret );
      	
        //Return the data retrieved
        return ret;
    }   

    
    /**
     * Identical search and error handling to the acceptable start getter, but it returns the
     * range's end value instead of its start value.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Acceptable_858_ES_EndValue_429()throws OMRuntimeException{
    	//Method name
    	String METHOD = "getK_Total_No_Of_Request_In_NC_KR_Acceptable_858_ES_EndValue_429()";
    	
    	//Loggging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Entry" );
          
        if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh){
          refreshK_Total_No_Of_Request_In_NC();
          K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
        }
    
        List<KpiRangeBean> kpiRangeBeans=K_Total_No_Of_Request_In_NCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          KpiRangeBean currentKpiRangeBean;
          while (iterator.hasNext()) {
              currentKpiRangeBean = iterator.next();
              // Same id as the start getter, so both getters resolve to the same range object
              // within one refresh.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NC/acceptable")){
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }
        if(kpiRangeBean==null){
          //Exception Handling
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in NC",
                    "Total_No._of_Request_in_NC");
           KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,
                    ("acceptable"),
                    ("acceptable"));
          
          KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // A missing acceptable range stops execution here too, before any end value is read.
          throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound. It is read independently of the start bound, so either one can be null
        // while the other is present.
        value = kpiRangeBean.getEndValue();
        if(value!=null){
            //Logging
            if (logger.isLoggable( FINER ))
            logger.logp( FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret=new XsDecimal(value);
          }
        else{
            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
                    , "Total Requests in NC"
                    , "Total_No._of_Request_in_NC");
            KpiAccessException e= new KpiAccessException("KPI range value was null");
            // A null end bound is reported and the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        //Logging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Exit:" + ret );
      	
        //Return the data retrieved
        return ret;
    }   

    /**
     * Returns the start value of the range with id
     * "/HealthcarePayer/Total_No._of_Request_in_NC/warning". It follows the same lookup and
     * failure rules as the acceptable getters.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Warning_860_KS_StartValue_430()throws OMRuntimeException{
    	//Method name
    	String METHOD = "getK_Total_No_Of_Request_In_NC_KR_Warning_860_KS_StartValue_430()";
    	
    	//Loggging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Entry" );
          
        if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh){
          refreshK_Total_No_Of_Request_In_NC();
          K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
        }
    
        List<KpiRangeBean> kpiRangeBeans=K_Total_No_Of_Request_In_NCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          KpiRangeBean currentKpiRangeBean;
          while (iterator.hasNext()) {
              currentKpiRangeBean = iterator.next();
              // Only the last path segment differs from the acceptable lookup; the match is still
              // exact on the full id.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NC/warning")){
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }
        if(kpiRangeBean==null){
          //Exception Handling
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in NC",
                    "Total_No._of_Request_in_NC");
           // The range names passed for reporting are "warning" for both arguments, matching the
           // id searched above.
           KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,
                    ("warning"),
                    ("warning"));
          
          KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound of the warning range.
        value = kpiRangeBean.getStartValue();
        if(value!=null){
            //Logging
            if (logger.isLoggable( FINER ))
            logger.logp( FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret=new XsDecimal(value);
          }
        else{
            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
                    , "Total Requests in NC"
                    , "Total_No._of_Request_in_NC");
            KpiAccessException e= new KpiAccessException("KPI range value was null");
            // A null warning start bound is reported without throwing, so null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        //Logging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Exit:" + ret );
      	
        //Return the data retrieved
        return ret;
    }   

    /**
     * Returns the end value of the warning range. It searches the list and handles failures the
     * same way as its start-value counterpart.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Warning_860_ES_EndValue_430()throws OMRuntimeException{
    	//Method name
    	String METHOD = "getK_Total_No_Of_Request_In_NC_KR_Warning_860_ES_EndValue_430()";
    	
    	//Loggging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Entry" );
          
        if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh){
          refreshK_Total_No_Of_Request_In_NC();
          K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
        }
    
        List<KpiRangeBean> kpiRangeBeans=K_Total_No_Of_Request_In_NCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
          Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
          KpiRangeBean currentKpiRangeBean;
          while (iterator.hasNext()) {
              currentKpiRangeBean = iterator.next();
              // The same warning id as the start getter; no ordering between the two ranges'
              // bounds is checked here.
              if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NC/warning")){
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }
        if(kpiRangeBean==null){
          //Exception Handling
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in NC",
                    "Total_No._of_Request_in_NC");
           KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,
                    ("warning"),
                    ("warning"));
          
          KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // A missing warning range throws after reporting, just like a missing acceptable range.
          throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound of the warning range, read from the cached bean without another refresh.
        value = kpiRangeBean.getEndValue();
        if(value!=null){
            //Logging
            if (logger.isLoggable( FINER ))
            logger.logp( FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret=new XsDecimal(value);
          }
        else{
            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation()
                    , "Total Requests in NC"
                    , "Total_No._of_Request_in_NC");
            KpiAccessException e= new KpiAccessException("KPI range value was null");
            // A null warning end bound is reported, and the method falls through to return null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        //Logging
        if (logger.isLoggable( FINEST ))
      	    logger.logp( FINEST, LOGGER_NAME ,METHOD, "Exit:" + ret );
      	
        //Return the data retrieved
        return ret;
    }   
    
}
