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
 * KPI context for the reject-request KPIs. Reads KPI values, targets and
 * range start and end values from KPI beans cached from the KPI Access layer.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
	private final String CLASSNAME = this.getClass().getName();	
	/**
	 * Used as the source class in entry and exit traces, while CLASSNAME is used in the value
	 * traces. The two differ, and this one ends with a colon.
	 */
	private String  LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";	
	/**
	 * The second argument names the resource bundle used for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until set. refreshK_Total_No_Of_Reject_Request_In_WV dereferences it, so it must
	 * be assigned before any WV accessor is called.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached KPI Bean of the KPI Total Reject Requests in WA and whether it
	 * has to be refreshed from the KPI Access layer before its next use.
	 */
	private KpiBean 	K_Total_No_Of_Reject_Request_In_WAKpiBean = null;
	/**
	 * Starts true, so the first accessor call always fetches the bean. Nothing shown here sets it
	 * back to true, so the bean is fetched at most once per instance unless a fetch fails.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = true;

	/** 
	 * Gets the start value of the "attention" KPI Range of the KPI
	 * Total Reject Requests in WA.
	 * 
	 * Refreshes the KPI Bean if needed, looks up the attention KPI Range Bean
	 * attached to it and reads its start value.
	 *
	 * If the range is not found, exception handling occurs and execution is stopped.
	 * 
	 * @return the start value of the KPI Range, or null if the value was null
	 * 			and the exception handling let execution continue.
	 * 	  
	 * @throws OMRuntimeException  
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_KS_StartValue_795() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_KS_StartValue_795()";
		// The guard avoids building trace strings, such as the "Exit:" concatenation, when FINEST
		// tracing is off.
		if ( logger.isLoggable (WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Entry");
		if ( K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh ) {
			/** 
			 * Retrieve the KPI Bean of the KPI Total Reject Requests in WA
			 * from the KPI Access layer on first use.
			 */
			refreshK_Total_No_Of_Reject_Request_In_WA();
			// The flag is cleared only after the refresh call returns normally. If the refresh
			// throws, the flag stays set and the next accessor call tries the refresh again.
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		/**
		 *  Find the range with the matching id.
		 */
		KpiRangeBean returnedRange = null;
		// The bean is dereferenced without a null check, so the refresh above must leave it
		// non-null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WAKpiBean.getKpiRangeBeans();
		// A null range list falls through with returnedRange still null. It is then handled the
		// same way as a list without the attention range.
		if (kpiRangeBeans != null) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// The id must match exactly, including case and the full path. The first matching
				// bean wins, so a duplicate id later in the list is ignored. Every range bean
				// needs a non-null id, since equals is called on it.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WA/attention") ) {
					returnedRange = currentKpiRangeBean;
					break;
				}
			}//end for
		}//end if

		/**
		 *  Raise exception if range was not found.
		 */
		if ( returnedRange == null ) {
			final KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			
			// The range details wrap the KPI details, so the handler can report both the KPI and
			// the range. The range name and id are both "attention".
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			
			final com.ibm.wbimonitor.server.common.exception.KpiAccessException e  =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			
			// Execution stops here whatever the handler did. A missing range never yields a null
			// return; only a null start or end value can.
			throw new StopFurtherExecutionException(e);
		}
		/**
		* Populate the return value for this source.
		*/
		XsDecimal ret = null;
		BigDecimal value = null;
		value = returnedRange.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
 				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_KS_StartValue_795()" ,  "KPI Value received from KPI Bean="+value );
			// Only reached with a non-null value, so the XsDecimal always wraps a real BigDecimal
			// here.
			ret = new XsDecimal(value);
		}else{
			// Only KPI-level details are passed for a null range value, not the range-level
			// details built for the missing-range case.
			final KPIExecutionInformation execInfo =
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								   "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns normally, ret stays null and the method returns null to the
			// caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
        if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}

	/** 
	 * Gets the end value of the "attention" KPI Range of the KPI
	 * Total Reject Requests in WA.
	 *
	 * Refreshes the KPI Bean if needed, looks up the attention KPI Range Bean
	 * attached to it and reads its end value.
	 *
	 * If the range is not found, exception handling occurs and execution is stopped.
	 * 
	 * @return the end value of the KPI Range, or null if the value was null
	 * 			and the exception handling let execution continue.
	 * 	  
	 * @throws OMRuntimeException  
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_ES_EndValue_795() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_ES_EndValue_795()";
		if (logger.isLoggable (WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Entry");
		if ( K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh ) {
			/** 
			 * Retrieve the KPI Bean of the KPI Total Reject Requests in WA
			 * from the KPI Access layer on first use.
			 */
			refreshK_Total_No_Of_Reject_Request_In_WA();
			// Cleared only after a normal return from the refresh, so a failed refresh is retried
			// on the next call.
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		/**
		 *  Find the range with the matching id.
		 */
		KpiRangeBean returnedRange = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WA/attention") ) {
					returnedRange = currentKpiRangeBean;
					break;
				}
			}//end for
		}//end if

		/**
		 *  Raise exception if range was not found.
		 */
		if ( returnedRange == null ) {
			final KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			
			final com.ibm.wbimonitor.server.common.exception.KpiAccessException e  =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			
			// Always thrown after the handler, so a missing range never produces a return value.
			throw new StopFurtherExecutionException(e);
		}
		/**
		* Populate the return value for this source.
		*/
		XsDecimal ret = null;
		BigDecimal value = null;
		value = returnedRange.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
 				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_WA_KR_Attention_1590_ES_EndValue_795()" ,  "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								   "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns normally, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
        if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}

	/** 
	 * Cached KPI Bean of the KPI Total Reject Requests in WV and whether it
	 * has to be refreshed from the KPI Access layer before its next use.
	 */
	private KpiBean 	K_Total_No_Of_Reject_Request_In_WVKpiBean = null;
	/**
	 * One bean is shared by the WV value, target and acceptable range accessors. The first of them
	 * to run refreshes it for all four, and later calls on this instance read the cached values
	 * without going back to the KPI Access layer.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = true;

	/** 
	 * Retrieve the KPI Bean associated with the KPI
	 * Total Reject Requests in WV by calling the refresh method
	 * of the KPI Access layer, and cache it.
	 * 
	 * If the KPI Access layer fails or returns no bean, exception handling
	 * occurs and execution is stopped.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_WV() throws OMRuntimeException{
		// A direct call replaces the cached bean but does not touch the needs-refresh flag. While
		// the flag is still true, the next accessor call refreshes again.
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_WV() ";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		try{
			// The cached bean is passed in and replaced by the result. On the first call it is
			// still null, so the KPI Access layer receives null. kpiAccess must be set before this
			// runs.
			K_Total_No_Of_Reject_Request_In_WVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_WVKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WV",
				                            "Total_No._of_Reject_Request_in_WV");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// The caught type is the spi KpiAccessException from the KPI Access layer. It is a
			// different class from the imported server-side KpiAccessException used for the null
			// cases below, so the two must not be merged.
			throw new StopFurtherExecutionException(e);
		}
		// A missing bean is treated the same as an access failure. Because this path always
		// throws, every accessor can dereference the cached WV bean without a null check once this
		// method returns.
		if(K_Total_No_Of_Reject_Request_In_WVKpiBean == null){
			final KPIExecutionInformation execInfo =
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WV", "Total_No._of_Reject_Request_in_WV");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Reject_Request_in_WV");
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");
	}

	/** 
	 * Gets the value of the KPI 
	 * Total Reject Requests in WV.
	 * 
	 * Refreshes the KPI Bean if needed and reads its KPI value.
	 * 
	 * @return the KPI value, or null if the value was null
	 * 		and the exception handling let execution continue.
	 * 	  
	 * @throws OMRuntimeException  
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WV() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV()";
		if (logger.isLoggable (WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Entry");
		if ( K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh ) {
			/** 
			 * Retrieve the KPI Bean of the KPI Total Reject Requests in WV
			 * from the KPI Access layer on first use.
			 */
			refreshK_Total_No_Of_Reject_Request_In_WV();
			K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
		}

		/**
		 * Populate the return value for this source.
		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference because refreshK_Total_No_Of_Reject_Request_In_WV either leaves a
		// non-null bean or throws.
		value = K_Total_No_Of_Reject_Request_In_WVKpiBean.getKpiValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_WV()" ,  "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WV", "Total_No._of_Reject_Request_in_WV");
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value goes to the value-specific handler. If it returns normally, null is
			// returned.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);
		return ret;
	}//End accessor

	/** 
	 * Gets the target value of the KPI 
	 * Total Reject Requests in WV.
	 * 
	 * Refreshes the KPI Bean if needed and reads its target value.
	 * 
	 * @return the target value, or null if the value was null
	 * 		and the exception handling let execution continue.
	 * 	  
	 * @throws OMRuntimeException  	  
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WV_Target_268() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV_Target_268()";
		if (logger.isLoggable (WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Entry");
		if ( K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh ) {
			/** 
			 * Retrieve the KPI Bean of the KPI Total Reject Requests in WV
			 * from the KPI Access layer on first use.
			 */
			refreshK_Total_No_Of_Reject_Request_In_WV();
			// Cleared only after a normal return, so a failed refresh leaves the flag set for a
			// retry.
			K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
		}

		/**
		 * Populate the return value for this source.
		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Total_No_Of_Reject_Request_In_WVKpiBean.getTarget();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_WV_Target_268()" ,  "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in WV", "Total_No._of_Reject_Request_in_WV");
			final KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target is reported through the target-specific handler. As with a null value,
			// execution continues with a null return if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:"+ret);	
		return ret;
	}//End accessor

	/** 
	 * Gets the start value of the "acceptable" KPI Range of the KPI
	 * Total Reject Requests in WV.
	 * 
	 * Refreshes the KPI Bean if needed, looks up the acceptable KPI Range Bean
	 * attached to it and reads its start value.
	 *
	 * If the range is not found, exception handling occurs and execution is stopped.
	 * 
	 * @return the start value of the KPI Range, or null if the value was null
	 * 			and the exception handling let execution continue.
	 * 	  
	 * @throws OMRuntimeException  
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_KS_StartValue_796() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_KS_StartValue_796()";
		if ( logger.isLoggable (WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Entry");
		if ( K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh ) {
			/** 
			 * Retrieve the KPI Bean of the KPI Total Reject Requests in WV
			 * from the KPI Access layer on first use.
			 */
			refreshK_Total_No_Of_Reject_Request_In_WV();
			K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
		}

		/**
		 *  Find the range with the matching id.
		 */
		KpiRangeBean returnedRange = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WVKpiBean.getKpiRangeBeans();
		// A null range list is handled the same way as a list without the acceptable range.
		if (kpiRangeBeans != null) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// The comparison is exact and the first match wins. Each range bean needs a
				// non-null id.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WV/acceptable") ) {
					returnedRange = currentKpiRangeBean;
					break;
				}
			}//end for
		}//end if

		/**
		 *  Raise exception if range was not found.
		 */
		if ( returnedRange == null ) {
			final KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WV", "Total_No._of_Reject_Request_in_WV");
			
			// The range details wrap the KPI details. The range name and id are both "acceptable".
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			
			final com.ibm.wbimonitor.server.common.exception.KpiAccessException e  =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		/**
		* Populate the return value for this source.
		*/
		XsDecimal ret = null;
		BigDecimal value = null;
		value = returnedRange.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
 				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_KS_StartValue_796()" ,  "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								   "Total Reject Requests in WV", "Total_No._of_Reject_Request_in_WV");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start value yields a null return if the handler lets execution continue.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
        if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}

	/** 
	 * Gets the end value of the "acceptable" KPI Range of the KPI
	 * Total Reject Requests in WV.
	 *
	 * Refreshes the KPI Bean if needed, looks up the acceptable KPI Range Bean
	 * attached to it and reads its end value.
	 *
	 * If the range is not found, exception handling occurs and execution is stopped.
	 * 
	 * @return the end value of the KPI Range, or null if the value was null
	 * 			and the exception handling let execution continue.
	 * 	  
	 * @throws OMRuntimeException  
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_ES_EndValue_796() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_ES_EndValue_796()";
		if (logger.isLoggable (WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Entry");
		if ( K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh ) {
			/** 
			 * Retrieve the KPI Bean of the KPI Total Reject Requests in WV
			 * from the KPI Access layer on first use.
			 */
			refreshK_Total_No_Of_Reject_Request_In_WV();
			K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
		}

		/**
		 *  Find the range with the matching id.
		 */
		KpiRangeBean returnedRange = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WVKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WV/acceptable") ) {
					returnedRange = currentKpiRangeBean;
					break;
				}
			}//end for
		}//end if

		/**
		 *  Raise exception if range was not found.
		 */
		if ( returnedRange == null ) {
			final KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WV", "Total_No._of_Reject_Request_in_WV");
			
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			
			final com.ibm.wbimonitor.server.common.exception.KpiAccessException e  =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			
			// Always thrown, whatever the handler did.
			throw new StopFurtherExecutionException(e);
		}
		/**
		* Populate the return value for this source.
		*/
		XsDecimal ret = null;
		BigDecimal value = null;
		value = returnedRange.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
 				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_WV_KR_Acceptable_1592_ES_EndValue_796()" ,  "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
								   "Total Reject Requests in WV", "Total_No._of_Reject_Request_in_WV");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end value yields a null return if the handler lets execution continue.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}
        if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}
}
