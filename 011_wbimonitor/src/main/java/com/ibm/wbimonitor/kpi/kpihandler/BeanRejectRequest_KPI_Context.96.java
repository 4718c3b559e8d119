/*
 * Serves two KPIs, one for WV and one for WY, as XsDecimal values. It reads the WV KPI's warning
 * and attention range bounds and the WY KPI's current value and target. Each KPI has its own
 * KpiBean cache and needs-refresh flag. Every getter first refreshes its bean if the flag is set,
 * clears the flag, then reads one field from the cached bean. Failures are reported to
 * MCExceptionHandler with a KPIExecutionInformation naming the KPI. A missing bean or range also
 * throws StopFurtherExecutionException, while a null value is only reported and the getter then
 * returns null if the handler returns.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Per-instance KPI context whose getters share the two cached beans below, so the cost of a
 * refresh is paid once per bean rather than once per getter call.
 */
public class BeanRejectRequest_KPI_Context
extends BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs its FINER value messages under the
	 * subclass name rather than this one.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();
	/**
	 * Used as the source class for entry and exit tracing and passed to every handler call; it
	 * differs from the logger's own name only by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so one logger and its message bundle are shared by all instances of this context.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before any WY getter runs, because the WY refresh calls it; nothing in this
	 * class assigns it.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached WV bean that the four range getters read; each of them relies on the refresh call
	 * having set it before they dereference it.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_WVKpiBean = null;
	/**
	 * Starts true so the first WV getter triggers a refresh; this class only ever sets it to
	 * false, and does so only after a refresh returns normally.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = true;
	/**
	 * Cached WY bean, replaced by whatever kpiAccess returns on refresh and read by the value and
	 * target getters.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_WYKpiBean = null;
	/**
	 * Starts true; after one successful WY refresh every later WY getter reuses the cached bean
	 * without calling kpiAccess again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = true;

/**
 * Returns the start bound of the WV KPI's warning range, refreshing the WV bean first if it has
 * not been loaded.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Warning_1594_KS_StartValue_797()
throws OMRuntimeException{

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV_KR_Warning_1594_KS_StartValue_797()";
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	} 

	// The flag is cleared only after the refresh returns, so if the refresh throws, the flag stays
	// true and the next getter call retries it.
	if(K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh){
		refreshK_Total_No_Of_Reject_Request_In_WV();
		K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
	}

	//		Check if the current range is warning range
	//		Check the KpiRangeId which is defined in KPI Beans and find whether 
	//		the current range is warning range or not.
	List<KpiRangeBean> beans = K_Total_No_Of_Reject_Request_In_WVKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	// A null range list is handled like a list with no matching entry and ends in the
	// missing-range branch below.
	if (beans != null) {
		for (KpiRangeBean currentKpiRangeBean : beans) {
			// Exact, case-sensitive match on the full range id, and the first match wins; with
			// ranges ".../attention" then ".../warning", the loop skips the first and stops at the
			// second.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WV/warning")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	// A missing warning range is fatal: it is reported with range details and then execution is
	// stopped by the thrown exception.
	if(kpiRangeBean == null) {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
// Wraps the KPI information with the range's id and name so the handler can report which range was
// absent.
KPIRangeExecutionInformation krei = new KPIRangeExecutionInformation(ei, "warning", "warning");
KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, krei, null, getCurrentEvent(), logger, LOGGER_NAME);
throw new StopFurtherExecutionException(ex);
}
else{ 
	XsDecimal ret = null;
	//		Obtain the start value of warning range
	//		Input : None
	//		Output: this rangeValue
	BigDecimal rangeValue = null;	
	rangeValue = kpiRangeBean.getStartValue();
	// A range with no start bound is treated as a recoverable problem: it is reported but nothing
	// is thrown here.
	if(rangeValue != null){
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+rangeValue); 
		} 
		// For example, a start bound of 10 is returned as an XsDecimal holding 10.
		ret = new XsDecimal(rangeValue);
	} else {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
KpiAccessException exec = new KpiAccessException("KPI range value was null");
// If the handler returns normally, control falls through to the exit trace and the method returns
// null.
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), exec, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} 
	return ret;
}	
}

/**
 * Same lookup as the warning start getter, but returns the warning range's end bound; a missing
 * range stops execution and a null bound yields null.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Warning_1594_ES_EndValue_797()
throws OMRuntimeException{

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV_KR_Warning_1594_ES_EndValue_797()";
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	} 

	if(K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh){
		refreshK_Total_No_Of_Reject_Request_In_WV();
		K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
	}

	//		Check if the current range is warning range
	//		Check the KpiRangeId which is defined in KPI Beans and find whether 
	//		the current range is warning range or not.
	List<KpiRangeBean> beans = K_Total_No_Of_Reject_Request_In_WVKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	if (beans != null) {
		for (KpiRangeBean currentKpiRangeBean : beans) {
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WV/warning")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	if(kpiRangeBean == null) {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
KPIRangeExecutionInformation krei = new KPIRangeExecutionInformation(ei, "warning", "warning");
KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, krei, null, getCurrentEvent(), logger, LOGGER_NAME);
throw new StopFurtherExecutionException(ex);
}
else{ 
	XsDecimal ret = null;
	//		Obtain the end value of warning range
	//		Input : None
	//		Output: this rangeValue
	BigDecimal rangeValue = null;	
	// Reads the upper bound of the same warning range found above; for a range spanning 10 to 20
	// this is 20.
	rangeValue = kpiRangeBean.getEndValue();
	if(rangeValue != null){
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+rangeValue); 
		} 
		ret = new XsDecimal(rangeValue);
	} else {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
KpiAccessException exec = new KpiAccessException("KPI range value was null");
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), exec, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} 
	return ret;
}	
}

/**
 * Returns the start bound of the WV attention range; it differs from the warning getter only in
 * the range id searched and the range name reported.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Attention_1596_KS_StartValue_798()
throws OMRuntimeException{

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV_KR_Attention_1596_KS_StartValue_798()";
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	} 

	if(K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh){
		refreshK_Total_No_Of_Reject_Request_In_WV();
		K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
	}

	//		Check if the current range is attention range
	//		Check the KpiRangeId which is defined in KPI Beans and find whether 
	//		the current range is attention range or not.
	List<KpiRangeBean> beans = K_Total_No_Of_Reject_Request_In_WVKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	if (beans != null) {
		for (KpiRangeBean currentKpiRangeBean : beans) {
			// Matches the attention range id instead of the warning id, so both range kinds can
			// sit in the same list and each getter finds its own entry.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WV/attention")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	if(kpiRangeBean == null) {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
// The range id and name reported here are "attention", matching the id searched above.
KPIRangeExecutionInformation krei = new KPIRangeExecutionInformation(ei, "attention", "attention");
KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, krei, null, getCurrentEvent(), logger, LOGGER_NAME);
throw new StopFurtherExecutionException(ex);
}
else{ 
	XsDecimal ret = null;
	//		Obtain the start value of attention range
	//		Input : None
	//		Output: this rangeValue
	BigDecimal rangeValue = null;	
	rangeValue = kpiRangeBean.getStartValue();
	if(rangeValue != null){
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+rangeValue); 
		} 
		ret = new XsDecimal(rangeValue);
	} else {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
KpiAccessException exec = new KpiAccessException("KPI range value was null");
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), exec, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} 
	return ret;
}	
}

/**
 * Returns the end bound of the WV attention range, following the same refresh, lookup and
 * null-handling steps as the other three range getters.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_WV_KR_Attention_1596_ES_EndValue_798()
throws OMRuntimeException{

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_WV_KR_Attention_1596_ES_EndValue_798()";
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	} 

	if(K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh){
		refreshK_Total_No_Of_Reject_Request_In_WV();
		K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = false;
	}

	//		Check if the current range is attention range
	//		Check the KpiRangeId which is defined in KPI Beans and find whether 
	//		the current range is attention range or not.
	List<KpiRangeBean> beans = K_Total_No_Of_Reject_Request_In_WVKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	if (beans != null) {
		for (KpiRangeBean currentKpiRangeBean : beans) {
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WV/attention")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	if(kpiRangeBean == null) {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
KPIRangeExecutionInformation krei = new KPIRangeExecutionInformation(ei, "attention", "attention");
KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, krei, null, getCurrentEvent(), logger, LOGGER_NAME);
throw new StopFurtherExecutionException(ex);
}
else{ 
	XsDecimal ret = null;
	//		Obtain the end value of attention range
	//		Input : None
	//		Output: this rangeValue
	BigDecimal rangeValue = null;	
	// End bound of the attention range; a null end is reported below and null is returned.
	rangeValue = kpiRangeBean.getEndValue();
	if(rangeValue != null){
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+rangeValue); 
		} 
		ret = new XsDecimal(rangeValue);
	} else {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WV", 
"Total_No._of_Reject_Request_in_WV");
KpiAccessException exec = new KpiAccessException("KPI range value was null");
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), exec, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	} 
	return ret;
}	
}

/**
 * Reloads the WY bean's value, target and ranges through kpiAccess; it either leaves a non-null
 * bean cached or throws StopFurtherExecutionException.
 */
public void refreshK_Total_No_Of_Reject_Request_In_WY() 
throws OMRuntimeException{

	final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_WY() ";
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	} 
	
	// reload the KPI value, target and ranges through the KPI access service
	try {
		// The current cached bean is passed in and the returned bean replaces it; on the first
		// call the argument is the initial null.
		K_Total_No_Of_Reject_Request_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_WYKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
// The caught exception is the SPI KpiAccessException, which is a different type from the imported
// one; it is reported and then wrapped so execution stops.
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WY", 
"Total_No._of_Reject_Request_in_WY");
MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
throw new StopFurtherExecutionException(e);

	}

	// A null result is handled like an access failure, which keeps the WY getters from reading a
	// null bean after a refresh that returns normally.
	if (K_Total_No_Of_Reject_Request_In_WYKpiBean == null) {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WY", 
"Total_No._of_Reject_Request_in_WY");
// Because the field was already overwritten with null, the previously cached bean is no longer
// held.
KpiAccessException exec = new KpiAccessException("KPI Bean was null");
MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), exec, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
throw new StopFurtherExecutionException(exec);
} else { 
		if (logger.isLoggable(WsLevel.FINER)) { 
			// Logged only on a successful refresh, naming the KPI id that was reloaded.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_WY");
		} 
	}
	if (logger.isLoggable(WsLevel.FINEST)) { 
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
}
	
//		Obtain the value of KPI
//		Input : None
//		Output: XSD decimal object representing this value is returned
		public XsDecimal getK_Total_No_Of_Reject_Request_In_WY()
				 throws OMRuntimeException{
			
			final String METHOD = "getK_Total_No_Of_Reject_Request_In_WY()";
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			} 
			
			// The first WY getter called triggers the refresh; value and target share the bean and
			// the flag, so calling one after the other costs one refresh.
			if(K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh){
				refreshK_Total_No_Of_Reject_Request_In_WY();
				K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = false;
			}
			
	XsDecimal ret = null;
			
			//		Obtain the value from bean
			//		Input : None
			//		Output: this value
			BigDecimal value = null;
			// Reads the KPI's current value from the cached bean, which reflects the state at the
			// last refresh, not at this call.
			value = K_Total_No_Of_Reject_Request_In_WYKpiBean.getKpiValue();
			// A null value is reported through the value-null handler rather than thrown, and the
			// method then returns null.
			if(value != null){
			//		Return new XsDecimal built from this value
				//		Input: value obtained from bean
				//		Output: XsDecimal object
				if (logger.isLoggable(WsLevel.FINER)) { 
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
				} 
				// For example, a bean value of 42 is returned as an XsDecimal holding 42.
				ret = new XsDecimal(value);
			} else {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WY", 
"Total_No._of_Reject_Request_in_WY");
KpiAccessException exec = new KpiAccessException("KPI value was null");
// Once the handler returns, ret is still null, so callers must allow a null result.
MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), exec, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
	
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			} 
			return ret;
		}

//		Obtain the target of KPI
//		Input : None
//		Output: XSD decimal object representing this target value is returned
		public XsDecimal getK_Total_No_Of_Reject_Request_In_WY_Target_269()
				 throws OMRuntimeException{
			
			final String METHOD = "getK_Total_No_Of_Reject_Request_In_WY_Target_269()";
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			} 
			
			// Shares the WY flag with the value getter, so if the value was already read, no
			// further refresh happens here.
			if(K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh){
				refreshK_Total_No_Of_Reject_Request_In_WY();
				K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = false;
			}
			
	XsDecimal ret = null;
			
			//		Obtain the target value from bean
			//		Input : None
			//		Output: this target value
			BigDecimal value = null;
			// Reads the KPI's target rather than its current value; both fields come from the same
			// cached bean.
			value = K_Total_No_Of_Reject_Request_In_WYKpiBean.getTarget();
			if(value != null){
			//		Return new XsDecimal built from this target value
				//		Input: target value obtained from bean
				//		Output: XsDecimal object
				if (logger.isLoggable(WsLevel.FINER)) { 
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
				} 
				ret = new XsDecimal(value);
			} else {
KPIExecutionInformation ei = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
"Total Reject Requests in WY", 
"Total_No._of_Reject_Request_in_WY");
KpiAccessException exec = new KpiAccessException("KPI target value was null");
// Reported through the target-specific handler so the report can tell a missing target apart from
// a missing value.
MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), exec, ei, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
	
			if (logger.isLoggable(WsLevel.FINEST)) { 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			} 
			// Returns null when the target was absent and the handler returned normally.
			return ret;
		}
		
}
