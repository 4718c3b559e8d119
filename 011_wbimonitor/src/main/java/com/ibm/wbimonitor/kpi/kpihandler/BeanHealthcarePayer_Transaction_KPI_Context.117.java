/*
 * Serves one KPI's current value, its target, and the start and end values of two ranges, each as
 * an XsDecimal. All six values are read from a single cached KPI bean obtained through kpiAccess.
 * Every getter first checks a shared refresh flag. While the flag is set, the getter calls the
 * refresh method, which replaces the cached bean and throws StopFurtherExecutionException when the
 * access layer fails or returns null, and the flag is cleared only after that. Range getters find
 * their range bean by its full id and stop execution when it is absent. A missing number is
 * instead passed to an exception handler, and the getter returns null if that handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each public getter follows the same sequence: an optional entry trace, a lazy refresh, a read
 * from the cached bean, a null check and an optional exit trace that includes the result.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context 
      extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	  implements HealthcarePayer_Transaction_KPI_Context
{
	/**
	 * Runtime class name, so FINER messages name the actual subclass when one is instantiated;
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source-class argument of entry and exit traces and passed to every
	 * MCExceptionHandler call; it equals the logger's name plus a trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle that
	 * java.util.logging uses to localize messages logged through it.
	 */
	private static Logger logger = 
		Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
		                  "com.ibm.wbimonitor.server.common.runtimeMessages" );

	/**
	 * Source of the KPI bean; it starts null and must be assigned before the first refresh,
	 * because refresh calls a method on it.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean holding the value, the target and the range beans; it is null until the first
	 * refresh and is replaced as a whole by each refresh.
	 */
	private KpiBean K_Total_No_Of_Request_In_NHKpiBean = null;

	/**
	 * Starts true so the first getter triggers a refresh. Getters set it false only after refresh
	 * returns normally, and no code in this class sets it back to true. After one success, the
	 * getters reuse the same bean, but a direct call to the public refresh method still replaces
	 * it.
	 */
	private Boolean K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = true;


	/**
	 * This method refreshes and validates the KPI.
	 * @throws OMRuntimeException
	 */
	public void refreshK_Total_No_Of_Request_In_NH() throws OMRuntimeException 
	{
		// Method label used only in trace messages.
		final String	METHOD = "refreshK_Total_No_Of_Request_In_NH() ";

	    if ( logger.isLoggable( WsLevel.FINEST ) )
	    	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

	    try
	    {
	    	// Passes the current cached bean, which is null on the first call, and overwrites the
	    	// field with what the access layer returns. If the call throws, the assignment is
	    	// skipped and the field keeps its previous bean.
	    	K_Total_No_Of_Request_In_NHKpiBean = 
	    	    this.kpiAccess.refreshKpiValueTargetRanges( K_Total_No_Of_Request_In_NHKpiBean );
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	    {
	    	// Catches the access layer's own KpiAccessException, a different class from the
	    	// imported server-side KpiAccessException built below; the execution information
	    	// carries two identifying strings for this KPI.
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	 "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	// Reports the failure to the handler first, because the throw below ends the method
	    	// and no later step could report it.
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(),
	    			                                                       kae,
	    			                                                       kpiExecInfo,
	    			                                                       null,
	    			                                                       getCurrentEvent(),
	    	                                                               this.logger,
	    	                                                               LOGGER_NAME );

	    	// Always thrown after handling, so a failed refresh never returns normally. The
	    	// calling getter therefore never clears its refresh flag, and the next getter call
	    	// tries again.
	    	throw new StopFurtherExecutionException ( kae ) ;
	    }
	    
	    // A null result without an exception is also treated as a failure, so a fresh server-side
	    // KpiAccessException is created here to describe it.
	    if ( K_Total_No_Of_Request_In_NHKpiBean == null )
	    {
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	 "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	KpiAccessException kae = new KpiAccessException( "KPI Bean was null" );
	    	
	    	
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(),
	    		                                                               kae,
	    			                                                       kpiExecInfo,
	    			                                                       null,
	    			                                                       getCurrentEvent(),
	    	                                                               this.logger,
	    	                                                               LOGGER_NAME );

	    	// Throwing here means no getter ever reads from a null cached bean after a refresh.
	    	throw new StopFurtherExecutionException (kae) ;
	    }							
	    else
	    {
	    	// On success only a FINER message naming the KPI path is logged. The bean's contents
	    	// are not checked here, so a missing value, target or range shows up later in the
	    	// getters.
	    	if ( logger.isLoggable( WsLevel.FINER ) )
	    	{					
	    		logger.logp( WsLevel.FINER, CLASSNAME, METHOD, 
	    				     "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_NH" );    							      
	    	}
	    }

	    if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );

		return;
	}

    /**
     * This method gets the KPI value.
     *
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH( ) 
        throws OMRuntimeException
    {
        final String	METHOD = "getK_Total_No_Of_Request_In_NH()";

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

        // Refresh the KPI bean only while it is flagged as needing a refresh:
        if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh)
        {
            // Refresh throws on any failure, so the line below runs only once a non-null bean is
            // cached.
            refreshK_Total_No_Of_Request_In_NH( );

            // Clearing the flag lets the other five getters reuse this bean; for example, calling
            // this getter and then the target getter costs one refresh, not two.
            K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        // Stays null unless the bean holds a value, and that null is what the method returns when
        // the handler below returns instead of throwing.
        XsDecimal	ret   = null;      
        BigDecimal  value = null;
       
        // Do the actual access of the BMSpec KPI Bean...
	    
	    // Get KPI Value now,
	    value = K_Total_No_Of_Request_In_NHKpiBean.getKpiValue();
	    
	    // A zero value is wrapped like any other; only null counts as missing.
	    if ( value != null )
	    {
	    	if ( logger.isLoggable( WsLevel.FINER ) )
	    	{					
	    		logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );    							      
	    	}
	    	
	    	// Wraps the bean's BigDecimal; for example, a value of 42.5 yields an XsDecimal built
	    	// from 42.5.
	    	ret = new XsDecimal( value ); 
	    }
	    else
	    {
	    	// Unlike a failed refresh, a null value is not followed by a throw in this method;
	    	// whether execution continues depends on the handler.
	    	KPIExecutionInformation kpiExecInfo = 
	    		       new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	        "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	KpiAccessException kae = new KpiAccessException( "KPI value was null" );
	    	
	    	// Uses the value-specific handler, so a null value is reported separately from a
	    	// refresh failure.
	    	MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(),
			                                                kae,
			                                                kpiExecInfo,
			                                                null,
			                                                getCurrentEvent(),
			                                                this.logger,
	                                                        LOGGER_NAME );	    	 
	    }
	    
	   	// The exit trace prints the result, which shows null when the value was missing.
	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

        return ret;
    }


    /**
     * This method gets the KPI target from the KPI bean.
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_Target_183( ) 
        throws OMRuntimeException
    {
        final String	METHOD = "getK_Total_No_Of_Request_In_NH_Target_183()";

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

        // Refresh the KPI bean only while it is flagged as needing a refresh:
        if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh)
        {
            // Same lazy refresh as the value getter; whichever getter runs first performs it for
            // all six.
            refreshK_Total_No_Of_Request_In_NH( );

            K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        XsDecimal	ret   = null;
        BigDecimal  value = null;
        
        // Do the actual access of the BMSpec KPI Bean...
	    
	    // Get KPI Target Value now,
	    value = K_Total_No_Of_Request_In_NHKpiBean.getTarget();	    
	    
	    // The target is checked on its own, since a bean can carry a value without a target.
	    if ( value != null )
	    {
	    	if ( logger.isLoggable( WsLevel.FINER ) )
	    	{					
	    		logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value );    							      
	    	}
	    	
	        // Wraps the target the same way the value getter wraps the value.
	        ret = new XsDecimal( value ); 
	    }
	    else
	    {
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	 "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	KpiAccessException kae = new KpiAccessException( "KPI target value was null" );
	    	
	    	// A null target goes to the target-specific handler; if that handler returns, the
	    	// method returns null.
	    	MCExceptionHandler.handleKpiTargetValueNullThrowable( this.getConfig(),
	    			                                                  kae,
	    			                                                  kpiExecInfo,
	    			                                                  null,
	    			                                                  getCurrentEvent(),
	    	                                                          this.logger,
	    	                                                          LOGGER_NAME );
	    }
	    
	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

        return ret;
    }


    /**
     * This method get the KPI Range Start Value.
     * @throws OMRuntimeException

     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Acceptable_1086_KS_StartValue_543( ) 
        throws OMRuntimeException
    {
        final String	METHOD = "getK_Total_No_Of_Request_In_NH_KR_Acceptable_1086_KS_StartValue_543()";

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

        // Refresh the KPI bean only while it is flagged as needing a refresh:
        if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh)
        {
            // Same flag logic as the other getters; the range list below always comes from the
            // bean cached by the first successful refresh.
            refreshK_Total_No_Of_Request_In_NH( );

            K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        XsDecimal	ret      = null;    
        BigDecimal  value    = null;
        
        // Reads the range list from the cached bean; a null list is handled the same as a list
        // with no match.
        List<KpiRangeBean>  KpiRangeBeans   = K_Total_No_Of_Request_In_NHKpiBean.getKpiRangeBeans();
        // This local variable has the same name as its type; in expressions such as
        // KpiRangeBean.getStartValue() below, Java resolves the name to the variable, not the
        // type.
        KpiRangeBean  KpiRangeBean = null;
        
        // Do the actual access of the BMSpec KPI Range Bean...
        
        // Find the KPI range Bean first,
        if (KpiRangeBeans != null) 
        {
            // Iterate through the list of KpiRangeBeans to find the one we need,
	        for (KpiRangeBean currentKpiRangeBean : KpiRangeBeans)
	        {	        	
	            // Matches by exact, case-sensitive id, and the first match wins; for example, with
	            // ranges [warning, acceptable], the loop passes the warning entry and stops on the
	            // second.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NH/acceptable"))
	            {
	                KpiRangeBean = currentKpiRangeBean;
	                // Breaking here keeps the first match if ids repeat.
	                break;
	            }
	        }
        }	

        // Finding no matching range, or a null list, is fatal; the range-level information wraps
        // the KPI information together with this range's two identifying strings.
        if ( KpiRangeBean == null )
        {            
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	                                         "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ;
	    	
	    	KPIRangeExecutionInformation rangeExecInfo =
	    		new KPIRangeExecutionInformation(kpiExecInfo,
	    				                             "acceptable", "acceptable"); 
	    	
	    	KpiAccessException kae = new KpiAccessException( "KPI Range Bean was null" );
	    	
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),  
	    				                                                     kae,
	    				                                                     rangeExecInfo,
	    				                                                     null,
	    				                                                     getCurrentEvent(), 
	                                                                         this.logger,
	                                                                         LOGGER_NAME );
	    	
	    	// Thrown, unlike the null-value case below, so a missing range bean never produces a
	    	// null return.
	    	throw new StopFurtherExecutionException ( kae ) ;
        }
	    
	    // Get KPI Range Value now,
	    value = KpiRangeBean.getStartValue();
	    
	    // A range bean can exist without a start value; that case is reported but not thrown here.
	    if ( value != null )
	    {
	    	if ( logger.isLoggable( WsLevel.FINER ) )
	    	{					
	    		logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value );    							      
	    	}
	    	
	        // Wraps the acceptable range's start bound as an XsDecimal.
	        ret = new XsDecimal( value ); 
	    }
	    else
	    {
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	 "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	KpiAccessException kae = new KpiAccessException( "KPI range value was null" );
	    	
	    	// Reported through the range-value handler; if it returns, the method returns null.
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),
		    		                                                kae,
		    	                                                    kpiExecInfo,
		    		                                                null,
		    	                                                    getCurrentEvent(),
		                                                            this.logger,
		                                                            LOGGER_NAME);	     	    	 
	    }

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
	    
        return ret;
    }


    /**
     * This method get the KPI Range EndValue.
     * @throws OMRuntimeException

     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Acceptable_1086_ES_EndValue_543( ) 
        throws OMRuntimeException
    {
        final String	METHOD = "getK_Total_No_Of_Request_In_NH_KR_Acceptable_1086_ES_EndValue_543()";

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

        // Refresh the KPI bean only while it is flagged as needing a refresh:
        if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh)
        {
            // Lazy refresh identical to the start getter, so both bounds come from the same cached
            // bean.
            refreshK_Total_No_Of_Request_In_NH( );

            K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        XsDecimal	ret      = null;    
        BigDecimal  value    = null;
        
        // Same lookup as the acceptable start getter; the only difference is the read of
        // getEndValue instead of getStartValue.
        List<KpiRangeBean>  KpiRangeBeans   = K_Total_No_Of_Request_In_NHKpiBean.getKpiRangeBeans();
        KpiRangeBean  KpiRangeBean = null;
        
        // Do the actual access of the BMSpec KPI Range Bean...
        
        // Find the KPI range Bean first,
        if (KpiRangeBeans != null) 
        {
            // Iterate through the list of KpiRangeBeans to find the one we need,
	        for (KpiRangeBean currentKpiRangeBean : KpiRangeBeans)
	        {	        	
	            // Uses the same id as the start getter, so both bounds read from one range bean.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NH/acceptable"))
	            {
	                KpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
        }	

        if ( KpiRangeBean == null )
        {            
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	                                         "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ;
	    	
	    	KPIRangeExecutionInformation rangeExecInfo =
	    		new KPIRangeExecutionInformation(kpiExecInfo,
	    				                             "acceptable", "acceptable"); 
	    	
	    	KpiAccessException kae = new KpiAccessException( "KPI Range Bean was null" );
	    	
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),  
	    				                                                     kae,
	    				                                                     rangeExecInfo,
	    				                                                     null,
	    				                                                     getCurrentEvent(), 
	                                                                         this.logger,
	                                                                         LOGGER_NAME );
	    	
	    	// A missing acceptable range stops execution here as well, so callers reading both
	    	// bounds see the same failure from either getter.
	    	throw new StopFurtherExecutionException ( kae ) ;
        }
	    
	    // Get KPI Range Value now,
	    value = KpiRangeBean.getEndValue();
	    
	    // The end value is checked independently, because a present start does not guarantee a
	    // present end.
	    if ( value != null )
	    {
	    	if ( logger.isLoggable( WsLevel.FINER ) )
	    	{					
	    		logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value );    							      
	    	}
	    	
	        ret = new XsDecimal( value ); 
	    }
	    else
	    {
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	 "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	KpiAccessException kae = new KpiAccessException( "KPI range value was null" );
	    	
	    	// Reported through the same range-value handler as a missing start value.
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),
		    		                                                kae,
		    	                                                    kpiExecInfo,
		    		                                                null,
		    	                                                    getCurrentEvent(),
		                                                            this.logger,
		                                                            LOGGER_NAME);	     	    	 
	    }

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
	    
        return ret;
    }


    /**
     * This method get the KPI Range Start Value.
     * @throws OMRuntimeException

     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Warning_1088_KS_StartValue_544( ) 
        throws OMRuntimeException
    {
        final String	METHOD = "getK_Total_No_Of_Request_In_NH_KR_Warning_1088_KS_StartValue_544()";

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

        // Refresh the KPI bean only while it is flagged as needing a refresh:
        if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh)
        {
            // Same flag check as in the other getters; after the first success this is skipped.
            refreshK_Total_No_Of_Request_In_NH( );

            K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        XsDecimal	ret      = null;    
        BigDecimal  value    = null;
        
        // Same as the acceptable-range getters except for the id and the range strings used on
        // failure.
        List<KpiRangeBean>  KpiRangeBeans   = K_Total_No_Of_Request_In_NHKpiBean.getKpiRangeBeans();
        KpiRangeBean  KpiRangeBean = null;
        
        // Do the actual access of the BMSpec KPI Range Bean...
        
        // Find the KPI range Bean first,
        if (KpiRangeBeans != null) 
        {
            // Iterate through the list of KpiRangeBeans to find the one we need,
	        for (KpiRangeBean currentKpiRangeBean : KpiRangeBeans)
	        {	        	
	            // Warning range id; it differs from the acceptable id only in its last path
	            // segment.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NH/warning"))
	            {
	                KpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
        }	

        if ( KpiRangeBean == null )
        {            
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	                                         "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ;
	    	
	    	// The range strings name the warning range, so failures here are reported apart from
	    	// acceptable-range failures.
	    	KPIRangeExecutionInformation rangeExecInfo =
	    		new KPIRangeExecutionInformation(kpiExecInfo,
	    				                             "warning", "warning"); 
	    	
	    	KpiAccessException kae = new KpiAccessException( "KPI Range Bean was null" );
	    	
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),  
	    				                                                     kae,
	    				                                                     rangeExecInfo,
	    				                                                     null,
	    				                                                     getCurrentEvent(), 
	                                                                         this.logger,
	                                                                         LOGGER_NAME );
	    	
	    	// Stops execution when the warning range is absent, just as the acceptable getters do
	    	// for theirs.
	    	throw new StopFurtherExecutionException ( kae ) ;
        }
	    
	    // Get KPI Range Value now,
	    value = KpiRangeBean.getStartValue();
	    
	    if ( value != null )
	    {
	    	if ( logger.isLoggable( WsLevel.FINER ) )
	    	{					
	    		logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value );    							      
	    	}
	    	
	        // Wraps the warning range's start bound.
	        ret = new XsDecimal( value ); 
	    }
	    else
	    {
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	 "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	KpiAccessException kae = new KpiAccessException( "KPI range value was null" );
	    	
	    	// If the handler returns, the method returns null for the missing warning start value.
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),
		    		                                                kae,
		    	                                                    kpiExecInfo,
		    		                                                null,
		    	                                                    getCurrentEvent(),
		                                                            this.logger,
		                                                            LOGGER_NAME);	     	    	 
	    }

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
	    
        return ret;
    }


    /**
     * This method get the KPI Range EndValue.
     * @throws OMRuntimeException

     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Warning_1088_ES_EndValue_544( ) 
        throws OMRuntimeException
    {
        final String	METHOD = "getK_Total_No_Of_Request_In_NH_KR_Warning_1088_ES_EndValue_544()";

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

        // Refresh the KPI bean only while it is flagged as needing a refresh:
        if (K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh)
        {
            // Lazy refresh shared with every other getter through the single flag.
            refreshK_Total_No_Of_Request_In_NH( );

            K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        XsDecimal	ret      = null;    
        BigDecimal  value    = null;
        
        List<KpiRangeBean>  KpiRangeBeans   = K_Total_No_Of_Request_In_NHKpiBean.getKpiRangeBeans();
        KpiRangeBean  KpiRangeBean = null;
        
        // Do the actual access of the BMSpec KPI Range Bean...
        
        // Find the KPI range Bean first,
        if (KpiRangeBeans != null) 
        {
            // Iterate through the list of KpiRangeBeans to find the one we need,
	        for (KpiRangeBean currentKpiRangeBean : KpiRangeBeans)
	        {	        	
	            // Same id as the warning start getter; when both bounds are read, they come from
	            // one range bean of the one cached KPI bean.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NH/warning"))
	            {
	                KpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
        }	

        if ( KpiRangeBean == null )
        {            
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	                                         "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ;
	    	
	    	KPIRangeExecutionInformation rangeExecInfo =
	    		new KPIRangeExecutionInformation(kpiExecInfo,
	    				                             "warning", "warning"); 
	    	
	    	KpiAccessException kae = new KpiAccessException( "KPI Range Bean was null" );
	    	
	    	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),  
	    				                                                     kae,
	    				                                                     rangeExecInfo,
	    				                                                     null,
	    				                                                     getCurrentEvent(), 
	                                                                         this.logger,
	                                                                         LOGGER_NAME );
	    	
	    	// Thrown for a missing warning range, so no null range bean reaches the end-value read
	    	// below.
	    	throw new StopFurtherExecutionException ( kae ) ;
        }
	    
	    // Get KPI Range Value now,
	    value = KpiRangeBean.getEndValue();
	    
	    // The end value is checked on its own; for example, a warning range with a start but no
	    // end returns a value from the start getter and null from this one, after the handler
	    // returns.
	    if ( value != null )
	    {
	    	if ( logger.isLoggable( WsLevel.FINER ) )
	    	{					
	    		logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value );    							      
	    	}
	    	
	        ret = new XsDecimal( value ); 
	    }
	    else
	    {
	    	KPIExecutionInformation kpiExecInfo = 
	    		new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
                                         	 "Total Requests in NH" , "Total_No._of_Request_in_NH" ) ; 
	    	KpiAccessException kae = new KpiAccessException( "KPI range value was null" );
	    	
	    	// Reports the missing warning end value through the range-value handler.
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(),
		    		                                                kae,
		    	                                                    kpiExecInfo,
		    		                                                null,
		    	                                                    getCurrentEvent(),
		                                                            this.logger,
		                                                            LOGGER_NAME);	     	    	 
	    }

	   	if ( logger.isLoggable( WsLevel.FINEST ) )
	     	logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
	    
        // Returns the warning range's end value, or null after a reported missing value.
        return ret;
    }

}
