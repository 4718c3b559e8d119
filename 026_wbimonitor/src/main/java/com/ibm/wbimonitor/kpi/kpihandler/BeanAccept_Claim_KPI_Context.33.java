/*
 * Serves the start and end values of the "low" and "high" ranges of the
 * Total_Accepted_Claims_In_UT KPI and the current value of the Total_Accepted_Claims_In_WA KPI,
 * each as an XsDecimal. Each getter loads its KPI bean lazily: on the first call, a per-KPI
 * Boolean flag triggers a refresh method, and later calls reuse the cached bean. A range getter
 * scans the bean's range list for a fixed range id and reads one bound from the matching range.
 * Refresh failures and missing ranges are reported through MCExceptionHandler and then abort with
 * StopFurtherExecutionException. A null value is only reported, and the getter then returns null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Each public getter follows the same steps: entry log, refresh if flagged, lookup, null check,
 * exit log; the four range getters differ only in range id, range name and whether they read the
 * start or end bound.
 */
public class BeanAccept_Claim_KPI_Context extends
		BaseBeanAccept_Claim_KPI_Context implements
		Accept_Claim_KPI_Context 	 
{
	
	/**
	 * Taken from the runtime class, so a subclass instance logs under its own name; used only for
	 * the FINER value messages, while entry/exit logging uses LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();	
	/**
	 * Passed as the source-class argument of every FINEST entry/exit record and to every
	 * MCExceptionHandler call, so handler output is tagged with this name rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used to localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	
	// Management interface variables
	/* Interface to the generic KPI access */
	protected KpiAccess kpiAccess = null;		

	/* Bean that represents this KPI if KPI should already have been read in  */  
	private KpiBean K_Total_Accepted_Claims_In_UTKpiBean = null;
	/**
	 * Starts true and is auto-unboxed in the getters' if tests; the UT range getters set it to
	 * false after the refresh returns, and nothing in this class sets it back to true, so the bean
	 * is read once per instance.
	 */
	private Boolean K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = true;    

	/* Bean that represents this KPI if KPI should already have been read in  */  
	private KpiBean K_Total_Accepted_Claims_In_WAKpiBean = null;
	/**
	 * Cleared only by getK_Total_Accepted_Claims_In_WA; calling
	 * refreshK_Total_Accepted_Claims_In_WA directly reloads the bean but leaves this flag
	 * unchanged.
	 */
	private Boolean K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = true;    
	
	
	
	/**
	 * Returns the start value of the "low" range of Total_Accepted_Claims_In_UT.
	 */				
	public  XsDecimal getK_Total_Accepted_Claims_In_UT_KR_Low_76_KS_StartValue_38() throws OMRuntimeException {				
	    
	    
		// Method label passed to logp so entry, value and exit records can be matched to this
		// getter.
		String METHOD = "getK_Total_Accepted_Claims_In_UT_KR_Low_76_KS_StartValue_38()";		
		XsDecimal ret = null;				
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		}		
	    KPIExecutionInformation execInfo = null;

		
		// Get all the range KPIs from this get
		if (K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh)
		{
		    // The flag is cleared only after the refresh returns normally, so if the refresh
		    // throws, the flag stays true and the next call to any UT getter retries the load.
		    refreshK_Total_Accepted_Claims_In_UT( );
		    K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = false;       
		}
		
	    KpiRangeBean kpiRangeBean = null;
	    // A null list is treated the same as a list with no matching entry: kpiRangeBean stays
	    // null and the failure branch below runs.
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_UTKpiBean.getKpiRangeBeans();
	    // Linear search for the range with the matching id
	    if(kpiRangeBeans!=null)
	    {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		    {
		        // Exact, case-sensitive match on the full range path; the first match wins.
		        // getKpiRangeId() is dereferenced, so every range in the list needs a non-null id.
		        if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_UT/low"))
		        {
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
	    }
	    // A missing range is reported with range-level execution info, here named "low", and then
	    // the same exception is wrapped in StopFurtherExecutionException, so callers never receive
	    // a value for a range that is not defined.
	    if(kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
	        KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, rangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException(e);
	    }
	    
	    BigDecimal value = null;
        // Reads the lower bound of the matched range; the bean may hold null for an unset bound.
        value = kpiRangeBean.getStartValue();
	    if (value != null)
	    {
			if( logger.isLoggable(WsLevel.FINER))
			{	    
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged; for example, a start value of 10.5 is returned as an
			// XsDecimal holding 10.5.
			ret = new XsDecimal(value);
	    }
	    else
	    {
	        // A null bound is reported with KPI-level info only, with no range name, through
	        // handleKpiRangeValueNullThrowable. If that handler returns normally, ret is still
	        // null and is returned as null.
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    // On the null-value path the exit record shows "Exit:null".
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;			
	}
	
	/**
	 * Returns the end value of the "low" range of Total_Accepted_Claims_In_UT.
	 */				
	public  XsDecimal getK_Total_Accepted_Claims_In_UT_KR_Low_76_ES_EndValue_38() throws OMRuntimeException {				
	    
	    
		// Same lookup of the "low" range as the start-value getter; only the bound read differs.
		String METHOD = "getK_Total_Accepted_Claims_In_UT_KR_Low_76_ES_EndValue_38()";		
		XsDecimal ret = null;				
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		}		
	    KPIExecutionInformation execInfo = null;

		
		// Get all the range KPIs from this get
		if (K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh)
		{
		    refreshK_Total_Accepted_Claims_In_UT( );
		    K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = false;       
		}
		
	    KpiRangeBean kpiRangeBean = null;
	    // The list comes from the same cached UT bean, so the start-value and end-value getters
	    // see one consistent snapshot until the bean is refreshed again.
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_UTKpiBean.getKpiRangeBeans();
	    // Linear search for the range with the matching id
	    if(kpiRangeBeans!=null)
	    {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		    {
		        if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_UT/low"))
		        {
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
	    }
	    if(kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
	        KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, rangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException(e);
	    }
	    
	    BigDecimal value = null;
        // Reads the upper bound of the "low" range instead of the lower bound.
        value = kpiRangeBean.getEndValue();
	    if (value != null)
	    {
			if( logger.isLoggable(WsLevel.FINER))
			{	    
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
	    }
	    else
	    {
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;			
	}
	
	/**
	 * Returns the start value of the "high" range of Total_Accepted_Claims_In_UT.
	 */				
	public  XsDecimal getK_Total_Accepted_Claims_In_UT_KR_High_78_KS_StartValue_39() throws OMRuntimeException {				
	    
	    
		// Same steps as the "low" start-value getter, but searches for the "high" range id.
		String METHOD = "getK_Total_Accepted_Claims_In_UT_KR_High_78_KS_StartValue_39()";		
		XsDecimal ret = null;				
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		}		
	    KPIExecutionInformation execInfo = null;

		
		// Get all the range KPIs from this get
		if (K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh)
		{
		    refreshK_Total_Accepted_Claims_In_UT( );
		    K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = false;       
		}
		
	    KpiRangeBean kpiRangeBean = null;
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_UTKpiBean.getKpiRangeBeans();
	    // Linear search for the range with the matching id
	    if(kpiRangeBeans!=null)
	    {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		    {
		        // Matches the range path ending in "/high"; a model that defines only a "low"
		        // range takes the failure branch below.
		        if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_UT/high"))
		        {
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
	    }
	    if(kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
	        // The range name "high" in the report identifies which range was missing.
	        KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, rangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException(e);
	    }
	    
	    BigDecimal value = null;
        // Lower bound of the "high" range.
        value = kpiRangeBean.getStartValue();
	    if (value != null)
	    {
			if( logger.isLoggable(WsLevel.FINER))
			{	    
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
	    }
	    else
	    {
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;			
	}
	
	/**
	 * Returns the end value of the "high" range of Total_Accepted_Claims_In_UT.
	 */				
	public  XsDecimal getK_Total_Accepted_Claims_In_UT_KR_High_78_ES_EndValue_39() throws OMRuntimeException {				
	    
	    
		// Upper-bound counterpart of the "high" start-value getter, with the same lookup and
		// failure handling.
		String METHOD = "getK_Total_Accepted_Claims_In_UT_KR_High_78_ES_EndValue_39()";		
		XsDecimal ret = null;				
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		}		
	    KPIExecutionInformation execInfo = null;

		
		// Get all the range KPIs from this get
		if (K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh)
		{
		    refreshK_Total_Accepted_Claims_In_UT( );
		    K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = false;       
		}
		
	    KpiRangeBean kpiRangeBean = null;
	    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_UTKpiBean.getKpiRangeBeans();
	    // Linear search for the range with the matching id
	    if(kpiRangeBeans!=null)
	    {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
		    {
		        if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_UT/high"))
		        {
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
	    }
	    if(kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
	        KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, rangeExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException(e);
	    }
	    
	    BigDecimal value = null;
        // Upper bound of the "high" range; a null bound returns null after it is reported.
        value = kpiRangeBean.getEndValue();
	    if (value != null)
	    {
			if( logger.isLoggable(WsLevel.FINER))
			{	    
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
	    }
	    else
	    {
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_UT", "Total_Accepted_Claims_In_UT");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;			
	}
	
	// Management interface methods

	public void refreshK_Total_Accepted_Claims_In_WA() throws OMRuntimeException {
	    
		// Reloads the WA bean with its value, target and ranges. It is called by the WA getter on
		// first access and can also be called directly to reload.
		String METHOD = "refreshK_Total_Accepted_Claims_In_WA() ";
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
	    KPIExecutionInformation execInfo = null;
		// Read the KPI bean with its value, target and ranges
		    try
		    {
		        // The current bean, which is null before the first load, is passed in and replaced
		        // by the result. kpiAccess starts as null in this class, so it must be assigned
		        // before the first refresh.
		        K_Total_Accepted_Claims_In_WAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_WAKpiBean );	                       
		    }
		    
		    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e1) 
		    {   
				// This catch handles the SPI-level KpiAccessException, a different type from the
				// server-common KpiAccessException created elsewhere in this class. It is reported
				// as a refresh failure and then wrapped so that execution stops.
				execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");  
		        
			    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		    
		        throw new StopFurtherExecutionException(e1);
		    }
			
		    // A null result is treated like a failed refresh. At this point the field already
		    // holds null, so the WA getter never reads the value.
		    if( K_Total_Accepted_Claims_In_WAKpiBean == null) 
		    {
				execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");  
			    com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
			        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
		        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	            
		        throw new StopFurtherExecutionException(e);
		    }
			
			if( logger.isLoggable(WsLevel.FINER) )
			{	    
			    // Logs the KPI path, not the bean contents, so this record confirms which KPI was
			    // reloaded without showing its value.
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Total_Accepted_Claims_In_WA");
			}
		
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}



	/**
	 * Returns the KPI value of Total_Accepted_Claims_In_WA.
	 */				
	public  XsDecimal getK_Total_Accepted_Claims_In_WA() throws OMRuntimeException {	    
	    
		// Reads the KPI value itself rather than a range bound, so no range lookup is involved.
		String METHOD = "getK_Total_Accepted_Claims_In_WA()";		
		XsDecimal ret = null;				
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		}		
	    KPIExecutionInformation execInfo = null;

		
		// Refresh the KPI bean on first access
		if (K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh)
		{
		    // As with the UT getters, the flag is cleared only after a successful refresh; a
		    // StopFurtherExecutionException from the refresh leaves it true so the next call
		    // retries.
		    refreshK_Total_Accepted_Claims_In_WA( );
		    K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = false;       
		}
		
		BigDecimal value = null;
	    // The refresh guarantees a non-null bean on this path, because a null result throws before
	    // the flag is cleared.
	    value = K_Total_Accepted_Claims_In_WAKpiBean.getKpiValue();
	    if (value != null)
	    {
			if( logger.isLoggable(WsLevel.FINER))
			{	    
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is wrapped unchanged; for example, a KPI value of 42 is returned as
			// an XsDecimal holding 42.
			ret = new XsDecimal(value);
	    }
	    else
	    {
	        // Reported through handleKpiValueNullThrowable, the value variant rather than the
	        // range variant. If the handler returns, the getter returns null.
	        execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
		        new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			
	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if( logger.isLoggable(WsLevel.FINEST) )
		{	    
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// Returns null only on the null-value path; every other failure leaves by exception before
		// this point.
		return ret;			
	}
	
}
