/*
 * Serves range boundary values for a KPI context and refreshes one of its cached KPI beans. It
 * reads them through kpiAccess and the KpiBean fields. Five getters share one cached SD bean and
 * one needs-refresh flag. Whichever getter runs first refreshes the bean and clears the flag. Each
 * getter then searches the bean's range list for one fixed range id and returns that range's start
 * or end value as an XsDecimal. A missing range, or a TN refresh that fails or yields null, is
 * reported through MCExceptionHandler and then raises StopFurtherExecutionException to halt
 * processing.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * BeanAcceptRequest_KPI_Context is the bean implementation of the KPI handler
 * gateway for the KPI Context AcceptRequest.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	// Names used as the source class in trace output
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to the entry, exit and handler calls, while CLASSNAME is used for
	 * the FINER value traces. It is fixed text, not derived from the runtime class as CLASSNAME
	 * is.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; 
	
	// set up the logger
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// kpiAccess maintained as a member variable of this class
	protected KpiAccess kpiAccess = null;
	
	// Cached KPI beans; a bean is refreshed on first access when its flag is set
    private KpiBean K_Total_No_Of_Inactive_Patient_In_SDKpiBean = null;
    /**
     * Starts true, so the first call to any of the five getters refreshes the SD bean. Nothing in
     * this class sets it back to true, so after one successful refresh every later call on this
     * instance reuses the cached bean. It is a boxed Boolean, unboxed in each if test.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = true;
    /**
     * Cached TN bean; it starts null, is passed unchanged to kpiAccess on the first refresh, and
     * is then replaced by whatever that call returns.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_TNKpiBean = null;

	
	/**
	 * Returns the end value of the acceptable range of the SD KPI. It refreshes the shared bean if
	 * flagged, finds the range bean by its id and wraps that range's BigDecimal end value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_ES_EndValue_237() throws OMRuntimeException {
		// Method label used only in the trace and value log calls.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_ES_EndValue_237()";
    	if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    			
	    // refresh KPI bean if necessary
	    if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh)
	    {
	    	// If the refresh throws, the exception leaves this method before the flag is cleared,
	    	// so the next getter call retries the refresh.
	    	refreshK_Total_No_Of_Inactive_Patient_In_SD();
	    	// Cleared only after a refresh returns normally; all five getters test this same flag,
	    	// so one refresh serves them all.
	    	K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false;
	    }

  		// Relies on the SD bean field being non-null after the refresh; only the range list it
  		// returns is null-checked below.
  		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getKpiRangeBeans();
  		// get relevant KPI Range Bean from the group of KpiRangeBeans
  		KpiRangeBean kpiRangeBean = null;
  		// A null list, like an empty one, leaves kpiRangeBean null and leads to the failure branch
  		// below.
  		if( kpiRangeBeans != null )
  		{
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		    // Linear search that stops at the first match. For a list whose ids end in /warning
		    // then /acceptable, the second element is taken after two iterations.
		    while(iterator.hasNext())
		    {
		       KpiRangeBean currentKpiRangeBean = iterator.next();
		       // Exact, case-sensitive comparison against the full range id; each getter
		       // hard-codes the id of the range it serves.
		       if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD/acceptable") )
		       {
					kpiRangeBean = currentKpiRangeBean;
		               break;
		       }
	        }
  		}
		// No range with the wanted id was found, either because the list was null or empty or
		// because no id matched.
		if( kpiRangeBean == null )
		{
			
			// Execution context for the handler, built from this context's own execution
			// information plus the KPI's display name and id.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			// Narrows the context to the acceptable range, with that text passed as both range
			// name and id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			// KPI Range Bean was null - log something
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			// If the handler returns normally, the next line still throws, so this path never
			// yields a value to the caller.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Something went wrong - stop processing
			throw new StopFurtherExecutionException( e );
		}
		// Stays null unless the range holds an end value.
		XsDecimal ret = null;
		BigDecimal value = null;
  		// Return the KPI range value from the KPI range bean
		value = kpiRangeBean.getEndValue();
		// For an end value of 120, this branch logs 120 at FINER and returns an XsDecimal built
		// from 120.
		if( value != null )
		{
			// KPI Range Value was not null
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			// No throw follows this handler call, so if the handler returns, this method returns
			// null to its caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
  		// The exit trace prints the result, which is null on the null-value path.
  		if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	
	/**
	 * Same steps as the acceptable end-value getter, but reads the start value of the warning
	 * range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Warning_476_KS_StartValue_238() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD_KR_Warning_476_KS_StartValue_238()";
    	if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    			
	    // refresh KPI bean if necessary
	    if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh)
	    {
	    	refreshK_Total_No_Of_Inactive_Patient_In_SD();
	    	K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false;
	    }

  		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getKpiRangeBeans();
  		// get relevant KPI Range Bean from the group of KpiRangeBeans
  		KpiRangeBean kpiRangeBean = null;
  		if( kpiRangeBeans != null )
  		{
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		    while(iterator.hasNext())
		    {
		       KpiRangeBean currentKpiRangeBean = iterator.next();
		       // Same id as the warning end-value getter, so both read one range bean, one taking
		       // its start value and the other its end value.
		       if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD/warning") )
		       {
					kpiRangeBean = currentKpiRangeBean;
		               break;
		       }
	        }
  		}
		if( kpiRangeBean == null )
		{
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			// The missing-range report names the warning range as both range name and id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			// KPI Range Bean was null - log something
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Something went wrong - stop processing
			throw new StopFurtherExecutionException( e );
		}
		XsDecimal ret = null;
		BigDecimal value = null;
  		// Return the KPI range value from the KPI range bean
		value = kpiRangeBean.getStartValue();
		// A null start value is reported below but not thrown, giving a null return if the handler
		// returns.
		if( value != null )
		{
			// KPI Range Value was not null
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			// Same non-throwing report as in the other getters; the caller gets null if the
			// handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
  		if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	
	/**
	 * Reads the end value of the same warning range whose start value the previous getter reads.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Warning_476_ES_EndValue_238() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD_KR_Warning_476_ES_EndValue_238()";
    	if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    			
	    // refresh KPI bean if necessary
	    if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh)
	    {
	    	refreshK_Total_No_Of_Inactive_Patient_In_SD();
	    	K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false;
	    }

  		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getKpiRangeBeans();
  		// get relevant KPI Range Bean from the group of KpiRangeBeans
  		KpiRangeBean kpiRangeBean = null;
  		if( kpiRangeBeans != null )
  		{
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		    while(iterator.hasNext())
		    {
		       KpiRangeBean currentKpiRangeBean = iterator.next();
		       if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD/warning") )
		       {
					kpiRangeBean = currentKpiRangeBean;
		               break;
		       }
	        }
  		}
		if( kpiRangeBean == null )
		{
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			// KPI Range Bean was null - log something
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Something went wrong - stop processing
			throw new StopFurtherExecutionException( e );
		}
		XsDecimal ret = null;
		BigDecimal value = null;
  		// Return the KPI range value from the KPI range bean
		value = kpiRangeBean.getEndValue();
		// A non-null end value of 200 comes back as an XsDecimal of 200; a null one leads to the
		// report below and a null return.
		if( value != null )
		{
			// KPI Range Value was not null
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
  		if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	
	/**
	 * Start value of the attention range; otherwise it runs the same steps as the warning
	 * start-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Attention_478_KS_StartValue_239() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD_KR_Attention_478_KS_StartValue_239()";
    	if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    			
	    // refresh KPI bean if necessary
	    if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh)
	    {
	    	refreshK_Total_No_Of_Inactive_Patient_In_SD();
	    	K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false;
	    }

  		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getKpiRangeBeans();
  		// get relevant KPI Range Bean from the group of KpiRangeBeans
  		KpiRangeBean kpiRangeBean = null;
  		if( kpiRangeBeans != null )
  		{
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		    while(iterator.hasNext())
		    {
		       KpiRangeBean currentKpiRangeBean = iterator.next();
		       // Attention range id, shared with the attention end-value getter.
		       if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD/attention") )
		       {
					kpiRangeBean = currentKpiRangeBean;
		               break;
		       }
	        }
  		}
		if( kpiRangeBean == null )
		{
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			// Reports the missing range under the attention name and id before stopping.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			// KPI Range Bean was null - log something
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Something went wrong - stop processing
			throw new StopFurtherExecutionException( e );
		}
		XsDecimal ret = null;
		BigDecimal value = null;
  		// Return the KPI range value from the KPI range bean
		value = kpiRangeBean.getStartValue();
		if( value != null )
		{
			// KPI Range Value was not null
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
  		if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	
	/**
	 * End value of the attention range; like every getter here, it triggers the shared SD refresh
	 * if no getter has done so yet.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Attention_478_ES_EndValue_239() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD_KR_Attention_478_ES_EndValue_239()";
    	if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
    			
	    // refresh KPI bean if necessary
	    if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh)
	    {
	    	refreshK_Total_No_Of_Inactive_Patient_In_SD();
	    	K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false;
	    }

  		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getKpiRangeBeans();
  		// get relevant KPI Range Bean from the group of KpiRangeBeans
  		KpiRangeBean kpiRangeBean = null;
  		if( kpiRangeBeans != null )
  		{
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		    while(iterator.hasNext())
		    {
		       KpiRangeBean currentKpiRangeBean = iterator.next();
		       if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD/attention") )
		       {
					kpiRangeBean = currentKpiRangeBean;
		               break;
		       }
	        }
  		}
		if( kpiRangeBean == null )
		{
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			// KPI Range Bean was null - log something
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Something went wrong - stop processing
			throw new StopFurtherExecutionException( e );
		}
		XsDecimal ret = null;
		BigDecimal value = null;
  		// Return the KPI range value from the KPI range bean
		value = kpiRangeBean.getEndValue();
		// A null end value falls through to the non-throwing report branch and a null return.
		if( value != null )
		{
			// KPI Range Value was not null
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SD", "Total_No._of_Inactive_Patient_in_SD");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
  		if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}


	/**
	 * Refreshes the cached TN bean through kpiAccess. Unlike the SD getters, it has no flag and
	 * refreshes on every call.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_TN() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_TN() ";
    	if(logger.isLoggable(WsLevel.FINEST))
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry"); 
	    		
		// kpiAccess is dereferenced here and starts null in this class, so it must be non-null by
		// the time this method runs.
		try {
			// The current bean, null on the first call, is passed in and the returned bean
			// replaces the cached one. If the call throws, the field keeps its old value.
			K_Total_No_Of_Inactive_Patient_In_TNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_TNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// The catch takes the SPI-package KpiAccessException, a different class from the
			// imported one built further down. Either one ends up wrapped in
			// StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Something went wrong - stop processing
			throw new StopFurtherExecutionException( e );			
		}		
		// A refresh that returns null is treated like a failed one, reported and then stopped. By
		// this point the field has already been overwritten with null.
		if(K_Total_No_Of_Inactive_Patient_In_TNKpiBean == null)
		{
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
			// KPI Bean was null - log something
			KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
			// Uses the same bean-refresh failure handler as the catch block, so a thrown error and
			// a null result are reported alike.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Something went wrong - stop processing
			throw new StopFurtherExecutionException( e );
		}
		// Logs the TN KPI id at FINER only after a successful, non-null refresh.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN");
  		if(logger.isLoggable(WsLevel.FINEST))
	    			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
