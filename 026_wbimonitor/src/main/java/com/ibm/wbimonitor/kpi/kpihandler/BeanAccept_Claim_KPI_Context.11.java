/*
 * Reads KPI values, targets and range bounds from cached KPI beans and returns them as XsDecimal
 * values. Each KPI has a bean field and a needs-refresh flag. The first getter call for a KPI
 * refreshes its bean and clears the flag, so later getters on the same instance reuse that bean
 * without another refresh. Range getters then scan the bean's range list for one fixed range id.
 * Failures are reported through MCExceptionHandler with execution information that names the KPI:
 * a missing bean or range also throws StopFurtherExecutionException, while a null value returns
 * null if the handler returns normally.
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

public class BeanAccept_Claim_KPI_Context 
                extends BaseBeanAccept_Claim_KPI_Context
                implements Accept_Claim_KPI_Context
{

    /**
     * Used as the source class in the FINER value messages, while LOGGER_NAME is passed for the
     * FINEST entry and exit messages and to every exception handler call.
     */
    private final String CLASSNAME = this.getClass().getName(); //$NON-NLS-1$
    private String       LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:"; //$NON-NLS-1$
    
    /**
     * Static, so every instance shares one logger; the second argument names the resource bundle
     * used for its localized messages.
     */
    private static Logger    logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");//$NON-NLS-1$ //$NON-NLS-2$
    //
    // KPI access.
    //
    protected KpiAccess    kpiAccess = null;    
        
    //
    // KPI Bean for Total_Accepted_Claims_In_NY KPI.
    //
    private KpiBean K_Total_Accepted_Claims_In_NYKpiBean           = null;
    /**
     * Boxed Boolean flag starting at true, so the first getter call for this KPI refreshes the
     * bean; the getters reset it to false only after a refresh returns normally.
     */
    private Boolean K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = true; 
  
    //
    // KPI Bean for Tennessee_Accepted_Claims KPI.
    //
    private KpiBean K_Tennessee_Accepted_ClaimsKpiBean           = null;
    /**
     * Shared by getK_Tennessee_Accepted_Claims and getK_Tennessee_Accepted_Claims_Target_3, so
     * whichever runs first refreshes the bean for both of them.
     */
    private Boolean K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh = true; 

  
    //
    // KPI Bean for Total_Accepted_Claims_In_TN KPI.
    //
    private KpiBean K_Total_Accepted_Claims_In_TNKpiBean           = null;
    /**
     * Read only by getK_Total_Accepted_Claims_In_TN, which is the only caller that clears it.
     */
    private Boolean K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = true; 
  

    //***************************************************************************
    //
    // Beans for KPI Attribute /ProcessClaim/Total_Accepted_Claims_In_NY/high
    //
    // Here go the methods to support KPI Attribute Total_Accepted_Claims_In_NY_KR_High_10_KS_StartValue_5
    //
    //***************************************************************************

	public XsDecimal getK_Total_Accepted_Claims_In_NY_KR_High_10_KS_StartValue_5()
		throws OMRuntimeException
	{
    	
        // Returns the start value of the high range of the NY KPI, refreshing that KPI's bean on
        // first use. A missing range throws StopFurtherExecutionException after the handler call;
        // a null start value goes to the value-null handler and, if that handler returns, leaves
        // null as the result.
        final String METHOD = "getK_Total_Accepted_Claims_In_NY_KR_High_10_KS_StartValue_5()"; //$NON-NLS-1$

        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //$NON-NLS-1$
        } //end-if   
        
    	// The refresh must run before the bean is read below. The start and end value getters
    	// share this flag, so one refresh serves both of them.
    	if (K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh)
    	{
    		refreshK_Total_Accepted_Claims_In_NY();
    		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
    		// stays true and the next call tries again.
    		K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = false;
    	}
    	// Find the Range for the KPI attribute.
    	KpiRangeBean kpiRangeBean = null;
    	// A null list skips the search, leaves kpiRangeBean null and ends in the failure branch
    	// below, just as a list with no matching id does.
    	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NYKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null)
    	{
        	Iterator <KpiRangeBean> iterator = kpiRangeBeans.iterator();
        	while (iterator.hasNext())
        	{
        		KpiRangeBean currentKpiRangeBean = iterator.next();
        		// Ids are compared exactly with equals, and the loop stops at the first match. For
        		// example, with ranges whose ids end in /low and /high, the second one is chosen;
        		// a range id that differs only in case is not matched.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NY/high")) //$NON-NLS-1$
        		{
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
    	}
        // A missing range is treated as fatal: range-level execution information (KPI plus range
        // "high") is built for the handler, and then execution is always stopped by the throw.
        if (kpiRangeBean == null)
        {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" ); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
	    	// Wraps the same exception passed to the handler, so callers above can see the
	    	// original cause.
	    	throw new StopFurtherExecutionException(e);
        }
    	XsDecimal ret         = null;
    	BigDecimal returnValue = null;
		// Reads the lower bound of the matched range; only this line differs from the end value
		// getter.
		returnValue = kpiRangeBean.getStartValue();
		
	    // A null bound does not throw here; ret stays null and is returned, unless the handler
	    // itself throws.
	    if (returnValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + returnValue ); //$NON-NLS-1$
			ret = new XsDecimal(returnValue);
		}
		else
		{
			// Unlike the missing-range branch, this builds KPI-level information only, with no
			// range name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" ); //$NON-NLS-1$ //$NON-NLS-2$
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
        } //end-if   
		return ret;
		
	}


	/**
	 * Same flow as the start value getter, over the same high range of the same NY bean, but it
	 * returns the range's end value.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_NY_KR_High_10_ES_EndValue_5()
		throws OMRuntimeException
	{
    	
        final String METHOD = "getK_Total_Accepted_Claims_In_NY_KR_High_10_ES_EndValue_5()"; //$NON-NLS-1$

        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //$NON-NLS-1$
        } //end-if   
        
    	if (K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh)
    	{
    		refreshK_Total_Accepted_Claims_In_NY();
    		K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = false;
    	}
    	// Find the Range for the KPI attribute.
    	KpiRangeBean kpiRangeBean = null;
    	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NYKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null)
    	{
        	Iterator <KpiRangeBean> iterator = kpiRangeBeans.iterator();
        	while (iterator.hasNext())
        	{
        		KpiRangeBean currentKpiRangeBean = iterator.next();
        		if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NY/high")) //$NON-NLS-1$
        		{
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
    	}
        if (kpiRangeBean == null)
        {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" ); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
	    	throw new StopFurtherExecutionException(e);
        }
    	XsDecimal ret         = null;
    	BigDecimal returnValue = null;
		// Upper bound of the high range; a null value takes the value-null handler path below.
		returnValue = kpiRangeBean.getEndValue();
		
	    if (returnValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + returnValue ); //$NON-NLS-1$
			ret = new XsDecimal(returnValue);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" ); //$NON-NLS-1$ //$NON-NLS-2$
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
        } //end-if   
		return ret;
		
	}


	/**
	 * Replaces the Tennessee bean with the one returned by kpiAccess and checks that it is not
	 * null. Callers read the bean only after this returns normally, because every failure path
	 * throws StopFurtherExecutionException.
	 */
	public void refreshK_Tennessee_Accepted_Claims()
		throws OMRuntimeException
	{
    	final String METHOD = "refreshK_Tennessee_Accepted_Claims() "; //$NON-NLS-1$

        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry" ); //$NON-NLS-1$
        } //end-if  
        
	    try
		{
	    	// The current bean, which is null before the first refresh, is passed in and the field
	    	// is overwritten with the result. A null result is caught by the check below.
	    	K_Tennessee_Accepted_ClaimsKpiBean            = kpiAccess.refreshKpiValueTargetRanges(K_Tennessee_Accepted_ClaimsKpiBean);
		}
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Tennessee Accepted Claims", "Tennessee_Accepted_Claims" ); //$NON-NLS-1$ //$NON-NLS-2$
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
	    	// The exception caught here is the spi KpiAccessException, named in full to keep it
	    	// apart from the imported common.exception class of the same simple name; it is
	    	// wrapped as the cause.
	    	throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null counts as an access failure, handled by the same handler and
		// throw as an exception from kpiAccess.
		if (K_Tennessee_Accepted_ClaimsKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Tennessee Accepted Claims", "Tennessee_Accepted_Claims" ); //$NON-NLS-1$ //$NON-NLS-2$
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
	    	throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Tennessee_Accepted_Claims" ); //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );	 //$NON-NLS-1$
		
		return;
	}


	/**
	 * Returns the current value of the Tennessee KPI, refreshing its bean on first use; a null
	 * value is reported and null is returned.
	 */
	public XsDecimal getK_Tennessee_Accepted_Claims()
		throws OMRuntimeException
	{
    	
        final String METHOD = "getK_Tennessee_Accepted_Claims()"; //$NON-NLS-1$

        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //$NON-NLS-1$
        } //end-if   
        
    	// This check and the one in the target getter protect the same bean, so calling the value
    	// and target getters in either order costs one refresh.
    	if (K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh)
    	{
    		refreshK_Tennessee_Accepted_Claims();
    		K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh = false;
    	}
    	
    	XsDecimal ret         = null;
    	BigDecimal returnValue;
		// getKpiValue holds the measured value, while the target getter reads getTarget from the
		// same bean.
		returnValue = K_Tennessee_Accepted_ClaimsKpiBean.getKpiValue();
		
	    if (returnValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + returnValue ); //$NON-NLS-1$
			ret = new XsDecimal(returnValue);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Tennessee Accepted Claims", "Tennessee_Accepted_Claims" ); //$NON-NLS-1$ //$NON-NLS-2$
			
			KpiAccessException e = new KpiAccessException("KPI value was null");

			// Uses the value-null handler, unlike the target getter, which uses the target-null
			// handler, so each kind of missing data is reported under its own handler.
			MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
        } //end-if   
		// Null here means the bean held no value and the handler returned without throwing.
		return ret;
		
	}


	/**
	 * Returns the Tennessee KPI's target from the same cached bean as the value getter; if the
	 * target is null it is reported through the target-null handler and null is returned.
	 */
	public XsDecimal getK_Tennessee_Accepted_Claims_Target_3()
		throws OMRuntimeException
	{
    	
        final String METHOD = "getK_Tennessee_Accepted_Claims_Target_3()"; //$NON-NLS-1$

        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //$NON-NLS-1$
        } //end-if   
        
    	if (K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh)
    	{
    		refreshK_Tennessee_Accepted_Claims();
    		K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh = false;
    	}
    	
    	XsDecimal ret         = null;
    	BigDecimal returnValue = null;
		// Any non-null target is wrapped unchanged; for example, a BigDecimal of 25 becomes an
		// XsDecimal of 25.
		returnValue = K_Tennessee_Accepted_ClaimsKpiBean.getTarget();
		
	    if (returnValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + returnValue ); //$NON-NLS-1$
			ret = new XsDecimal(returnValue);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Tennessee Accepted Claims", "Tennessee_Accepted_Claims" ); //$NON-NLS-1$ //$NON-NLS-2$
			
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
        } //end-if   
		return ret;
		
	}


	/**
	 * Same refresh flow as refreshK_Tennessee_Accepted_Claims, but for the TN total bean. Here the
	 * execution information uses the KPI id for both its name and its id.
	 */
	public void refreshK_Total_Accepted_Claims_In_TN()
		throws OMRuntimeException
	{
    	final String METHOD = "refreshK_Total_Accepted_Claims_In_TN() "; //$NON-NLS-1$

        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry" ); //$NON-NLS-1$
        } //end-if  
        
	    try
		{
	    	// Because the field holds the result of kpiAccess, the bean read later is whatever
	    	// object that call returned, not necessarily the one passed in.
	    	K_Total_Accepted_Claims_In_TNKpiBean            = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_TNKpiBean);
		}
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Total_Accepted_Claims_In_TN", "Total_Accepted_Claims_In_TN" ); //$NON-NLS-1$ //$NON-NLS-2$
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
	    	throw new StopFurtherExecutionException(e);
		}
		// Checked after the try block, so it also covers a refresh that completed without an
		// exception.
		if (K_Total_Accepted_Claims_In_TNKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Total_Accepted_Claims_In_TN", "Total_Accepted_Claims_In_TN" ); //$NON-NLS-1$ //$NON-NLS-2$
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
	    	throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_TN" ); //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );	 //$NON-NLS-1$
		
		return;
	}


	/**
	 * Returns the current value of the TN total KPI; the flow mirrors
	 * getK_Tennessee_Accepted_Claims, with its own bean and flag.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_TN()
		throws OMRuntimeException
	{
    	
        final String METHOD = "getK_Total_Accepted_Claims_In_TN()"; //$NON-NLS-1$

        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //$NON-NLS-1$
        } //end-if   
        
    	// No other method in this class reads or clears this flag, so the TN total bean is
    	// refreshed at most once per instance after a successful refresh.
    	if (K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh)
    	{
    		refreshK_Total_Accepted_Claims_In_TN();
    		K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = false;
    	}
    	
    	XsDecimal ret         = null;
    	BigDecimal returnValue;
		// Dereferences the field set by the refresh; a successful refresh has already rejected a
		// null bean.
		returnValue = K_Total_Accepted_Claims_In_TNKpiBean.getKpiValue();
		
	    if (returnValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + returnValue ); //$NON-NLS-1$
			ret = new XsDecimal(returnValue);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
	    			"Total_Accepted_Claims_In_TN", "Total_Accepted_Claims_In_TN" ); //$NON-NLS-1$ //$NON-NLS-2$
			
			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo,
	    			null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        if  (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
        } //end-if   
		// Returns null only when the KPI value was null and the value-null handler returned
		// normally.
		return ret;
		
	}

}
