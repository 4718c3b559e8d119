/*
 * Supplies the current values, target and range bounds of two KPIs to model logic as XsDecimal
 * values, fetching each KPI's data once per instance through kpiAccess and then reusing it. Each
 * getter first checks its KPI's needs-refresh flag, refreshes the cached KpiBean if set, then
 * reads either a value from the bean or a bound from one of its KpiRangeBeans matched by range id.
 * The getters share the cached beans and flags, so the first getter called for a KPI pays for the
 * refresh and later ones read the same snapshot. Failures are passed to MCExceptionHandler with
 * the KPI's display name and id; a failed refresh or a missing range also throws
 * StopFurtherExecutionException, while a null value only goes to the handler.
 */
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
 * Execution information, configuration and the current event used in failure reports come from the
 * base class through getKPIContextDefinitionExecutionInformation, getConfig and getCurrentEvent.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Resolves to the runtime class name, so a subclass logs under its own name; it is used as the
	 * source class of FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Ends with a colon, unlike the logger's own name, and is passed both as the source class of
	 * entry and exit trace lines and to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	
	/**
	 * Shared by all instances; the second argument names the resource bundle that supplies
	 * localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", 
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before the first getter runs, because each refresh calls
	 * refreshKpiValueTargetRanges on it.
	 */
	protected KpiAccess kpiAccess = null;
    
   // To hold refreshed KPI Bean for KPI K_Total_No_Of_Reject_Request_In_ME
   private KpiBean K_Total_No_Of_Reject_Request_In_MEKpiBean = null;
   /**
    * Boxed Boolean, unboxed in each if test; it starts true so the first getter for this KPI on an
    * instance triggers a refresh.
    */
   private Boolean K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = true;
   
   // To hold refreshed KPI Bean for KPI K_Total_No_Of_Reject_Request_In_MD
   private KpiBean K_Total_No_Of_Reject_Request_In_MDKpiBean = null;
   /**
    * Shared by all four MD getters, so whichever runs first refreshes the bean and the rest read
    * the same cached values and ranges.
    */
   private Boolean K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = true;
   
   
	/**
    * Method getK_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_ES_EndValue_876
    * 
    */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_ES_EndValue_876() throws OMRuntimeException {
    	
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_ME_KR_Attention_1752_ES_EndValue_876()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
 
    	// Refresh KPI bean if necessary
    	if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) { 
    		// The flag is cleared only after refresh returns; if refresh throws, the flag stays
    		// true and the next call on this instance tries again.
    		this.refreshK_Total_No_Of_Reject_Request_In_ME();
    		K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;
    	}
    	
    	// Get KpiRangeBeans list from KpiBean
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MEKpiBean.getKpiRangeBeans();
    	
    	// Get KpiRangeBean for Range 
    	KpiRangeBean kpiRangeBean = null;
    	// A null list and a list with no matching id both leave kpiRangeBean null and end in the
    	// failure branch below.
    	if (kpiRangeBeans != null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next(); 
    			// The first range whose id equals this full path wins; later ranges with the same
    			// id are ignored. For example, with ranges ending in /acceptable and /attention,
    			// the loop skips the first and stops at the second.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ME/attention")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Both the KPI and the range are described in the report; the range's id and display name
    	// are both passed as "attention".
    	if (kpiRangeBean == null) { 
    		// If no KPI Range Bean was found throw exception
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so a caller never gets a null for a missing range.
			throw new StopFurtherExecutionException(e);
    	}
    	
    	// Declare return value - initialize to null 
    	XsDecimal ret = null;
    	
    	// Get KPI Range endValue from KpiRangeBean and check if null 
    	BigDecimal value = null;
    	// An end value of null is allowed by the bean and is handled below rather than by an
    	// exception.
    	value = kpiRangeBean.getEndValue();
    	if (value != null) {
    		// If the KPI Bean value is not null
    		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    				
			// Wraps the BigDecimal for the model's expression types; a value of 5 is returned as
			// an XsDecimal holding 5.
			ret = new XsDecimal(value);
    	} else {
    		// If the KPI Bean value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No exception is thrown here, so if the handler returns normally ret stays null and
			// the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		// Either the wrapped end value, or null when the end value was null and the handler
		// returned.
		return ret;
    }
	
	/**
		 * Method refreshK_Total_No_Of_Reject_Request_In_MD
		 * 
		 */
		public void refreshK_Total_No_Of_Reject_Request_In_MD() throws OMRuntimeException {
			
			// The trailing space makes this method string differ from the getters' ones in trace
			// output.
			final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_MD() ";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
	
			// Refresh the KPI bean
			try {
				// Passes the cached bean, which is null on the first call, and replaces the cache
				// with whatever kpiAccess returns, so the refreshed bean carries the value, target
				// and ranges read by the getters.
				K_Total_No_Of_Reject_Request_In_MDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_MDKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// The catch names the service-interface exception by its full name because the
				// simple name KpiAccessException refers to the imported server exception used
				// elsewhere in this class.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				// Wraps the original service exception so its cause is kept for callers above.
				throw new StopFurtherExecutionException(e);
			}
			// Check KPI bean for null
			if (K_Total_No_Of_Reject_Request_In_MDKpiBean == null) {
				// A refresh that returns null without throwing is reported through the same
				// refresh-failure handler as a thrown access error, with a new exception standing
				// in as the cause.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				// Stops execution here so the getters never dereference a null cached bean after
				// refresh.
				throw new StopFurtherExecutionException(e);
			}
			// Logs the KPI's full path rather than the bean itself, so the message shows which KPI
			// was refreshed but not its values.
			if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Reject_Request_in_MD");
			}
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
	
		/**
		 * Method getK_Total_No_Of_Reject_Request_In_MD
		 * 
		 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_MD() throws OMRuntimeException {
			
			final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD()";
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
	
			// Refresh KPI bean if necessary
			if (K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh) { 
				// Refreshes at most once per instance across the MD getters, so value, target and
				// range bounds come from one snapshot.
				this.refreshK_Total_No_Of_Reject_Request_In_MD();
				K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = false;
			}
			
			// Declare return value - initialize to null 
			XsDecimal ret = null;
			
			// Get KPI Value from KpiBean and check if null
			BigDecimal value = null;
			// Reads the KPI's current value, not a range bound; unlike the range getters, no range
			// lookup is needed.
			value = K_Total_No_Of_Reject_Request_In_MDKpiBean.getKpiValue();
			if (value != null) {
				// If the KPI Bean value is not null
				if (logger.isLoggable(WsLevel.FINER)) { 
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
					
				ret = new XsDecimal(value);
			} else {
				// If the KPI Bean value is null
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// Uses the value-null handler, distinct from the range-value and target-value
				// handlers, so reports say which field was missing; no exception follows.
				MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
	
			// Returns null when the KPI value was null and the handler returned.
			return ret;
		}
	
		/**
		 * Method getK_Total_No_Of_Reject_Request_In_MD_Target_295
		 * 
		 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_Target_295() throws OMRuntimeException {
				
			final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD_Target_295()";
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			// Refresh KPI bean if necessary
			if (K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh) { 
				// Shares the MD flag with the value getter; if
				// getK_Total_No_Of_Reject_Request_In_MD ran first, no refresh happens here.
				this.refreshK_Total_No_Of_Reject_Request_In_MD();
				K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = false;
			}
	    	
			// Declare return value - initialize to null 
			XsDecimal ret = null;
			
			// Get KPI Target from KpiBean and check if null
			BigDecimal value = null;
			// The target comes from the same refreshed bean as the value, so both reflect one
			// refreshKpiValueTargetRanges call.
			value = K_Total_No_Of_Reject_Request_In_MDKpiBean.getTarget();
			if (value != null) {
				// If the KPI Bean value is not null
				if (logger.isLoggable(WsLevel.FINER)) { 
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
					
				ret = new XsDecimal(value);
			} else {
				// If the KPI Bean value is null
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
				KpiAccessException e = new KpiAccessException("KPI target value was null");
				// Reported through the target-specific handler; if it returns, ret stays null and
				// null is returned.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
	
			return ret;
		}
		
	/**
    * Method getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_KS_StartValue_877
    * 
    */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_KS_StartValue_877() throws OMRuntimeException {
    	
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_KS_StartValue_877()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
 
    	// Refresh KPI bean if necessary
    	if (K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh) { 
    		// Same shared-flag check as the other MD getters; the acceptable start and end getters
    		// can each trigger the refresh, depending on which runs first.
    		this.refreshK_Total_No_Of_Reject_Request_In_MD();
    		K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = false;
    	}
    	
    	// Get KpiRangeBeans list from KpiBean
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MDKpiBean.getKpiRangeBeans();
    	
    	// Get KpiRangeBean for Range 
    	KpiRangeBean kpiRangeBean = null;
    	// A null range list is treated like an empty one: the loop is skipped and the
    	// missing-range branch reports the failure.
    	if (kpiRangeBeans != null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next(); 
    			// Looks up the range whose id ends in /acceptable; the end-value getter below
    			// searches for the same id, so both bounds come from the same range bean.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MD/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if (kpiRangeBean == null) { 
    		// If no KPI Range Bean was found throw exception
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// The range id and display name in the report are both "acceptable", matching the path
			// segment searched for.
			throw new StopFurtherExecutionException(e);
    	}
    	
    	// Declare return value - initialize to null 
    	XsDecimal ret = null;
    	
    	// Get KPI Range startValue from KpiRangeBean and check if null 
    	BigDecimal value = null;
    	// Reads the lower bound of the range; a range with start 0 and end 10 gives 0 here and 10
    	// from the matching end-value getter.
    	value = kpiRangeBean.getStartValue();
    	if (value != null) {
    		// If the KPI Bean value is not null
    		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    				
			ret = new XsDecimal(value);
    	} else {
    		// If the KPI Bean value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The same range-value handler is used for start and end bounds, so the report names
			// the KPI and message but not which bound was null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
    }
	
	/**
    * Method getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_ES_EndValue_877
    * 
    */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_ES_EndValue_877() throws OMRuntimeException {
    	
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD_KR_Acceptable_1754_ES_EndValue_877()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
 
    	// Refresh KPI bean if necessary
    	if (K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh) { 
    		// Shares the MD refresh flag, so this end-value read sees the same range list as the
    		// start-value getter above.
    		this.refreshK_Total_No_Of_Reject_Request_In_MD();
    		K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = false;
    	}
    	
    	// Get KpiRangeBeans list from KpiBean
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MDKpiBean.getKpiRangeBeans();
    	
    	// Get KpiRangeBean for Range 
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next(); 
    			// Same id as the start-value getter; a second range with this id would never be
    			// reached because the loop breaks on the first match.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MD/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Reached when the list is null, empty, or holds no range with the /acceptable id;
    	// execution stops after the report.
    	if (kpiRangeBean == null) { 
    		// If no KPI Range Bean was found throw exception
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	
    	// Declare return value - initialize to null 
    	XsDecimal ret = null;
    	
    	// Get KPI Range endValue from KpiRangeBean and check if null 
    	BigDecimal value = null;
    	// Reads the upper bound of the same acceptable range whose start the previous getter
    	// returns.
    	value = kpiRangeBean.getEndValue();
    	if (value != null) {
    		// If the KPI Bean value is not null
    		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    				
			ret = new XsDecimal(value);
    	} else {
    		// If the KPI Bean value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
    }
	
	/**
    * Method getK_Total_No_Of_Reject_Request_In_MD_KR_Warning_1756_KS_StartValue_878
    * 
    */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MD_KR_Warning_1756_KS_StartValue_878() throws OMRuntimeException {
    	
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_MD_KR_Warning_1756_KS_StartValue_878()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
 
    	// Refresh KPI bean if necessary
    	if (K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh) { 
    		// Shares the MD refresh flag, so this read uses the same cached bean as the other MD
    		// getters.
    		this.refreshK_Total_No_Of_Reject_Request_In_MD();
    		K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = false;
    	}
    	
    	// Get KpiRangeBeans list from KpiBean
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MDKpiBean.getKpiRangeBeans();
    	
    	// Get KpiRangeBean for Range 
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next(); 
    			// Matches the range whose id ends in /warning; with ranges ending in /acceptable
    			// and /warning, the first is skipped and the second is used.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MD/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if (kpiRangeBean == null) { 
    		// If no KPI Range Bean was found throw exception
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// The report labels the missing range "warning" before execution stops.
			throw new StopFurtherExecutionException(e);
    	}
    	
    	// Declare return value - initialize to null 
    	XsDecimal ret = null;
    	
    	// Get KPI Range startValue from KpiRangeBean and check if null 
    	BigDecimal value = null;
    	// Returns the warning range's lower bound, for example 10 when the range spans 10 to 20.
    	value = kpiRangeBean.getStartValue();
    	if (value != null) {
    		// If the KPI Bean value is not null
    		if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
    				
			ret = new XsDecimal(value);
    	} else {
    		// If the KPI Bean value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MD", "Total_No._of_Reject_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No exception follows, so a null start value returns null when the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) { 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		// Either the wrapped warning start value or null, never a value from another range.
		return ret;
    }

}
