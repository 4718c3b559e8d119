/*
 * Supplies the numeric bounds of the acceptable, warning and attention ranges of one
 * average-elapsed-duration KPI as XsDuration values. Every getter follows the same path: it loads
 * the shared KpiBean once through the inherited refresh call, scans that bean's range list for one
 * fixed range id, and then reads either the start or the end value. A missing range is passed to
 * MCExceptionHandler and execution is stopped with StopFurtherExecutionException. A range whose
 * value is null is passed to the handler as well, but the getter then returns null. The config,
 * current event and context execution information used for error reporting all come from the base
 * class.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean per instance, and every range getter below reads through that cache
 * rather than reloading the bean on each call.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context	{
	
	/**
	 * Resolved from the runtime class, so a subclass would log under its own name; it is used as
	 * the source-class argument only for the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source class for entry and exit tracing and handed to MCExceptionHandler, so
	 * handler log records carry the same name as the trace records.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * that localizes the logger's message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
		/**
		 * Read by every getter right after the refresh step, so the refresh is the point where it
		 * must become non-null before getKpiRangeBeans is called on it.
		 */
		private KpiBean K_Average_Elapsed_Duration_Of_TransactionKpiBean = null; // will get initialized on first read of a field from this KpiBean.
	/**
	 * Private and only ever set to false in this class, so the bean is loaded at most once per
	 * instance and reused by all five getters afterwards; it is auto-unboxed in each if test.
	 */
	private Boolean K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = Boolean.valueOf(true); // initialize flag to go read the K_Average_Elapsed_Duration_Of_TransactionKpiBean class on first read of any field from that KpiBean.














	// ====================================START of functions for processing ranges
	// ----------------------------------START of K_Average_Elapsed_Duration_Of_Transaction range K_Average_Elapsed_Duration_Of_Transaction.KR.acceptable
	
		public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_KS_StartValue_525() throws OMRuntimeException{
	  	// Returns the lower bound of the acceptable range, converted from the BigDecimal stored on
	  	// the range bean.
	  	final String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_KS_StartValue_525()";
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_KS_StartValue_525()", "Entry");
		}
		
			// The flag is cleared only after the refresh returns normally, so a refresh that
			// throws leaves it set and the next getter call tries again.
			if(K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh){
			refreshK_Average_Elapsed_Duration_Of_Transaction();
			K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;
		}
		// A null list is handled the same way as a list with no matching id: kpiRangeBean stays
		// null and the failure branch runs.
		List<KpiRangeBean> kpiRangeBeans = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null ){
			// Find the KpiRangeBean with the right ID
			for (Iterator<KpiRangeBean> kpiRangeBeansIt = kpiRangeBeans.iterator(); kpiRangeBeansIt.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeansIt.next();
				// The comparison is exact and case sensitive, and the loop breaks on the first
				// hit, so if two beans share this id the earlier one in list order is used.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Average_Elapsed_Duration_of_transaction/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
	
		// The range-level execution info built here carries both the KPI label and name and the
		// range label and name, which lets the handler report exactly which range was not found.
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
					    "Average_Elapsed_Duration_of_transaction");		// Name for the KPI
			
			KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(
				kpiExecInfo,
				"acceptable", 					// Label to use for range 
				"acceptable"); 	// Internal name of range
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				t, 
				execInfo, 
				null,   // no override info
				getCurrentEvent(), 
				logger,
				LOGGER_NAME);
			
			// Thrown after the handler returns, so the method never finishes normally when the
			// range is absent and callers get no null result for this case.
			throw new StopFurtherExecutionException(t);
		}

		
			BigDecimal value = null;
			XsDuration ret = (XsDuration) null;
			// Only the start value is read here; the end-value getter for the same range differs
			// only in calling getEndValue.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_KS_StartValue_525()",
							"KPI Value received from KPI Bean=" +value);
				}
				// longValue drops any fractional part and keeps only the low 64 bits of a larger
				// value, so a stored 1500.9 becomes 1500 before it is wrapped.
				ret = new XsDuration(value.longValue());			
			} else {
				// Unlike the missing-range branch, this one reports only KPI-level info without
				// the range name and does not throw, so if the handler returns, ret stays null and
				// null is returned.
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
							"Average_Elapsed_Duration_of_transaction");		// Name for the KPI
				
			 	KpiAccessException t = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					t, 
					execInfo, 
					null,   // no override info
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			}
		
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_KS_StartValue_525()", "Exit:" +ret);
		}
	 	return ret;
	}
	
		public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_ES_EndValue_525() throws OMRuntimeException{
	  	// Returns the upper bound of the acceptable range; it repeats the lookup of the
	  	// start-value getter and differs only in reading getEndValue.
	  	final String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_ES_EndValue_525()";
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_ES_EndValue_525()", "Entry");
		}
		
			// Shares the same flag as the other getters, so whichever getter runs first performs
			// the single load for all of them.
			if(K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh){
			refreshK_Average_Elapsed_Duration_Of_Transaction();
			K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null ){
			// Find the KpiRangeBean with the right ID
			for (Iterator<KpiRangeBean> kpiRangeBeansIt = kpiRangeBeans.iterator(); kpiRangeBeansIt.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeansIt.next();
				// Same id as the acceptable start getter, so both bounds come from the same range
				// bean when the list holds one match.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Average_Elapsed_Duration_of_transaction/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
	
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
					    "Average_Elapsed_Duration_of_transaction");		// Name for the KPI
			
			KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(
				kpiExecInfo,
				"acceptable", 					// Label to use for range 
				"acceptable"); 	// Internal name of range
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				t, 
				execInfo, 
				null,   // no override info
				getCurrentEvent(), 
				logger,
				LOGGER_NAME);
			
			// Execution stops here just as in the start-value getter; the handler call above is
			// the only reporting step before the throw.
			throw new StopFurtherExecutionException(t);
		}

		
			BigDecimal value = null;
			XsDuration ret = (XsDuration) null;
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_ES_EndValue_525()",
							"KPI Value received from KPI Bean=" +value);
				}
				// Converted the same way as the start value, so a fractional end value such as
				// 3000.5 is truncated to 3000.
				ret = new XsDuration(value.longValue());			
			} else {
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
							"Average_Elapsed_Duration_of_transaction");		// Name for the KPI
				
			 	// A null end value is reported but not thrown, so the caller receives null for the
			 	// upper bound and must handle that case.
			 	KpiAccessException t = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					t, 
					execInfo, 
					null,   // no override info
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			}
		
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_ES_EndValue_525()", "Exit:" +ret);
		}
	 	return ret;
	}
	
	// ----------------------------------END  of K_Average_Elapsed_Duration_Of_Transaction range K_Average_Elapsed_Duration_Of_Transaction.KR.acceptable
	// ----------------------------------START of K_Average_Elapsed_Duration_Of_Transaction range K_Average_Elapsed_Duration_Of_Transaction.KR.warning
	
		public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_KS_StartValue_526() throws OMRuntimeException{
	  	// Returns the lower bound of the warning range, found by the warning range id in the same
	  	// cached bean.
	  	final String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_KS_StartValue_526()";
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_KS_StartValue_526()", "Entry");
		}
		
			// Reuses the bean already loaded by any earlier getter; the refresh runs here only if
			// no getter has completed a load yet.
			if(K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh){
			refreshK_Average_Elapsed_Duration_Of_Transaction();
			K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null ){
			// Find the KpiRangeBean with the right ID
			for (Iterator<KpiRangeBean> kpiRangeBeansIt = kpiRangeBeans.iterator(); kpiRangeBeansIt.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeansIt.next();
				// Only the last path segment differs from the acceptable id; a typo here would
				// send every call into the missing-range branch.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Average_Elapsed_Duration_of_transaction/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
	
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
					    "Average_Elapsed_Duration_of_transaction");		// Name for the KPI
			
			KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(
				kpiExecInfo,
				"warning", 					// Label to use for range 
				"warning"); 	// Internal name of range
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				t, 
				execInfo, 
				null,   // no override info
				getCurrentEvent(), 
				logger,
				LOGGER_NAME);
			
			// The exception wraps the same KpiAccessException that was handed to the handler, so
			// the cause seen upstream matches the logged one.
			throw new StopFurtherExecutionException(t);
		}

		
			BigDecimal value = null;
			XsDuration ret = (XsDuration) null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_KS_StartValue_526()",
							"KPI Value received from KPI Bean=" +value);
				}
				// Stored as a whole number via longValue before wrapping, so any fraction in the
				// warning start value is lost.
				ret = new XsDuration(value.longValue());			
			} else {
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
							"Average_Elapsed_Duration_of_transaction");		// Name for the KPI
				
			 	// The exception object is created only to pass to the handler; it is not thrown on
			 	// this path.
			 	KpiAccessException t = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					t, 
					execInfo, 
					null,   // no override info
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			}
		
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_KS_StartValue_526()", "Exit:" +ret);
		}
	 	return ret;
	}
	
		public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_ES_EndValue_526() throws OMRuntimeException{
	  	// Returns the upper bound of the warning range and mirrors the warning start getter except
	  	// for reading getEndValue.
	  	final String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_ES_EndValue_526()";
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_ES_EndValue_526()", "Entry");
		}
		
			if(K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh){
			refreshK_Average_Elapsed_Duration_Of_Transaction();
			K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null ){
			// Find the KpiRangeBean with the right ID
			for (Iterator<KpiRangeBean> kpiRangeBeansIt = kpiRangeBeans.iterator(); kpiRangeBeansIt.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeansIt.next();
				// First match wins, so the end value always comes from the same bean the warning
				// start getter picked for an unchanged list.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Average_Elapsed_Duration_of_transaction/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
	
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
					    "Average_Elapsed_Duration_of_transaction");		// Name for the KPI
			
			KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(
				kpiExecInfo,
				"warning", 					// Label to use for range 
				"warning"); 	// Internal name of range
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				t, 
				execInfo, 
				null,   // no override info
				getCurrentEvent(), 
				logger,
				LOGGER_NAME);
			
			throw new StopFurtherExecutionException(t);
		}

		
			BigDecimal value = null;
			XsDuration ret = (XsDuration) null;
			// Read from the matched bean only after the null check above, so kpiRangeBean is never
			// null at this point.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_ES_EndValue_526()",
							"KPI Value received from KPI Bean=" +value);
				}
				ret = new XsDuration(value.longValue());			
			} else {
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
							"Average_Elapsed_Duration_of_transaction");		// Name for the KPI
				
			 	KpiAccessException t = new KpiAccessException("KPI range value was null");
				// If the handler returns, null flows to the exit trace below and is logged as
				// Exit:null before it is returned.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					t, 
					execInfo, 
					null,   // no override info
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			}
		
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_ES_EndValue_526()", "Exit:" +ret);
		}
	 	return ret;
	}
	
	// ----------------------------------END  of K_Average_Elapsed_Duration_Of_Transaction range K_Average_Elapsed_Duration_Of_Transaction.KR.warning
	// ----------------------------------START of K_Average_Elapsed_Duration_Of_Transaction range K_Average_Elapsed_Duration_Of_Transaction.KR.attention
	
		public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_KS_StartValue_527() throws OMRuntimeException{
	  	// Returns the lower bound of the attention range; the lookup, conversion and error
	  	// handling match the other getters.
	  	final String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_KS_StartValue_527()";
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_KS_StartValue_527()", "Entry");
		}
		
			if(K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh){
			refreshK_Average_Elapsed_Duration_Of_Transaction();
			K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if( kpiRangeBeans != null ){
			// Find the KpiRangeBean with the right ID
			for (Iterator<KpiRangeBean> kpiRangeBeansIt = kpiRangeBeans.iterator(); kpiRangeBeansIt.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeansIt.next();
				// The attention id is the third range searched for in the same list; each getter
				// scans the list from the start, so its cost grows with the number of ranges.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Average_Elapsed_Duration_of_transaction/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
	
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
					    "Average_Elapsed_Duration_of_transaction");		// Name for the KPI
			
			KPIRangeExecutionInformation execInfo =
			new KPIRangeExecutionInformation(
				kpiExecInfo,
				"attention", 					// Label to use for range 
				"attention"); 	// Internal name of range
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				t, 
				execInfo, 
				null,   // no override info
				getCurrentEvent(), 
				logger,
				LOGGER_NAME);
			
			// Range label and name are both attention in the info passed to the handler before
			// this throw.
			throw new StopFurtherExecutionException(t);
		}

		
			BigDecimal value = null;
			XsDuration ret = (XsDuration) null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_KS_StartValue_527()",
							"KPI Value received from KPI Bean=" +value);
				}
				// A value of 0 is not null, so it takes this branch and becomes a zero duration
				// rather than triggering the null handler.
				ret = new XsDuration(value.longValue());			
			} else {
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Average Elapsed Time of Benefits and Eligibility Transaction", 					// label for the KPI
							"Average_Elapsed_Duration_of_transaction");		// Name for the KPI
				
			 	// Reported through the value-null handler with KPI-level info only, matching the
			 	// other getters' null-value path.
			 	KpiAccessException t = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					t, 
					execInfo, 
					null,   // no override info
					getCurrentEvent(), 
					logger,
					LOGGER_NAME);

			}
		
		if( logger.isLoggable(WsLevel.FINEST) ){
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_KS_StartValue_527()", "Exit:" +ret);
		}
	 	// Either the converted duration or null, the latter only when the stored start value was
	 	// null and the handler returned.
	 	return ret;
	}
	
	// ----------------------------------END  of K_Average_Elapsed_Duration_Of_Transaction range K_Average_Elapsed_Duration_Of_Transaction.KR.attention
	// ====================================END  of functions for processing ranges
	

}
