/*
 * Exposes KPI figures for a monitoring context by fetching two KPI beans through kpiAccess on
 * first use and reading a current value, a target, and the start and end of named ranges from
 * them. Each KPI has a cached bean and a Boolean flag that starts true. The first getter called
 * for that KPI refreshes the bean and clears the flag, so later getters of the same KPI reuse that
 * bean. Range getters scan the bean's range list for a fixed range id and read its start or end,
 * while the value and target getters read the bean directly. A missing bean or range is reported
 * to MCExceptionHandler and then ends the call with StopFurtherExecutionException; a null number
 * is reported and, if the handler returns, null is returned.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

/**
 * Instances are stateful: each holds its own cached beans and refresh flags, and every error
 * report attaches the config, current event and context details obtained from getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation.
 */
public class BeanRTCA_Transaction_KPI_Context extends
        BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

    /**
     * Runtime class name, used as the source class for FINER value traces; because it comes from
     * getClass(), a subclass instance would log its own name here.
     */
    private final java.lang.String CLASSNAME = getClass().getName();
    /**
     * Source label for FINEST entry and exit traces, and the name passed to MCExceptionHandler
     * with every failure report.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle this logger uses for
     * its messages.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler."
                            + BeanRTCA_Transaction_KPI_Context.class
                                    .getSimpleName(),
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * KPI service used by the refresh step; it starts null and must be assigned before the first
     * getter runs, since refresh calls it directly and catches only the SPI's KpiAccessException.
     */
    protected KpiAccess kpiAccess = null;

	
	
	/**
	 * Cached North Dakota bean; it starts null and the getters read it only after the refresh step
	 * has run.
	 */
	private KpiBean K_North_Dakota_Rejected_ClaimsKpiBean = null;
	/**
	 * True until a getter completes a refresh; if the refresh throws, the flag stays true and the
	 * next getter tries again.
	 */
	private Boolean K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = true;
	
	
	
	/**
	 * Cached Oregon bean; starts null and is replaced by each call to
	 * refreshK_Oregon_Rejected_Claims.
	 */
	private KpiBean K_Oregon_Rejected_ClaimsKpiBean = null;
	/**
	 * Shared by all four Oregon getters, so whichever of them runs first performs the single
	 * fetch.
	 */
	private Boolean K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 *  Returns the start value of the Attention KPI Range for K_North_Dakota_Rejected_Claims.
	 *
	 * @return XsDecimal value
	 */
	public XsDecimal getK_North_Dakota_Rejected_Claims_KR_Attention_306_KS_StartValue_153() throws OMRuntimeException{
		 
		final String METHOD = "getK_North_Dakota_Rejected_Claims_KR_Attention_306_KS_StartValue_153()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// set and is retried on the next call.
		if(K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Dakota_Rejected_Claims();
			K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List <KpiRangeBean> kpiRangeBeans = K_North_Dakota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like an empty one: the loop is skipped and the range counts as
		// missing.
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The first bean whose id matches wins; for example, with ids ending in acceptable
				// and then attention, the loop skips the first and breaks on the second.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Dakota_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal: the report names the KPI and the attention range, then
		// StopFurtherExecutionException ends the call instead of returning null.
		if (kpiRangeBean == null) {
		   	 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
		   	 KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
	   	     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
	   	     StopFurtherExecutionException sfe = new StopFurtherExecutionException(e);
	   	     throw sfe;
	  	}
	
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
    	value = kpiRangeBean.getStartValue();
        // A null start value is not fatal here: it is reported as a null range value and, if the
        // handler returns, ret stays null and null is returned.
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
        		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
        	}
        	ret = new XsDecimal(value);
        }
        else{
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
        	com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI range value was null");
   	     	MCExceptionHandler.handleKpiRangeValueNullThrowable(
   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
        }
		
		
        if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		
		return ret;
	}
	
	
	
	/**
	 *  Returns the end value of the Attention KPI Range for K_North_Dakota_Rejected_Claims.
	 *
	 * @return XsDecimal value
	 */
	public XsDecimal getK_North_Dakota_Rejected_Claims_KR_Attention_306_ES_EndValue_153() throws OMRuntimeException{
		 
		final String METHOD = "getK_North_Dakota_Rejected_Claims_KR_Attention_306_ES_EndValue_153()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// Uses the same flag as the start-value getter, so reading the start and then the end
		// fetches the bean only once.
		if(K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_North_Dakota_Rejected_Claims();
			K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List <KpiRangeBean> kpiRangeBeans = K_North_Dakota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches the same attention range id as the start getter; only the field read
				// afterwards differs.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Dakota_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
		   	 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
		   	 KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
	   	     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
	   	     StopFurtherExecutionException sfe = new StopFurtherExecutionException(e);
	   	     throw sfe;
	  	}
	
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
    	// Reads the range's upper bound instead of getStartValue; a null end value takes the same
    	// null-range-value path as a null start.
    	value = kpiRangeBean.getEndValue();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
        		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
        	}
        	ret = new XsDecimal(value);
        }
        else{
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
        	com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI range value was null");
   	     	MCExceptionHandler.handleKpiRangeValueNullThrowable(
   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
        }
		
		
        if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		
		return ret;
	}
	
	
 

	
	
	/**
	 * This refreshes the K_Oregon_Rejected_Claims KPI bean.
	 */
	public void refreshK_Oregon_Rejected_Claims() throws OMRuntimeException{
		 
		final String METHOD = "refreshK_Oregon_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// Passes in the current bean, which is null on the first refresh, and replaces the cache
		// with whatever the service returns.
		try {
			K_Oregon_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Oregon_Rejected_ClaimsKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Only the SPI's KpiAccessException is caught; it is reported with the KPI's display
			// name and id and then wrapped so that the calling getter stops before it clears its
			// flag.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    StopFurtherExecutionException sfe = new StopFurtherExecutionException(e);	
		    throw sfe;
		}
		// A null result counts as a refresh failure too, so when this method returns normally the
		// cached bean is non-null for the getters that follow.
		if (K_Oregon_Rejected_ClaimsKpiBean == null) {
		   	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
		   	 KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null");
	   	     MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	   	     StopFurtherExecutionException sfe = new StopFurtherExecutionException(e);	
	   	     throw sfe;
		}
		
		
		
		// The trace names the KPI by its model path rather than by the bean's contents.
		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean="+"/ProcessClaim/Oregon_Rejected_Claims");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
	}
	

	/**
	 *  Returns the K_Oregon_Rejected_Claims value.
	 *
	 * @return XsDecimal value
	 */
	public XsDecimal getK_Oregon_Rejected_Claims() throws OMRuntimeException{
		 
		final String METHOD = "getK_Oregon_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// Whichever Oregon getter runs first performs the refresh, after which the value, target
		// and range getters all read the same bean.
		if(K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Oregon_Rejected_Claims();
			K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
    	// The bean is non-null here because the flag is cleared only after a refresh that has
    	// passed its null check.
    	value = K_Oregon_Rejected_ClaimsKpiBean.getKpiValue();
        // A null KPI value goes to handleKpiValueNullThrowable rather than to the range or target
        // handler; if that handler returns, the method returns null.
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
        		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
        	}
        	ret = new XsDecimal(value);
        }
        else{
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
        	KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI value was null");
   	     	MCExceptionHandler.handleKpiValueNullThrowable(
   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
        }
		
        if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		return ret;
	}
	
	
	/**
	 *  Returns the Target value of K_Oregon_Rejected_Claims.
	 *
	 * @return XsDecimal value
	 */
	public XsDecimal getK_Oregon_Rejected_Claims_Target_77() throws OMRuntimeException{
		 
		final String METHOD = "getK_Oregon_Rejected_Claims_Target_77()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		
		// Same lazy refresh as the value getter: reading the value and then the target costs a
		// single fetch.
		if(K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Oregon_Rejected_Claims();
			K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
    	// Reads the target from the bean itself, not from a range; no range lookup is involved.
    	value = K_Oregon_Rejected_ClaimsKpiBean.getTarget();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
        		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
        	}
        	ret = new XsDecimal(value);
        }
        else{
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
        	// Uses the imported common-exception KpiAccessException, the same class the other
        	// getters name fully qualified.
        	KpiAccessException e = new KpiAccessException( "KPI target value was null");
   	     	// A null target has its own handler; if that handler returns, ret stays null and the
   	     	// getter returns null.
   	     	MCExceptionHandler.handleKpiTargetValueNullThrowable(
   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
        }
		
        if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		
		return ret;
	}
	
	
	
	/**
	 *  Returns the start value of the Acceptable KPI Range for K_Oregon_Rejected_Claims.
	 *
	 * @return XsDecimal value
	 */
	public XsDecimal getK_Oregon_Rejected_Claims_KR_Acceptable_308_KS_StartValue_154() throws OMRuntimeException{
		 
		final String METHOD = "getK_Oregon_Rejected_Claims_KR_Acceptable_308_KS_StartValue_154()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// Shares the Oregon flag, so a range read after the value or target getter reuses the bean
		// those getters already fetched.
		if(K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Oregon_Rejected_Claims();
			K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List <KpiRangeBean> kpiRangeBeans = K_Oregon_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Looks up the acceptable range, not attention; the id is the KPI's model path
				// followed by the range name.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Oregon_Rejected_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing acceptable range is reported with the range name acceptable, then execution
		// stops.
		if (kpiRangeBean == null) {
		   	 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
		   	 KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
	   	     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
	   	     StopFurtherExecutionException sfe = new StopFurtherExecutionException(e);
	   	     throw sfe;
	  	}
	
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
    	// Start of the acceptable range; as with the other range getters, a null start is reported
    	// and null is returned if the handler returns.
    	value = kpiRangeBean.getStartValue();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
        		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
        	}
        	ret = new XsDecimal(value);
        }
        else{
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
        	KpiAccessException e = new KpiAccessException( "KPI range value was null");
   	     	MCExceptionHandler.handleKpiRangeValueNullThrowable(
   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
        }
		
		
        if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		
		return ret;
	}
	
	
	
	/**
	 *  Returns the end value of the Acceptable KPI Range for K_Oregon_Rejected_Claims.
	 *
	 * @return XsDecimal value
	 */
	public XsDecimal getK_Oregon_Rejected_Claims_KR_Acceptable_308_ES_EndValue_154() throws OMRuntimeException{
		 
		final String METHOD = "getK_Oregon_Rejected_Claims_KR_Acceptable_308_ES_EndValue_154()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// Same lazy refresh as the acceptable start getter, so reading both bounds fetches the
		// bean once.
		if(K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Oregon_Rejected_Claims();
			K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List <KpiRangeBean> kpiRangeBeans = K_Oregon_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches the same acceptable id as the start getter; the two methods differ only
				// in which bound they read.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Oregon_Rejected_Claims/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Both an empty range list and a list without this id end here, reported as a range-bean
		// access failure.
		if (kpiRangeBean == null) {
		   	 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
			 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
		   	 KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
	   	     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
	   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
	   	     StopFurtherExecutionException sfe = new StopFurtherExecutionException(e);
	   	     throw sfe;
	  	}
	
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
    	// Upper bound of the acceptable range; a null end value goes through the same
    	// null-range-value handler as a null start.
    	value = kpiRangeBean.getEndValue();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER))
        	{
        		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
        	}
        	ret = new XsDecimal(value);
        }
        else{
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
        	KpiAccessException e = new KpiAccessException( "KPI range value was null");
   	     	MCExceptionHandler.handleKpiRangeValueNullThrowable(
   	    		 getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
        }
		
		
        // The exit trace shows null whenever the end value was missing and the handler returned.
        if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		
		
		return ret;
	}
	
    }
