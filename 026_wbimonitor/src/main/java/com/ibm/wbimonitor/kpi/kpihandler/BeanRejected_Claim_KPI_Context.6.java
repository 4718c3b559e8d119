/*
 * Serves two KPIs' current value, target and range bounds as XsDecimal, loading each KpiBean
 * lazily through kpiAccess. Every getter checks its KPI's refresh flag, runs the matching refresh
 * method once, then clears the flag, so later getters reuse the cached bean. Range getters search
 * the bean's range list for one exact range id path. A missing bean or range is passed to
 * MCExceptionHandler and ends in StopFurtherExecutionException. A null value or bound is only
 * reported, and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context
		implements Rejected_Claim_KPI_Context {

	/**
	 * Holds the runtime class name. It is the source class in the FINER value logs, while entry
	 * and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName(); 
	
	/**
	 * Used as the source class in entry and exit traces, and passed to every MCExceptionHandler
	 * call as the logger name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:" ;
	
    /**
     * The second argument names a resource bundle, so the logger can resolve localized message
     * keys.
     */
    private static Logger logger = 
        Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
                 "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	
	/**
	 * A <code>KpiAccess</code> object to access KPI values.
	 */
	protected KpiAccess kpiAccess = null;
	
	
	/** 
	 * All the fields defining KPI's
	 */
	
	
		private KpiBean K_Percentage_Of_Rejected_ClaimsKpiBean=null;
		/**
		 * Starts true, so the first getter for this KPI loads the bean. It is set false only after
		 * a refresh returns normally. A refresh that throws leaves it true, so the next call
		 * retries.
		 */
		private Boolean K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh = true;
		
		/**
		 * Cached bean for the second KPI. It stays null until refreshK_Total_Rejected_Claims_In_TX
		 * has run, and every getter for that KPI reads it.
		 */
		private KpiBean K_Total_Rejected_Claims_In_TXKpiBean=null;
		/**
		 * Shared by all five getters for this KPI. Whichever getter runs first does the one
		 * refresh, and the others then read the cached bean.
		 */
		private Boolean K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = true;
		
		



	/**
	  * 
	  * Issue refresh once for the given KpiRefId
	  * @throws OMRuntimeException 
	  */
	public XsDecimal getK_Percentage_Of_Rejected_Claims_KR_High_ES_EndValue_45()
			throws OMRuntimeException {
		// The method name is passed to logp as the source method for trace output.
		final String METHOD = "getK_Percentage_Of_Rejected_Claims_KR_High_ES_EndValue_45()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh runs before the bean is read. Without it the field is still null on first use.
		if (K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh ) {
			refreshK_Percentage_Of_Rejected_Claims();
			K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// The list may be null. That case falls through to the same not-found handling as a list
		// with no matching id.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
		
		    // Scans in list order and stops at the first range whose id equals the full path
		    // exactly. A differently cased or shortened id does not match.
		    for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
		    	if (currentKpiRangeBean.getKpiRangeId()
		    		.equals("/ProcessClaim/Percentage_Of_Rejected_Claims/high")){
		        	kpiRangeBean = currentKpiRangeBean;
		        	break;
		    	}
		    }
		}
		// Reached when the list was null or no id matched. A range that the lookup does not find
		// is treated as fatal for this evaluation, unlike a null bound.
		if (kpiRangeBean == null) {
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
					                                  "Percentage Of Rejected Claims",
					                                  "Percentage_Of_Rejected_Claims");
			/** Create the Concept Execution Information */
			KPIRangeExecutionInformation execInfo =
		    	new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			// This exception type is the one imported from the server common package, not the spi
			// exception caught during refresh.
			KpiAccessException thrown = new KpiAccessException(
					"KPI Range Bean was null");
			// The handler gets range-level information naming the "high" range, so its report
			// identifies both the KPI and the range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), thrown, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown whatever the handler did, so control never reaches the value read with a null
			// range bean.
			throw new StopFurtherExecutionException(thrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the matched range. For example, a range of 20 to 50 yields 50
		// here.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}

			// Wraps the BigDecimal as the XsDecimal type that callers consume.
			ret = new XsDecimal(value);
			

		}
		else
		{
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
				                                      "Percentage Of Rejected Claims", 
				                                      "Percentage_Of_Rejected_Claims");
			// A null bound is not fatal. It is reported through a separate handler method, ret
			// stays null, and the method returns normally.
			KpiAccessException thrown = new KpiAccessException("KPI range value was null");
			// handle the null kpi value; just log it
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), thrown, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// jump to exit
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		// Returns the wrapped end value, or null when the range had no end value.
		return ret;

	}	/**
	 * 
	 * Issue refresh once for the given KpiRefId
	 * @throws OMRuntimeException 
	 */
	public void refreshK_Total_Rejected_Claims_In_TX() throws OMRuntimeException{
		final String METHOD = "refreshK_Total_Rejected_Claims_In_TX() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			
			// Passes the current cached bean, which is null on first use, and replaces the cache
			// with the result.
			K_Total_Rejected_Claims_In_TXKpiBean = this.kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_TXKpiBean);
		}

		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
					/** Create the Context Execution Information */
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
							                                  getKPIContextDefinitionExecutionInformation(), 
							                                  "Total_Rejected_Claims_In_TX",
							                                  "Total_Rejected_Claims_In_TX");

					// The spi exception is handed to the handler unchanged.
					com.ibm.wbimonitor.kpi.spi.KpiAccessException thrown = e;
					MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), thrown, kpiExecInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);

					// Wrapping stops the current evaluation. Because the caller clears the flag
					// only after this method returns, a failed load is retried on the next getter
					// call.
					throw new StopFurtherExecutionException(thrown);		
		}
		// A null result from kpiAccess is treated like an access failure. Otherwise every getter
		// would dereference a null bean.
		if (K_Total_Rejected_Claims_In_TXKpiBean == null) {
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
					                                  "Total_Rejected_Claims_In_TX",
					                                  "Total_Rejected_Claims_In_TX");
			KpiAccessException thrown = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), thrown, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(thrown);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_TX");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		
		return ;
	
	}
	
	
	/**
	 * 
	 * Issue refresh once for the given KpiRefId
	 * @throws OMRuntimeException 
	 */
	
	public XsDecimal getK_Total_Rejected_Claims_In_TX() throws OMRuntimeException{
		final String METHOD = "getK_Total_Rejected_Claims_In_TX()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Same once-only refresh as the other getters for this KPI, so calling several of them
		// costs one load.
		if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh ) {
			refreshK_Total_Rejected_Claims_In_TX();
			K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A refresh that returns normally leaves a non-null bean, so this dereference follows the
		// refresh check.
		value = K_Total_Rejected_Claims_In_TXKpiBean.getKpiValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}

			ret = new XsDecimal(value);
			

		}
		else
		{
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
				                                      "Total_Rejected_Claims_In_TX", 
				                                      "Total_Rejected_Claims_In_TX");
			// The message and handler method differ from the target and range cases, so the report
			// shows which kind of value was missing.
			KpiAccessException thrown = new KpiAccessException("KPI value was null");
			// handle the null kpi value; just log it
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(), thrown, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// jump to exit
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		return ret;
	}

	/**
	 * Access the target value from the KPI Bean if it needs an update the bean
	 * will be refreshed first.
	 * 
	 * 
	 * @return the target value 
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_Target_32()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_TX_Target_32()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_TX();
			K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// For example, a bean whose target is 10 and value is 7 yields 10 here.
		value = K_Total_Rejected_Claims_In_TXKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_TX",
					"Total_Rejected_Claims_In_TX");
			// A missing target is reported only. The method returns null, and the calling code
			// must accept a null XsDecimal.
			KpiAccessException thrown = new KpiAccessException("KPI target value was null");
			// handle the null kpi value; just log it
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					this.getConfig(), thrown, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// jump to exit
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	
	
	/**
	 * Returns the lower bound of the "acceptable" range of the second KPI. It uses the same lookup
	 * and failure rules as the other range getters.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Acceptable_KS_StartValue_46()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_TX_KR_Acceptable_KS_StartValue_46()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_TX();
			K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;
		}
		
		// Read from the cached bean, so the start and end getters for one range see the same list
		// after the one refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
		
		    // For example, a list holding ".../warning" then ".../acceptable" skips the first
		    // entry and matches the second.
		    for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
		    	if (currentKpiRangeBean.getKpiRangeId()
		    		.equals("/ProcessClaim/Total_Rejected_Claims_In_TX/acceptable")){
		        	kpiRangeBean = currentKpiRangeBean;
		        	break;
		    	}
		    }
		}
		// The range information names "acceptable", so a failure report points at this range
		// rather than the KPI as a whole.
		if (kpiRangeBean == null) {
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
					                                  "Total_Rejected_Claims_In_TX",
					                                  "Total_Rejected_Claims_In_TX");
			/** Create the Concept Execution Information */
			KPIRangeExecutionInformation execInfo =
		    	new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException thrown = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), thrown, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Stops evaluation before the null range bean could be read.
			throw new StopFurtherExecutionException(thrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the matched range. For a range of 0 to 5 this yields 0.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}

			ret = new XsDecimal(value);
			

		}
		else
		{
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
				                                      "Total_Rejected_Claims_In_TX", 
				                                      "Total_Rejected_Claims_In_TX");
			// The same handler method as a null end value, so start and end gaps are reported
			// alike.
			KpiAccessException thrown = new KpiAccessException("KPI range value was null");
			// handle the null kpi value; just log it
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), thrown, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// jump to exit
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		// Returns the wrapped start value, or null when the range had no start value.
		return ret;

	}

	





	/**
	  * 
	  * Issue refresh once for the given KpiRefId
	  * @throws OMRuntimeException 
	  */
	
	
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Acceptable_ES_EndValue_46()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_TX_KR_Acceptable_ES_EndValue_46()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_TX();
			K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;
		}
		
		// The refresh flag is shared with the start-value getter, so whichever of them runs second
		// reuses the bean loaded by the first.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
		
		    // First match wins, so if the list held two entries with this id, only the earlier one
		    // would be used.
		    for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
		    	if (currentKpiRangeBean.getKpiRangeId()
		    		.equals("/ProcessClaim/Total_Rejected_Claims_In_TX/acceptable")){
		        	kpiRangeBean = currentKpiRangeBean;
		        	break;
		    	}
		    }
		}
		if (kpiRangeBean == null) {
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
					                                  "Total_Rejected_Claims_In_TX",
					                                  "Total_Rejected_Claims_In_TX");
			/** Create the Concept Execution Information */
			KPIRangeExecutionInformation execInfo =
		    	new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException thrown = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), thrown, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// The exception is built and thrown the same way as in the other range getters, so the
			// calling code handles all range failures alike.
			throw new StopFurtherExecutionException(thrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// For a range of 0 to 5 this yields 5. A null end value is reported and returned as null.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}

			ret = new XsDecimal(value);
			

		}
		else
		{
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
				                                      "Total_Rejected_Claims_In_TX", 
				                                      "Total_Rejected_Claims_In_TX");
			KpiAccessException thrown = new KpiAccessException("KPI range value was null");
			// handle the null kpi value; just log it
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), thrown, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// jump to exit
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		// Returns null when the end value was missing and the handler only logged it.
		return ret;

	}





	/**
	  * 
	  * Issue refresh once for the given KpiRefId
	  * @throws OMRuntimeException 
	  */
	
	
	public XsDecimal getK_Total_Rejected_Claims_In_TX_KR_Warning_KS_StartValue_47()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_TX_KR_Warning_KS_StartValue_47()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_TX();
			K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
		
		    // Only the id ending in "/warning" matches. An "acceptable" entry earlier in the list
		    // is skipped.
		    for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
		    	if (currentKpiRangeBean.getKpiRangeId()
		    		.equals("/ProcessClaim/Total_Rejected_Claims_In_TX/warning")){
		        	kpiRangeBean = currentKpiRangeBean;
		        	break;
		    	}
		    }
		}
		// The range information names "warning" for the report. Evaluation then stops with
		// StopFurtherExecutionException.
		if (kpiRangeBean == null) {
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
					                                  "Total_Rejected_Claims_In_TX",
					                                  "Total_Rejected_Claims_In_TX");
			/** Create the Concept Execution Information */
			KPIRangeExecutionInformation execInfo =
		    	new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException thrown = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), thrown, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(thrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// For a warning range of 5 to 10 this yields 5.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}

			ret = new XsDecimal(value);
			

		}
		else
		{
			/** Create the Context Execution Information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                                  getKPIContextDefinitionExecutionInformation(), 
				                                      "Total_Rejected_Claims_In_TX", 
				                                      "Total_Rejected_Claims_In_TX");
			// Reported only. ret stays null and reaches the return below.
			KpiAccessException thrown = new KpiAccessException("KPI range value was null");
			// handle the null kpi value; just log it
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), thrown, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// jump to exit
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		// Returns the wrapped start value, or null when the warning range had no start value.
		return ret;

	}


	
}
