/*
 * Serves cached KPI values, targets and range bounds for two KPIs, the ND and OH reject-request
 * totals, wrapping each BigDecimal in an XsDecimal for expression evaluation. Every getter follows
 * the same path: if the KPI's NeedsRefresh flag is set, it refreshes that KPI's bean through
 * kpiAccess and clears the flag. It then reads one number from the bean, or from the range bean
 * whose ID matches a fixed range URI. A refresh failure, a null bean or a missing range is
 * reported to MCExceptionHandler and ends with StopFurtherExecutionException. A null number is
 * reported through a value-null handler and the getter then returns null if that handler returns
 * normally.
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
 * Holds one cached KpiBean per KPI plus a flag saying whether it must be refreshed before its next
 * read, so several getters in one context share a single refresh.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source class only in the FINER value traces; entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label, with a trailing colon, passed to logp for entry and exit traces and to
	 * MCExceptionHandler calls.
	 */
	private String		LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; //$NON-NLS-1$
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localize
	 * logged messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");  //$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Must be assigned before any refresh runs, because refreshK_Total_No_Of_Reject_Request_In_OH
	 * dereferences it directly.
	 */
	protected KpiAccess kpiAccess=null;
		
	/**
	 * Cached ND bean; all ND getters read ranges from it after an optional refresh.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NDKpiBean = null;
	/**
	 * Starts true so the first ND read refreshes; set false only after a refresh call returns
	 * without throwing.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = true;
	
	/**
	 * Cached OH bean, replaced on each refresh by whatever refreshKpiValueTargetRanges returns for
	 * the current bean.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_OHKpiBean = null;
	/**
	 * Starts true; because a failed refresh throws before the flag is cleared, the next OH getter
	 * retries the refresh.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start value of the ND "attention" range, or null when that value is null and the
	 * handler does not throw.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Attention_1650_KS_StartValue_825() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_ND_KR_Attention_1650_KS_StartValue_825()"; //$NON-NLS-1$

		// entry trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

				
		// refresh data.
		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
    		// The flag is cleared only after this call returns, so an exception here leaves it
    		// true for a retry.
    		refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}
		// Get the KPI Range based on the Range uri. 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NDKpiBean.getKpiRangeBeans();
		// Stays null when the list is null, empty or has no range with the wanted ID; all three
		// cases take the failure branch below.
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a missing range rather than causing an exception here.
		if (kpiRangeBeans!=null){
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
            	KpiRangeBean currentKpiRangeBean = iterator.next();
            	
                // Linear scan by exact, case-sensitive ID; with duplicate IDs the first match in
                // list order wins.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ND/attention")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
		}
		// A missing range is fatal for this evaluation, unlike a null value, which only gets
		// reported.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");  //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			// Builds KPI and range execution info so the handler can identify which KPI and range
			// failed; the null argument is passed through unchanged.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so the caller always leaves this path with an
			// exception.
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the matched range; the End getters read getEndValue instead, otherwise
		// the logic is identical.
		value = kpiRangeBean.getStartValue();
		// Only a non-null value is wrapped; no default such as zero is substituted.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			// Wraps the BigDecimal as an XsDecimal for the expression layer.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			// No exception is thrown after this call, so if the handler returns, ret remains null
			// and is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// exit trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		// Either the wrapped value or null from the value-null branch.
		return ret;
	}


	
	/**
	 * Same flow as the ND start-value getter but returns the end value of the "attention" range.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_ND_KR_Attention_1650_ES_EndValue_825() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_ND_KR_Attention_1650_ES_EndValue_825()"; //$NON-NLS-1$

		// entry trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

				
		// refresh data.
		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
    		// Shares the ND flag with the start-value getter, so reading both bounds refreshes the
    		// bean once.
    		refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}
		// Get the KPI Range based on the Range uri. 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null){
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
            	KpiRangeBean currentKpiRangeBean = iterator.next();
            	
                // Same range ID as the start-value getter, so both bounds come from one range
                // bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ND/attention")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
		}
		// Reports with range name "attention" for both label arguments before stopping.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");  //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the same range; a null end value goes to the range-value-null handler.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			// As in the start getter, control continues and returns null if the handler does not
			// throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// exit trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		// Returns the wrapped end value or null.
		return ret;
	}


	

	
	/**
	 * Replaces the cached OH bean with a refreshed one and guarantees it is non-null on normal
	 * return; every failure path throws StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_OH() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_OH() "; //$NON-NLS-1$

		// entry trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

		try {
		   // The current bean, null before the first refresh, is passed in and the result
		   // overwrites the cache.
		   K_Total_No_Of_Reject_Request_In_OHKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_OHKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The checked SPI exception is reported and then wrapped, so callers see only
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null without throwing is reported with a locally created
		// KpiAccessException, so later getters never dereference a null OH bean after this method
		// returns.
		if (K_Total_No_Of_Reject_Request_In_OHKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown before the caller can clear its flag, keeping a retry pending.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_OH"); //$NON-NLS-1$
	
		// exit trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		
		// Reached only when the cache holds a non-null refreshed bean.
		return;
	}
	

	
	/**
	 * Returns the current OH KPI value; unlike the range getters it reads the bean directly, with
	 * no range lookup.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_OH() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_OH()"; //$NON-NLS-1$

		// entry trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
				
		
		// refresh data.
		if (K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh) {
    		// Refresh either leaves a non-null bean or throws, which makes the dereference below
    		// safe from null after this block on the first call.
    		refreshK_Total_No_Of_Reject_Request_In_OH();
			K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// The KPI's own value, as opposed to its target or range bounds.
		value = K_Total_No_Of_Reject_Request_In_OHKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI value was null"); //$NON-NLS-1$
			// Uses the KPI-value-null handler; the method returns null if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// exit trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		// Wrapped KPI value, or null from the null-value branch.
		return ret;
	}
	

	
	/**
	 * Returns the OH target, sharing the same cached bean and refresh flag as the other OH
	 * getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_OH_Target_278() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_OH_Target_278()"; //$NON-NLS-1$

		// entry trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

				
		// refresh data.
		if (K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_OH();
			K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Target value of the bean; a null target is reported separately from a null KPI value.
		value = K_Total_No_Of_Reject_Request_In_OHKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
			// Target-specific null handler; no exception is thrown after it, so ret can still be
			// null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// exit trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		// Wrapped target or null.
		return ret;
	}


	
	/**
	 * Returns the start value of the OH "acceptable" range, using the same lookup and failure
	 * rules as the ND range getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Acceptable_1652_KS_StartValue_826() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_OH_KR_Acceptable_1652_KS_StartValue_826()"; //$NON-NLS-1$

		// entry trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

				
		// refresh data.
		if (K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_OH();
			K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		// Get the KPI Range based on the Range uri. 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OHKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null){
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
            	KpiRangeBean currentKpiRangeBean = iterator.next();
            	
                // Matches the OH "acceptable" range ID; first matching entry wins.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OH/acceptable")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			// Range labels passed here are "acceptable", matching the range being sought.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound; for example a range bean with start 0 and end 10 gives XsDecimal 0 here and
		// 10 from the End getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// exit trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		return ret;
	}


	
	/**
	 * Returns the end value of the OH "acceptable" range, sharing the refresh and lookup with the
	 * start-value getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Acceptable_1652_ES_EndValue_826() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_OH_KR_Acceptable_1652_ES_EndValue_826()"; //$NON-NLS-1$

		// entry trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$

				
		// refresh data.
		if (K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_OH();
			K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		// Get the KPI Range based on the Range uri. 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OHKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null){
		    Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
            	KpiRangeBean currentKpiRangeBean = iterator.next();
            	
                // Same ID as the start-value getter, so both bounds come from one range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OH/acceptable")) {
                	kpiRangeBean = currentKpiRangeBean;
                	break;
                }
            }
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// End bound; a null end value is reported but does not stop execution here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");  //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e =  new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// exit trace
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		// Wrapped end value, or null when the end value was null and the handler returned.
		return ret;
	}

}
