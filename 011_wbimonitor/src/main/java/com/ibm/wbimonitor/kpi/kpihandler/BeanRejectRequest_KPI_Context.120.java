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
import java.util.List;
import java.util.logging.Logger;

/**
 * Each getter first makes sure its KPI bean has been refreshed. It then reads one value, either
 * the KPI value, the target, or a range start or end. A null value is wrapped as XsDecimal and
 * returned. Missing beans or ranges are handed to MCExceptionHandler and then end the call with
 * StopFurtherExecutionException.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * getClass() returns the runtime class, so a subclass's FINER messages carry the subclass
	 * name. The FINEST entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	//
	// Logging support
	//
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * This logger is shared by every instance. Its messages are resolved against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", 
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	* Reference to a KPI data access implementation
	*/
	protected KpiAccess kpiAccess = null;

	//
	// VTM reference for VTM: K_Total_No_Of_Reject_Request_In_ID 
	//
	
	private KpiBean K_Total_No_Of_Reject_Request_In_IDKpiBean = null;
	
	/**
	 * Cleared only after the refresh call returns normally. If the refresh throws, the flag stays
	 * true and the next getter tries again. The three ID getters share this one flag, so the bean
	 * is fetched at most once per instance for all of them.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = true;
	
	//
	// VTM reference for VTM: K_Total_No_Of_Reject_Request_In_GA 
	//
	
	private KpiBean K_Total_No_Of_Reject_Request_In_GAKpiBean = null;
	
	/**
	 * Cleared only after refreshK_Total_No_Of_Reject_Request_In_GA returns. That method throws
	 * whenever the bean comes back null, so once this flag is false, the GA bean field is non-null
	 * for the rest of this instance's life.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = true;

	/**
	* Get the end value of the warning range of the KPI K_Total_No_Of_Reject_Request_In_ID.
	*
	*	@return The range end value, or null if the range has no end value
	*
	*	@throws OMRuntimeException	Thrown if there is a problem getting the value
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Warning_1696_ES_EndValue_848() throws OMRuntimeException{
		// METHOD labels only the entry and exit log records and the FINER value trace. The failure
		// handlers receive LOGGER_NAME instead.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_ID_KR_Warning_1696_ES_EndValue_848()";
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ID( );
			// Clearing the flag here, after the call, keeps the bean from being marked fresh when
			// the refresh failed.
			K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;
		}

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only an exact match on the full range id selects a bean, and the first match
				// wins. A null list is handled the same as a list with no match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ID/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If the range could not be identified perform error processing
		if(kpiRangeBean == null) {

			// Specify this KPI and the KPI Range name for this failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID" , "Total_No._of_Reject_Request_in_ID" );
			// The range id and range name are both passed as "warning" for the handler's report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning" , "warning" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			// Handle the KPI Range Bean Access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);

			// Stop further execution of the method - it will have been processed by the handler
			throw new StopFurtherExecutionException(e);
		}

		// This stays null when the range value is missing, and that null is what the method
		// returns.
		XsDecimal ret = null; // The value to return from the method

		// The value to extract from the KPI range bean
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		// Continue if the KPI value was returned
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Transform the value into an instance of the target type
			ret = new XsDecimal(value);

		} else {

			// Specify this KPI for this failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID" , "Total_No._of_Reject_Request_in_ID" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	
			// Handle the KPI Range Value Null failure
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		// Log the exit and return the value
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// After a null end value, the handler is called but nothing is thrown here, so unless the
		// handler throws, the caller receives null.
		return ret;
	}

	/**
	* Get the start value of the attention range of the KPI K_Total_No_Of_Reject_Request_In_ID.
	*
	*	@return The range start value, or null if the range has no start value
	*
	*	@throws OMRuntimeException	Thrown if there is a problem getting the value
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Attention_1698_KS_StartValue_849() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_ID_KR_Attention_1698_KS_StartValue_849()";
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ID( );
			K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;
		}

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The start and end attention getters look up the same range id and differ only in
				// which end of the range they read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ID/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If the range could not be identified perform error processing
		if(kpiRangeBean == null) {

			// Specify this KPI and the KPI Range name for this failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID" , "Total_No._of_Reject_Request_in_ID" );
			// The handler reports this failure against the "attention" range as both id and name.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention" , "attention" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			// Handle the KPI Range Bean Access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);

			// Stop further execution of the method - it will have been processed by the handler
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null; // The value to return from the method

		// The value to extract from the KPI range bean
		BigDecimal value = null;
		// A null start value is reported through the range-value handler rather than the
		// range-bean handler, because the range itself was found.
		value = kpiRangeBean.getStartValue();

		// Continue if the KPI value was returned
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Transform the value into an instance of the target type
			ret = new XsDecimal(value);

		} else {

			// Specify this KPI for this failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID" , "Total_No._of_Reject_Request_in_ID" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	
			// Handle the KPI Range Value Null failure
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		// Log the exit and return the value
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	* Get the end value of the attention range of the KPI K_Total_No_Of_Reject_Request_In_ID.
	*
	*	@return The range end value, or null if the range has no end value
	*
	*	@throws OMRuntimeException	Thrown if there is a problem getting the value
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Attention_1698_ES_EndValue_849() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_ID_KR_Attention_1698_ES_EndValue_849()";
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ID( );
			K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;
		}

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ID/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If the range could not be identified perform error processing
		if(kpiRangeBean == null) {

			// Specify this KPI and the KPI Range name for this failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID" , "Total_No._of_Reject_Request_in_ID" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention" , "attention" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			// Handle the KPI Range Bean Access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);

			// Stop further execution of the method - it will have been processed by the handler
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null; // The value to return from the method

		// The value to extract from the KPI range bean
		BigDecimal value = null;
		// This reads the end of the same attention range that the start-value getter reads.
		value = kpiRangeBean.getEndValue();

		// Continue if the KPI value was returned
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Transform the value into an instance of the target type
			ret = new XsDecimal(value);

		} else {

			// Specify this KPI for this failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID" , "Total_No._of_Reject_Request_in_ID" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	
			// Handle the KPI Range Value Null failure
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		// Log the exit and return the value
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	* Refresh the KPI bean of the KPI K_Total_No_Of_Reject_Request_In_GA.
	*
	* @throws OMRuntimeException Thrown if there is a problem refreshing the KPI bean
	*/
	public void refreshK_Total_No_Of_Reject_Request_In_GA( ) throws OMRuntimeException{
		// The trailing space in this method label appears in every log record the method writes.
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_GA() ";
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Attempt to refresh the KPI bean
		try {
			// The current field is passed in and replaced with the result. On the first call the
			// field is still null.
			K_Total_No_Of_Reject_Request_In_GAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_GAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in GA" , "Total_No._of_Reject_Request_in_GA" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);
			// Stop further execution of the method - it will have been processed by the handler
			throw new StopFurtherExecutionException(e);
		}

		// A refresh that returns null is treated the same as an access failure, which keeps the
		// non-null rule that every GA getter relies on.
		if(K_Total_No_Of_Reject_Request_In_GAKpiBean == null) {

			// Specify this KPI for this failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in GA" , "Total_No._of_Reject_Request_in_GA" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	
			// Handle the KPI Bean refresh failure
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);

			// Stop further execution of the method - it will have been processed by the handler
			throw new StopFurtherExecutionException(e);
		}

		// This is logged only when the refresh returned a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_GA");
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	* Get the value of the KPI K_Total_No_Of_Reject_Request_In_GA.
	*
	*	@return The KPI value, or null if the KPI bean has no value
	*
	*	@throws OMRuntimeException	Thrown if there is a problem getting the value
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA() throws OMRuntimeException{
		// This method returns the bean's current KPI value, refreshing the bean once per instance
		// first.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA()";
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA( );
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}
				
		XsDecimal ret = null; // The value to return from the method

		// The value to extract from the KPI bean
		BigDecimal value = null;
		// The bean cannot be null here. Either the refresh just ran and would have thrown on null,
		// or the flag was already false, which only happens after a successful refresh.
		value = K_Total_No_Of_Reject_Request_In_GAKpiBean.getKpiValue();

		// Continue if the KPI value was returned
		if (value != null) {
			// The value appears in this trace only when FINER is enabled, and only when it is not
			// null.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Transform the value into an instance of the target type
			ret = new XsDecimal(value);
		} else {

			// Specify this KPI for this failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in GA" , "Total_No._of_Reject_Request_in_GA" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI value was null");
	
			// Handle the KPI Value Null failure
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		// Log the exit and return the value
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	* Get the target value of the KPI K_Total_No_Of_Reject_Request_In_GA.
	*
	*	@return The KPI target value, or null if the KPI bean has no target
	*
	*	@throws OMRuntimeException	Thrown if there is a problem getting the value
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_Target_286() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA_Target_286()";
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA( );
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}
				
		XsDecimal ret = null; // The value to return from the method

		// The value to extract from the KPI bean
		BigDecimal value = null;
		// A null target goes to the target-specific handler, not the value handler. Unless that
		// handler throws, this method returns null.
		value = K_Total_No_Of_Reject_Request_In_GAKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Transform the value into an instance of the target type
			ret = new XsDecimal(value);
			
		} else {

			// Specify this KPI for this failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in GA" , "Total_No._of_Reject_Request_in_GA" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI target value was null");
	
			// Handle the KPI Target Value Null failure
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		// Log the exit and return the value
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	* Get the start value of the acceptable range of the KPI K_Total_No_Of_Reject_Request_In_GA.
	*
	*	@return The range start value, or null if the range has no start value
	*
	*	@throws OMRuntimeException	Thrown if there is a problem getting the value
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Acceptable_1700_KS_StartValue_850() throws OMRuntimeException{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA_KR_Acceptable_1700_KS_StartValue_850()";
		 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// This uses the same GA refresh flag as the value and target getters, so the first of the
		// three to run does the fetch.
		if(K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA( );
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_GAKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The acceptable range is looked up by exact id, the same way as the ID ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_GA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If the range could not be identified perform error processing
		if(kpiRangeBean == null) {

			// Specify this KPI and the KPI Range name for this failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in GA" , "Total_No._of_Reject_Request_in_GA" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable" , "acceptable" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			// Handle the KPI Range Bean Access failure
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);

			// Stop further execution of the method - it will have been processed by the handler
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null; // The value to return from the method

		// The value to extract from the KPI range bean
		BigDecimal value = null;
		// Only the start of the acceptable range is read. A null start goes to the range-value
		// handler and, unless that handler throws, leads to a null return.
		value = kpiRangeBean.getStartValue();

		// Continue if the KPI value was returned
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// Transform the value into an instance of the target type
			ret = new XsDecimal(value);

		} else {

			// Specify this KPI for this failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in GA" , "Total_No._of_Reject_Request_in_GA" );

			// Create the exception to pass to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	
			// Handle the KPI Range Value Null failure
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, /*context data*/null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		// Log the exit and return the value
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// The method returns null only when the acceptable range exists but has no start value and
		// the handler did not throw.
		return ret;
	}
}
