/*
 * Supplies KPI figures for two KPIs, read from KpiBean objects that are fetched lazily and then
 * cached in this context. Each getter first refreshes its KPI's bean if that bean's needs-refresh
 * flag is still set, then clears the flag. It then reads one figure: the KPI value, the target, or
 * the start or end of a named range. A missing range bean, a failed refresh or a null refreshed
 * bean is passed to MCExceptionHandler and stops execution with StopFurtherExecutionException. A
 * null figure is passed to MCExceptionHandler, and the getter itself does not throw.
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
 * Every getter returns the raw BigDecimal wrapped in an XsDecimal. If the exception handler
 * returns normally after a null figure, the getter returns null, so callers must accept a null
 * XsDecimal.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {
	
	/**
	 * Takes the runtime class name, so a subclass instance logs under the subclass name. The FINER
	 * value and refresh messages use it, while entry and exit tracing use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source-class argument for FINEST entry and exit tracing, and passed to every
	 * MCExceptionHandler call. It ends in a colon, unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	
	/**
	 * Static and shared by all instances. It is bound to a message resource bundle, so messages
	 * logged through it can be resolved as bundle keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Must be assigned before the first call to refreshK_Total_No_Of_Reject_Request_In_NE, which
	 * dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	// cached KpiBeans, refreshed on first use
	private KpiBean K_Total_No_Of_Reject_Request_In_TXKpiBean = null;
	/**
	 * Starts true, so the first getter for this KPI triggers a refresh. No shown code sets it back
	 * to true, so the bean is fetched at most once per instance unless the field is reset
	 * elsewhere.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = true;  
	private KpiBean K_Total_No_Of_Reject_Request_In_NEKpiBean = null;
	/**
	 * Same lifecycle as the TX flag. All four NE getters share it, so whichever runs first
	 * performs the refresh and the other three reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = true;  


	/**
	 * Returns the start value of the range whose id ends in "/attention" on the TX KPI bean. For
	 * example, a matching range bean with start 10 and end 20 makes this return 10 and the end
	 * getter return 20.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278_KS_StartValue_639() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278_KS_StartValue_639()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh call returns. If the refresh throws, the flag
		// stays true and the next getter call retries it.
		if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_TX();
			K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
		}		
		// find the KpiRangeBean for this range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list with no match: kpiRangeBean stays null
		// and the not-found branch below runs.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matching is by exact, case-sensitive string equality on the full range id. The
				// first matching entry wins and the search stops there.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TX/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		// Nothing is returned after a missing range. The handler records the failure, and the
		// throw below always follows.
		if (kpiRangeBean == null) {
			// no matching KpiRangeBean was found - report and stop
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The range execution info wraps the KPI-level info and adds the range label. That
			// label is passed twice, presumably as both id and display name.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// The handler's return value is not checked, so execution always stops here, even if
			// the handler only logs.
			throw new StopFurtherExecutionException(e);
		}
		
		// retrieve the value from the retrieved KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;	
		// Only the start boundary is read here. The companion end getter repeats the same lookup
		// and reads getEndValue instead.
		value = kpiRangeBean.getStartValue();
		// The isLoggable guard skips building the concatenated message string when FINER is off.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// the value is missing - let the exception handler deal with it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// There is no throw after this call. If the handler returns, ret is still null and
			// reaches the return below.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Non-null only when the range had a start value. Otherwise it is null, unless the handler
		// threw.
		return ret;
	}


	/**
	 * Mirrors the start getter above: same refresh check, same "/attention" lookup and same
	 * failure handling, but it returns the range's end value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278_ES_EndValue_639() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_TX_KR_Attention_1278_ES_EndValue_639()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Shares the TX flag with the start getter, so calling both refreshes the bean only once.
		if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_TX();
			K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
		}		
		// find the KpiRangeBean for this range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must stay identical to the id in the start getter. Otherwise the two getters
				// could read boundaries from different ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TX/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		// As in the start getter, a missing range is reported with the "attention" label and
		// always ends in StopFurtherExecutionException.
		if (kpiRangeBean == null) {
			// no matching KpiRangeBean was found - report and stop
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		// retrieve the value from the retrieved KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;	
		// A null end value goes to handleKpiRangeValueNullThrowable rather than throwing here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// the value is missing - let the exception handler deal with it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Replaces the cached NE bean with whatever kpiAccess returns, and guarantees a non-null bean
	 * on normal return. Both failure paths report through
	 * handleKpiBeanRefreshAccessFailureThrowable and then throw.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_NE() throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_NE() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
    		// The current cached bean, which is null before the first refresh, is passed in, and
    		// the result overwrites the field. A null result is caught by the check below.
    		K_Total_No_Of_Reject_Request_In_NEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_NEKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// the KpiBean couldn't be refreshed - report and stop
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
        	// The caught exception is the SPI KpiAccessException, which is a different type from
        	// the imported KpiAccessException that the other failure paths create.
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
		}
		// Without this check, every NE getter would throw a NullPointerException when it
		// dereferences the cached bean.
		if (K_Total_No_Of_Reject_Request_In_NEKpiBean == null) {
			// the refresh returned no KpiBean - report and stop
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" +
					"/HealthcarePayer/Total_No._of_Reject_Request_in_NE");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/**
	 * Returns the KPI's current value from the cached NE bean, refreshing it first if needed.
	 * There is no range lookup, so the only failure paths are the refresh failures and a null
	 * value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NE() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NE()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// After this block the cached NE bean is non-null. Either the refresh succeeded, or it
		// threw StopFurtherExecutionException.
		if (K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NE();
			K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
		}		
		// retrieve the value from the KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;	
		// Reads the bean's current value rather than its target or a range boundary.
		value = K_Total_No_Of_Reject_Request_In_NEKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// the value is missing - let the exception handler deal with it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-specific handler, unlike the range getters, which use
			// handleKpiRangeValueNullThrowable.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Same flow as the value getter, but it reads the target figure and reports a null target
	 * through the target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NE_Target_216() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NE_Target_216()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NE();
			K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
		}		
		// retrieve the K_Total_No_Of_Reject_Request_In_NE target value from the refreshed KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;	
		// Reads the target from the same cached bean, so it reflects the same refresh as the value
		// getter.
		value = K_Total_No_Of_Reject_Request_In_NEKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// the value is missing - let the exception handler deal with it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the other null figures, execution continues, and null is returned if the
			// handler does not throw.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Returns the start of the NE KPI's range whose id ends in "/acceptable", using the same
	 * lookup-then-read pattern as the TX attention getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280_KS_StartValue_640() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280_KS_StartValue_640()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NE();
			K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
		}		
		// find the KpiRangeBean for this range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NEKpiBean.getKpiRangeBeans();
		// Stays null if the list is null or empty, or if no id matches exactly. For example, an id
		// ending in "/Acceptable" would not match.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id is built from the NE KPI's path, not the TX one, so each KPI's ranges are
				// looked up only within its own bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		if (kpiRangeBean == null) {
			// no matching KpiRangeBean was found - report and stop
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		// retrieve the value from the retrieved KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;	
		// A null start value is handled, not thrown. The range bean itself had to exist to reach
		// this line.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// the value is missing - let the exception handler deal with it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Counterpart of the NE start getter: it finds the same "/acceptable" range and returns its
	 * end value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280_ES_EndValue_640() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NE_KR_Acceptable_1280_ES_EndValue_640()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NE();
			K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = false;
		}		
		// find the KpiRangeBean for this range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must match the id used by the NE start getter, so that both boundaries come from
				// the same range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		if (kpiRangeBean == null) {
			// no matching KpiRangeBean was found - report and stop
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		// retrieve the value from the retrieved KpiBean
		XsDecimal ret = null;
		BigDecimal value = null;	
		// Only the end boundary differs from the start getter. Both getters rely on the NE bean
		// that was cached at the last refresh.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// the value is missing - let the exception handler deal with it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NE", "Total_No._of_Reject_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null instead of a value whenever the end value was missing and the handler
		// returned normally.
		return ret;
	}


}
