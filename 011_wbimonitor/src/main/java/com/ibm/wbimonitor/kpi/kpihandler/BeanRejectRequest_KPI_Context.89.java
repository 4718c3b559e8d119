package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * KPI context bean giving access to the values, targets and ranges of the
 * reject-request KPIs, refreshing the underlying KPI beans when necessary.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * Resolved from the runtime class, so a subclass logs under its own name. It is the source
	 * class for FINER messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Differs from the logger name by the trailing colon. It is passed as the source class for the
	 * entry and exit traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages"); // Message resource bundle for logger
	
	/**
	 * Must be assigned before any getter triggers a refresh of the UT KPI, since that refresh
	 * calls it directly.
	 */
	protected KpiAccess kpiAccess = null;
	
	private KpiBean K_Reject_Request_Ratio_In_TXKpiBean = null;
	/**
	 * Starts true so the first getter for this KPI fetches the bean lazily. All four range getters
	 * share this flag and the bean it guards, so whichever runs first does the fetch.
	 */
	private Boolean K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_No_Of_Reject_Request_In_UTKpiBean = null;
	/**
	 * Starts true so the first value or target getter triggers
	 * refreshK_Total_No_Of_Reject_Request_In_UT.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = true;

	/* **************************************************
	 * Methods for KPI Reject_request_ratio_in_TX
	 * **************************************************
	 */
 	
	/*
	 * Get attention KPI range value from the KPI Model
	 */
 	public XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Attention_1564_KS_StartValue_782() throws OMRuntimeException
 	{
 		// Reads the start of the attention range. The refresh, lookup and error handling here are
 		// repeated in the three range getters below, so a change to one must be mirrored in all
 		// four.
 		String METHOD = "getK_Reject_Request_Ratio_In_TX_KR_Attention_1564_KS_StartValue_782()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, 
 			METHOD, "Entry");
        }
 		
 		// Refresh KPI Bean when necessary
		if(K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)
		{	
			refreshK_Reject_Request_Ratio_In_TX();
			// The flag is cleared only after the refresh returns, so a refresh that throws leaves
			// it set and the next getter call tries again.
			K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
		}
 		
 		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		
 		// Find the specific kpi range bean
 		if(kpiRangeBeans != null)
	 		for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) 
	 		{
				KpiRangeBean currentKpiRangeBean = iterator.next();
		 		// Exact match on the full range path, and the first matching entry wins. A null
		 		// list is treated like an empty one and falls through to the failure below.
		 		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TX/attention"))
		 		{
		 			kpiRangeBean = currentKpiRangeBean;
		 			break; // Bean found
		 		}
 			}
 		// A missing range always ends in StopFurtherExecutionException after the handler runs,
 		// whatever the handler itself does.
 		if(kpiRangeBean == null)
 		{
 			// Execution information object to pass into the error handler.
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
 			// The range execution info wraps the KPI-level info with "attention" in both range
 			// fields, so the handler can report which range was missing.
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "attention", "attention");
 			KpiAccessException tw = new KpiAccessException("KPI Range Bean was null");

 			// Invoke the MC exception handler for the kpiRangeBean access failure
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(tw);
 		}
 		
 		XsDecimal ret = null; // Return variable
 		BigDecimal value = null; // Local variable to hold value returned from KPI Bean
 		

 		// Get rangevalue from KPI Range Bean
 		value = kpiRangeBean.getStartValue();
 		
 		if (value != null)
 		{	
 			if (logger.isLoggable(WsLevel.FINER)) {
 				
	 			logger.logp(WsLevel.FINER, CLASSNAME, 
	 			METHOD,"KPI Value received from KPI Bean=" + value);
 			}
 			// Create the XS datatype for the return value.
	 		ret = new XsDecimal(value);
 		}
 		else
		{
		 	// Execution information object to pass into the error handler.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
		 			 				
 			// The null-value path reports only KPI-level execution info, without the range details
 			// used when the range bean itself is missing.
 			KpiAccessException tw = new KpiAccessException("KPI range value was null");
 	
 			// Unlike a missing range bean, a null start value does not throw here. Unless the
 			// handler throws, the method goes on and returns null.
 			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 		}
 		
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 	METHOD, "Exit:" + ret);
        }
 	
		return ret;
 	}

	/**
	 * Get attention KPI range value from the KPI Model
	 */
 	public XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Attention_1564_ES_EndValue_782() throws OMRuntimeException
 	{
 		// Uses the same attention range bean as the start-value getter, read for its end value
 		// instead.
 		String METHOD = "getK_Reject_Request_Ratio_In_TX_KR_Attention_1564_ES_EndValue_782()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, 
 			METHOD, "Entry");
        }
 		
 		// Refresh KPI Bean when necessary
		if(K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)
		{	
			refreshK_Reject_Request_Ratio_In_TX();
			K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
		}
 		
 		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		
 		// Find the specific kpi range bean
 		if(kpiRangeBeans != null)
	 		for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) 
	 		{
				KpiRangeBean currentKpiRangeBean = iterator.next();
		 		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TX/attention"))
		 		{
		 			kpiRangeBean = currentKpiRangeBean;
		 			break; // Bean found
		 		}
 			}
 		if(kpiRangeBean == null)
 		{
 			// Execution information object to pass into the error handler.
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "attention", "attention");
 			KpiAccessException tw = new KpiAccessException("KPI Range Bean was null");

 			// Invoke the MC exception handler for the kpiRangeBean access failure
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(tw);
 		}
 		
 		XsDecimal ret = null; // Return variable
 		BigDecimal value = null; // Local variable to hold value returned from KPI Bean
 		

 		// Get rangevalue from KPI Range Bean
 		value = kpiRangeBean.getEndValue();
 		
 		if (value != null)
 		{	
 			if (logger.isLoggable(WsLevel.FINER)) {
 				
	 			logger.logp(WsLevel.FINER, CLASSNAME, 
	 			METHOD,"KPI Value received from KPI Bean=" + value);
 			}
 			// Create the XS datatype for the return value.
	 		ret = new XsDecimal(value);
 		}
 		else
		{
		 	// Execution information object to pass into the error handler.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
		 			 				
 			KpiAccessException tw = new KpiAccessException("KPI range value was null");
 	
 			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 		}
 		
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 	METHOD, "Exit:" + ret);
        }
 	
		return ret;
 	}

	/**
	 * Get warning KPI range value from the KPI Model
	 */
 	public XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Warning_1566_KS_StartValue_783() throws OMRuntimeException
 	{
 		// Warning range start value. It differs from the attention getters only in the range path
 		// and in the range labels passed to the error handler.
 		String METHOD = "getK_Reject_Request_Ratio_In_TX_KR_Warning_1566_KS_StartValue_783()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, 
 			METHOD, "Entry");
        }
 		
 		// Refresh KPI Bean when necessary
		if(K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)
		{	
			refreshK_Reject_Request_Ratio_In_TX();
			K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
		}
 		
 		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		
 		// Find the specific kpi range bean
 		if(kpiRangeBeans != null)
	 		for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) 
	 		{
				KpiRangeBean currentKpiRangeBean = iterator.next();
		 		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TX/warning"))
		 		{
		 			kpiRangeBean = currentKpiRangeBean;
		 			break; // Bean found
		 		}
 			}
 		if(kpiRangeBean == null)
 		{
 			// Execution information object to pass into the error handler.
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "warning", "warning");
 			KpiAccessException tw = new KpiAccessException("KPI Range Bean was null");

 			// Invoke the MC exception handler for the kpiRangeBean access failure
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(tw);
 		}
 		
 		XsDecimal ret = null; // Return variable
 		BigDecimal value = null; // Local variable to hold value returned from KPI Bean
 		

 		// Get rangevalue from KPI Range Bean
 		value = kpiRangeBean.getStartValue();
 		
 		if (value != null)
 		{	
 			if (logger.isLoggable(WsLevel.FINER)) {
 				
	 			logger.logp(WsLevel.FINER, CLASSNAME, 
	 			METHOD,"KPI Value received from KPI Bean=" + value);
 			}
 			// Create the XS datatype for the return value.
	 		ret = new XsDecimal(value);
 		}
 		else
		{
		 	// Execution information object to pass into the error handler.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
		 			 				
 			KpiAccessException tw = new KpiAccessException("KPI range value was null");
 	
 			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 		}
 		
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 	METHOD, "Exit:" + ret);
        }
 	
		return ret;
 	}

	/**
	 * Get warning KPI range value from the KPI Model
	 */
 	public XsDecimal getK_Reject_Request_Ratio_In_TX_KR_Warning_1566_ES_EndValue_783() throws OMRuntimeException
 	{
 		// Warning range end value, looked up by the same path as the warning start value.
 		String METHOD = "getK_Reject_Request_Ratio_In_TX_KR_Warning_1566_ES_EndValue_783()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, 
 			METHOD, "Entry");
        }
 		
 		// Refresh KPI Bean when necessary
		if(K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)
		{	
			refreshK_Reject_Request_Ratio_In_TX();
			K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
		}
 		
 		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
 		KpiRangeBean kpiRangeBean = null;
 		
 		// Find the specific kpi range bean
 		if(kpiRangeBeans != null)
	 		for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) 
	 		{
				KpiRangeBean currentKpiRangeBean = iterator.next();
		 		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TX/warning"))
		 		{
		 			kpiRangeBean = currentKpiRangeBean;
		 			break; // Bean found
		 		}
 			}
 		if(kpiRangeBean == null)
 		{
 			// Execution information object to pass into the error handler.
 			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo , "warning", "warning");
 			KpiAccessException tw = new KpiAccessException("KPI Range Bean was null");

 			// Invoke the MC exception handler for the kpiRangeBean access failure
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(tw);
 		}
 		
 		XsDecimal ret = null; // Return variable
 		BigDecimal value = null; // Local variable to hold value returned from KPI Bean
 		

 		// Get rangevalue from KPI Range Bean
 		value = kpiRangeBean.getEndValue();
 		
 		if (value != null)
 		{	
 			if (logger.isLoggable(WsLevel.FINER)) {
 				
	 			logger.logp(WsLevel.FINER, CLASSNAME, 
	 			METHOD,"KPI Value received from KPI Bean=" + value);
 			}
 			// Create the XS datatype for the return value.
	 		ret = new XsDecimal(value);
 		}
 		else
		{
		 	// Execution information object to pass into the error handler.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Rejected Requests", "Reject_request_ratio_in_TX");
		 			 				
 			KpiAccessException tw = new KpiAccessException("KPI range value was null");
 	
 			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 		}
 		
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 	METHOD, "Exit:" + ret);
        }
 	
		return ret;
 	}

	/* **************************************************
	 * Methods for KPI Total_No._of_Reject_Request_in_UT
	 * **************************************************
	 */
	
	/**
	 * This method forces a refresh of the required KPI. 
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_UT() throws OMRuntimeException
	{
		// Refreshes regardless of the needs-refresh flag and leaves that flag untouched. Any
		// failure is passed to the handler and then rethrown as StopFurtherExecutionException.
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_UT() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, 
 			METHOD, "Entry");
        }
		// Refresh KPI Bean
		try{
			// The current bean, which is null on the first call, is passed in, and the field is
			// replaced by whatever comes back, so a null result overwrites any earlier bean. The
			// catch names the SPI exception in full because the simple name KpiAccessException is
			// already taken by the imported server exception used below.
			K_Total_No_Of_Reject_Request_In_UTKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_UTKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// Execution information object to pass into the error handler.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");

			// Invoke the MC exception handler for the kpiBean access failure
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}
		
		// Fail fast - if the returned bean is null then we have a problem
		// accessing the KPI Bean.
		if(K_Total_No_Of_Reject_Request_In_UTKpiBean == null)
		{
			// Execution information object to pass into the error handler.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");
	
 			// Without this check, a null bean would surface later as a NullPointerException in the
 			// getters that dereference it.
 			KpiAccessException tw = new KpiAccessException("KPI Bean was null");

 			// Invoke the MC exception handler for the kpiBean access failure
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(tw);
		}
		else
        {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
				          METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_UT");
			}
		}
		
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
        }
	}
	
	/**
	 * Get the KPI value from the KPI Model
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_UT() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_UT()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		// Refresh KPI Bean when necessary
		if(K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Reject_Request_In_UT();
			// Same order as in the range getters: a failed refresh throws before the flag is
			// cleared, so the following call refreshes again. Nothing in this class sets the flag
			// back to true, so later calls reuse the bean fetched here.
			K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null; // Return variable
		BigDecimal value = null; // Local variable to hold value returned from KPI Bean
		
		//Get value from KPI Bean
		value = K_Total_No_Of_Reject_Request_In_UTKpiBean.getKpiValue();
		
		if (value != null)
		{	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Create the XS datatype for the return value.
			ret = new XsDecimal(value);
		}
		else
		{
		 	// Execution information object to pass into the error handler.
		 	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");
					 				
			KpiAccessException tw = new KpiAccessException("KPI value was null");
	
			// A null KPI value is reported but not thrown here. Unless the handler throws, the
			// getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 	METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Get the KPI target value from the KPI Model
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_UT_Target_264() throws OMRuntimeException
	{
		// Reads the target from the same bean as the value getter and shares its refresh flag, so
		// whichever of the two runs first does the fetch.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_UT_Target_264()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		// Refresh KPI Bean when necessary
		if(K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Reject_Request_In_UT();
			K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null; // Return variable
		BigDecimal value = null; // Local variable to hold value returned from KPI Bean
		
		//Get value from KPI Bean
		value = K_Total_No_Of_Reject_Request_In_UTKpiBean.getTarget();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}	
			// Create the XS datatype for the return value.
			ret = new XsDecimal(value);
		}
		else
		{
			// Execution information object to pass into the error handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");
					 				
			KpiAccessException tw = new KpiAccessException("KPI target value was null");
		
			// The target has its own handler. As with the value, the getter returns null unless
			// the handler throws.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), tw, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 	METHOD, "Exit:" + ret);
        }
		
		return ret;
	}
}
