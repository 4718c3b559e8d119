/*
 * Supplies the values of four total-submitted-claims KPIs (Illinois, Indiana, Iowa and Kansas) as
 * XsDecimal, and can also refresh a fifth cached KPI bean for Kentucky. Each KPI keeps a cached
 * KpiBean and a needs-refresh flag in instance fields. A getter calls its refresh method only
 * while its flag is true. The refresh replaces the cached bean with the one returned by
 * kpiAccess.refreshKpiValueTargetRanges, and the getter then reads the value from that cached
 * bean. Refresh failures, whether an access exception or a null bean, are reported through
 * MCExceptionHandler and then abort with StopFurtherExecutionException, while a null KPI value
 * goes to a different handler and yields a null result.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

/**
 * Every KPI here repeats one pattern: a bean field, usually a flag, a refresh method and a getter,
 * with the KPI's display name and id written out again in each KPIExecutionInformation, so adding
 * or renaming a KPI means editing all of those places consistently.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {


	/**
	 * Runtime class name, used as the source class only in the FINER messages; because it comes
	 * from getClass(), a subclass instance logs its own class name here.
	 */
	private final String CLASSNAME = this.getClass().getName();
    
    /**
     * Fixed source-class string for the FINEST entry and exit traces, also handed to every
     * exception handler; unlike CLASSNAME it stays the same in a subclass and ends with a colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
    
	/**
	 * One logger shared by all instances; the second argument names the resource bundle that
	 * java.util.logging uses to localize this logger's messages.
	 */
	private static java.util.logging.Logger logger =
		java.util.logging.Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
			"com.ibm.wbimonitor.server.common.runtimeMessages");


		/**
		 * Supplier of refreshed KPI beans; it has to be assigned before any refresh method, or the
		 * first getter call, runs, because every refresh calls it directly.
		 */
		protected KpiAccess kpiAccess = null;
	
	
	
	/**
	 * Cached Illinois bean; it stays null until the first refresh, and that null is what is passed
	 * to refreshKpiValueTargetRanges on the first call.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_IllinoisKpiBean = null; 

      
    // flag that keeps of whether or not the KPI Bean needs to be refreshed
    private Boolean K_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh = true; 

     
	
    /**
     * Refreshes the KPI Bean for \Total Submitted Claims of Illinois in this MM.
     * NOTE: Normally, you do not need to call this method directly.  
     * When you call the getK_Total_Submitted_Claims_Of_Illinois() method, it checks
     * the KPI Bean's "needs refresh" status, and if it true, it calls
     * this method.
     */
    public void refreshK_Total_Submitted_Claims_Of_Illinois() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Illinois() ";
        // The level check avoids the logp call entirely when FINEST tracing is off.
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry" );	
        }
        
        try
        {
            // The current bean goes in (null the first time) and whatever comes back overwrites
            // the cache, so the null check below tests the result of this call and not the
            // previous bean.
            this.K_Total_Submitted_Claims_Of_IllinoisKpiBean = kpiAccess.refreshKpiValueTargetRanges( this.K_Total_Submitted_Claims_Of_IllinoisKpiBean );
        }
        catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
        {
        	// The KPI's display name and its underscored id both identify it in the failure
        	// report.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Illinois", "Total_Submitted_Claims_of_Illinois");
    		// The failure is reported first, with null as the fourth argument as in every handler
    		// call in this class, and only then is execution stopped.
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// Rethrown with the access exception as cause; because this escapes the getter before
        	// its flag is cleared, the next getter call attempts the refresh again.
        	throw new StopFurtherExecutionException(e);
        }
        
        // A null bean from kpiAccess is handled like an access failure: a KpiAccessException is
        // created just to carry the message to the same handler, and execution stops the same way.
        if ( this.K_Total_Submitted_Claims_Of_IllinoisKpiBean == null )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Illinois", "Total_Submitted_Claims_of_Illinois");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // The FINER message uses CLASSNAME as its source class, while the entry and exit traces
        // use LOGGER_NAME.
        if ( logger.isLoggable( WsLevel.FINER ))
        {
            logger.logp( WsLevel.FINER,
                         CLASSNAME,
                         METHOD,
                         "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Illinois");	
        }
        
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit" );	
        }

    }
    
    /**
     * Returns the current value of Total_Submitted_Claims_of_Illinois,
     * refreshing the KPI Bean first if it needs a refresh.
     * @return The KPI's current value, or null if the KPI Bean has no value.
     */    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Submitted_Claims_Of_Illinois()  throws OMRuntimeException
    {

        final String METHOD = "getK_Total_Submitted_Claims_Of_Illinois()";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry");	
        }
        
        
        // The flag is cleared only after refresh returns normally. Later calls skip kpiAccess and
        // keep reading the bean cached by that refresh.
        if ( K_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh )
        {   	
            refreshK_Total_Submitted_Claims_Of_Illinois();
            K_Total_Submitted_Claims_Of_IllinoisKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        // Kept as a separate BigDecimal so it can be null-checked before being wrapped.
        java.math.BigDecimal value = null; 


        // Reads the value from the bean stored by the latest refresh; nothing is fetched from
        // kpiAccess at this point.
        value =  this.K_Total_Submitted_Claims_Of_IllinoisKpiBean.getKpiValue();

        if ( value != null )
        {

            if ( logger.isLoggable( WsLevel.FINER ))
            {
                logger.logp( WsLevel.FINER,
                             CLASSNAME,
                             METHOD,
                             "KPI Value received from KPI Bean=" + value);	
            }
            // For example, a bean value of BigDecimal 42 is wrapped and returned as XsDecimal 42.
            // A second call finds the flag false, so it reads the same bean again without a
            // refresh.
            ret = new XsDecimal(value);
        }
        else
        {
        	// A null value goes to the value-null handler rather than the refresh-failure handler.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Illinois", "Total_Submitted_Claims_of_Illinois");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	// Unlike the refresh paths, nothing is thrown here. Unless the handler throws, ret
        	// stays null and the method returns null.
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
        }

        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit:" + ret);	
        }

        // Null here means the bean held no value; refresh failures never reach this line because
        // they leave the method by exception.
        return ret;

    }
    
    /**
     * Cached Indiana bean, null until its first refresh and replaced by every refresh.
     */
    private KpiBean K_Total_Submitted_Claims_Of_IndianaKpiBean = null; 

      
    // flag that keeps of whether or not the KPI Bean needs to be refreshed
    private Boolean K_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh = true; 

     
	
    /**
     * Refreshes the KPI Bean for \Total Submitted Claims of Indiana in this MM.
     * NOTE: Normally, you do not need to call this method directly.  
     * When you call the getK_Total_Submitted_Claims_Of_Indiana() method, it checks
     * the KPI Bean's "needs refresh" status, and if it true, it calls
     * this method.
     */
    public void refreshK_Total_Submitted_Claims_Of_Indiana() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Indiana() ";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry" );	
        }
        
        try
        {
            // Same replace-then-check step as for Illinois: the old bean (initially null) is
            // passed in and the returned bean overwrites the cache.
            this.K_Total_Submitted_Claims_Of_IndianaKpiBean = kpiAccess.refreshKpiValueTargetRanges( this.K_Total_Submitted_Claims_Of_IndianaKpiBean );
        }
        catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Indiana", "Total_Submitted_Claims_of_Indiana");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// Stops execution with the access exception as cause; the Indiana flag stays true, so
        	// the next getter call retries.
        	throw new StopFurtherExecutionException(e);
        }
        
        // A null return is reported through the same refresh handler and stops execution just like
        // a thrown access exception.
        if ( this.K_Total_Submitted_Claims_Of_IndianaKpiBean == null )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Indiana", "Total_Submitted_Claims_of_Indiana");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        if ( logger.isLoggable( WsLevel.FINER ))
        {
            logger.logp( WsLevel.FINER,
                         CLASSNAME,
                         METHOD,
                         "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Indiana");	
        }
        
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit" );	
        }

    }
    
    /**
     * Returns the current value of Total_Submitted_Claims_of_Indiana,
     * refreshing the KPI Bean first if it needs a refresh.
     * @return The KPI's current value, or null if the KPI Bean has no value.
     */    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Submitted_Claims_Of_Indiana()  throws OMRuntimeException
    {

        final String METHOD = "getK_Total_Submitted_Claims_Of_Indiana()";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry");	
        }
        
        
        // Refreshes at most once per successful cycle: after the first normal return the flag is
        // false and kpiAccess is not consulted again by this getter.
        if ( K_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh )
        {   	
            refreshK_Total_Submitted_Claims_Of_Indiana();
            K_Total_Submitted_Claims_Of_IndianaKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null; 


        // The value comes from the cached Indiana bean, so two calls after one refresh return the
        // same number.
        value =  this.K_Total_Submitted_Claims_Of_IndianaKpiBean.getKpiValue();

        if ( value != null )
        {

            if ( logger.isLoggable( WsLevel.FINER ))
            {
                logger.logp( WsLevel.FINER,
                             CLASSNAME,
                             METHOD,
                             "KPI Value received from KPI Bean=" + value);	
            }
            // The BigDecimal from the bean is wrapped into the XsDecimal that callers receive.
            ret = new XsDecimal(value);
        }
        else
        {
        	// The null-value path reports the problem but, unlike the refresh paths, does not
        	// throw here, so the method goes on to return null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Indiana", "Total_Submitted_Claims_of_Indiana");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
        }

        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit:" + ret);	
        }

        // Returns either the wrapped value or null, as chosen by the value check above.
        return ret;

    }
    
    /**
     * Cached Iowa bean, null until its first refresh; it is passed back into kpiAccess on every
     * refresh.
     */
    private KpiBean K_Total_Submitted_Claims_Of_IowaKpiBean = null; 

      
    // flag that keeps of whether or not the KPI Bean needs to be refreshed
    private Boolean K_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh = true; 

     
	
    /**
     * Refreshes the KPI Bean for \Total Submitted Claims of Iowa in this MM.
     * NOTE: Normally, you do not need to call this method directly.  
     * When you call the getK_Total_Submitted_Claims_Of_Iowa() method, it checks
     * the KPI Bean's "needs refresh" status, and if it true, it calls
     * this method.
     */
    public void refreshK_Total_Submitted_Claims_Of_Iowa() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Iowa() ";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry" );	
        }
        
        try
        {
            // The returned bean becomes the cache even if it is null, which the check below
            // catches before anything reads it.
            this.K_Total_Submitted_Claims_Of_IowaKpiBean = kpiAccess.refreshKpiValueTargetRanges( this.K_Total_Submitted_Claims_Of_IowaKpiBean );
        }
        catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Iowa", "Total_Submitted_Claims_of_Iowa");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// Reported first, then execution stops; because the exception leaves the getter early,
        	// the Iowa flag is not cleared.
        	throw new StopFurtherExecutionException(e);
        }
        
        // Both refresh failure modes end the same way, so callers only have to handle one stop
        // exception.
        if ( this.K_Total_Submitted_Claims_Of_IowaKpiBean == null )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Iowa", "Total_Submitted_Claims_of_Iowa");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        if ( logger.isLoggable( WsLevel.FINER ))
        {
            logger.logp( WsLevel.FINER,
                         CLASSNAME,
                         METHOD,
                         "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Iowa");	
        }
        
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit" );	
        }

    }
    
    /**
     * Returns the current value of Total_Submitted_Claims_of_Iowa,
     * refreshing the KPI Bean first if it needs a refresh.
     * @return The KPI's current value, or null if the KPI Bean has no value.
     */    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Submitted_Claims_Of_Iowa()  throws OMRuntimeException
    {

        final String METHOD = "getK_Total_Submitted_Claims_Of_Iowa()";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry");	
        }
        
        
        // The first call refreshes and later calls reuse the cached Iowa bean; a refresh that
        // throws leaves the flag set so that the next call tries again.
        if ( K_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh )
        {   	
            refreshK_Total_Submitted_Claims_Of_Iowa();
            K_Total_Submitted_Claims_Of_IowaKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null; 


        // Reads whatever value the cached bean currently holds; no new fetch happens at this
        // point.
        value =  this.K_Total_Submitted_Claims_Of_IowaKpiBean.getKpiValue();

        if ( value != null )
        {

            if ( logger.isLoggable( WsLevel.FINER ))
            {
                logger.logp( WsLevel.FINER,
                             CLASSNAME,
                             METHOD,
                             "KPI Value received from KPI Bean=" + value);	
            }
            // Only non-null values are wrapped; a null value takes the else branch and the result
            // stays null.
            ret = new XsDecimal(value);
        }
        else
        {
        	// The null value is reported under the Iowa KPI's display name and id, and then the
        	// method continues without throwing.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Iowa", "Total_Submitted_Claims_of_Iowa");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
        }

        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit:" + ret);	
        }

        return ret;

    }
    
    /**
     * Cached Kansas bean, null until the first refresh and replaced on each later refresh.
     */
    private KpiBean K_Total_Submitted_Claims_Of_KansasKpiBean = null; 

      
    // flag that keeps of whether or not the KPI Bean needs to be refreshed
    private Boolean K_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh = true; 

     
	
    /**
     * Refreshes the KPI Bean for \Total Submitted Claims of Kansas in this MM.
     * NOTE: Normally, you do not need to call this method directly.  
     * When you call the getK_Total_Submitted_Claims_Of_Kansas() method, it checks
     * the KPI Bean's "needs refresh" status, and if it true, it calls
     * this method.
     */
    public void refreshK_Total_Submitted_Claims_Of_Kansas() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Kansas() ";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry" );	
        }
        
        try
        {
            // The old bean goes in and the returned bean replaces it; a null return is caught by
            // the check below.
            this.K_Total_Submitted_Claims_Of_KansasKpiBean = kpiAccess.refreshKpiValueTargetRanges( this.K_Total_Submitted_Claims_Of_KansasKpiBean );
        }
        catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Kansas", "Total_Submitted_Claims_of_Kansas");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// Reports the access failure and then stops execution, leaving the Kansas flag
        	// unchanged for a retry on the next getter call.
        	throw new StopFurtherExecutionException(e);
        }
        
        // Treated exactly like a thrown access exception: it is reported through the refresh
        // handler and stops execution.
        if ( this.K_Total_Submitted_Claims_Of_KansasKpiBean == null )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Kansas", "Total_Submitted_Claims_of_Kansas");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        if ( logger.isLoggable( WsLevel.FINER ))
        {
            logger.logp( WsLevel.FINER,
                         CLASSNAME,
                         METHOD,
                         "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Kansas");	
        }
        
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit" );	
        }

    }
    
    /**
     * Returns the current value of Total_Submitted_Claims_of_Kansas,
     * refreshing the KPI Bean first if it needs a refresh.
     * @return The KPI's current value, or null if the KPI Bean has no value.
     */    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Submitted_Claims_Of_Kansas()  throws OMRuntimeException
    {

        final String METHOD = "getK_Total_Submitted_Claims_Of_Kansas()";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry");	
        }
        
        
        // Kansas refreshes only while its flag is set; after the first successful refresh, later
        // calls read the cached bean.
        if ( K_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh )
        {   	
            refreshK_Total_Submitted_Claims_Of_Kansas();
            K_Total_Submitted_Claims_Of_KansasKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null; 


        // Taken from the cached Kansas bean, so repeated calls see the value from the last
        // refresh.
        value =  this.K_Total_Submitted_Claims_Of_KansasKpiBean.getKpiValue();

        if ( value != null )
        {

            if ( logger.isLoggable( WsLevel.FINER ))
            {
                logger.logp( WsLevel.FINER,
                             CLASSNAME,
                             METHOD,
                             "KPI Value received from KPI Bean=" + value);	
            }
            // For example, a bean value of 3 becomes XsDecimal 3. If the bean holds null, the else
            // branch reports it and null is returned instead.
            ret = new XsDecimal(value);
        }
        else
        {
        	// Reported through the value-null handler under the Kansas display name and id; this
        	// path does not throw.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Kansas", "Total_Submitted_Claims_of_Kansas");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
        }

        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit:" + ret);	
        }

        // Null only when the bean had no value, because refresh failures leave the method by
        // exception.
        return ret;

    }
    
    /**
     * Cached Kentucky bean, which has no needs-refresh flag beside it; it is assigned only by
     * refreshK_Total_Submitted_Claims_Of_Kentucky.
     */
    private KpiBean K_Total_Submitted_Claims_Of_KentuckyKpiBean = null; 

     
	
    /**
     * Refreshes the KPI Bean for \Total Submitted Claims of Kentucky in this MM.
     * NOTE: Normally, you do not need to call this method directly.  
     * When you call the getK_Total_Submitted_Claims_Of_Kentucky() method, it checks
     * the KPI Bean's "needs refresh" status, and if it true, it calls
     * this method.
     */
    public void refreshK_Total_Submitted_Claims_Of_Kentucky() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Kentucky() ";
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Entry" );	
        }
        
        try
        {
            // Like the other KPIs, the previous bean (null the first time) is passed in and
            // replaced by the returned one.
            this.K_Total_Submitted_Claims_Of_KentuckyKpiBean = kpiAccess.refreshKpiValueTargetRanges( this.K_Total_Submitted_Claims_Of_KentuckyKpiBean );
        }
        catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Kentucky", "Total_Submitted_Claims_of_Kentucky");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// Stops execution with the access exception as cause, after the failure has been
        	// reported under the Kentucky KPI's name and id.
        	throw new StopFurtherExecutionException(e);
        }
        
        // A null Kentucky bean is reported through the refresh handler and stops execution just as
        // a thrown access exception does.
        if ( this.K_Total_Submitted_Claims_Of_KentuckyKpiBean == null )
        {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Kentucky", "Total_Submitted_Claims_of_Kentucky");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        // This message is written only after the bean has passed the null check, so it never
        // reports a null refresh.
        if ( logger.isLoggable( WsLevel.FINER ))
        {
            logger.logp( WsLevel.FINER,
                         CLASSNAME,
                         METHOD,
                         "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Kentucky");	
        }
        
        if ( logger.isLoggable( WsLevel.FINEST ))
        {
            logger.logp( WsLevel.FINEST,
                         LOGGER_NAME,
                         METHOD,
                         "Exit" );	
        }

    }

}
