/*
 * Supplies KPI values, targets and range bounds for two request-ratio KPIs by reading them from
 * cached KpiBean objects fetched through kpiAccess. Each getter first checks its KPI's
 * needs-refresh flag, refreshes the cached bean once if the flag is set, then reads either the KPI
 * value, the target, or the start or end of a named range found by id. Any failure is reported
 * through MCExceptionHandler together with execution details built from the context definition.
 * Lookup and refresh failures then throw StopFurtherExecutionException, while a null value is only
 * reported and yields null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Each getter returns an XsDecimal wrapped around the BigDecimal the bean reports, so a bean value
 * of 0.75 comes back as an XsDecimal of 0.75.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * Resolved from the runtime class, so FINER messages name the actual class of the instance
	 * rather than a fixed string.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for entry and exit traces and is passed to every MCExceptionHandler
	 * call, so those records share one label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances log through one logger; the second argument is the resource bundle
	 * used for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null here, and refreshK_Request_Ratio_In_ND dereferences it, so it must be assigned
	 * before any ND getter runs.
	 */
	protected KpiAccess kpiAccess	= null;
	/**
	 * Cached bean for the NC KPI, read by the NC range getter once its refresh has run.
	 */
	private KpiBean K_Request_Ratio_In_NCKpiBean = null;
	/**
	 * Starts true so the first NC getter call fetches the bean; once cleared, later calls reuse
	 * the cached bean.
	 */
	private Boolean K_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the ND KPI, shared by every ND getter below, so all of them read the same
	 * fetched snapshot.
	 */
	private KpiBean K_Request_Ratio_In_NDKpiBean = null;
	/**
	 * Starts true so the first ND getter call triggers a refresh, and whichever ND getter runs
	 * first does the fetch for all of them.
	 */
	private Boolean K_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;
	
	//Endpoint Range End Value for <TT>Attention</TT> Range 
	public XsDecimal getK_Request_Ratio_In_NC_KR_Attention_ES_EndValue_314() throws OMRuntimeException {
		
		final String METHOD = "getK_Request_Ratio_In_NC_KR_Attention_ES_EndValue_314()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NC_KR_Attention_ES_EndValue_314()", "Entry");
		}

		// The flag is cleared only after the refresh returns normally, so a refresh that throws
		// leaves it true and the next call retries.
		if ( K_Request_Ratio_In_NCKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_NC();
			K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		// Assumes the refresh left a non-null bean; a null bean here would throw
		// NullPointerException.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			// Takes the first range whose id matches exactly, using case-sensitive equals; a range
			// with a null id throws NullPointerException before any later range is checked.
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_NC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A null list, an empty list and a list with no matching id all arrive here and are
		// handled alike.
		if (kpiRangeBean == null) {
			// Generate an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                this.getKPIContextDefinitionExecutionInformation(), 
									"North Carolina Requests",
									"Request_ratio_in_NC");
			// The range id and range name are both given as the same literal.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler records the failure, and the throw that follows stops further execution
			// whatever the handler does.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		

		XsDecimal ret = null;      // The return value
		BigDecimal value = null; // Value of KPI returned from BeanAPI
		// Only the end bound of the attention range is read; its start bound is not used here.
		value = kpiRangeBean.getEndValue();
		
		// The value is non-null
		// Create an XsDecimal value from the decimal value from BeanAPI
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_NC_KR_Attention_ES_EndValue_314()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			// an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				                this.getKPIContextDefinitionExecutionInformation(), 
								"North Carolina Requests",
								"Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No throw follows this call, so if the handler returns, ret is still null and the
			// method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_NC_KR_Attention_ES_EndValue_314()", "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Replaces the cached ND bean with a freshly fetched one and fails hard if the fetch throws or
	 * yields nothing.
	 */
	public void refreshK_Request_Ratio_In_ND() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_ND() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_ND() ", "Entry");
		}
		try {
			// Passes in the current bean, which is null on the first call, and stores whatever
			// comes back, so a returned null overwrites any earlier bean.
			K_Request_Ratio_In_NDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_NDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
				"North Dakota Requests",
				"Request_ratio_in_ND");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the SPI exception keeps it as the cause, so the original failure stays
			// visible to whoever catches it.
			throw new StopFurtherExecutionException(e);
		} 

		// A fetch that returns null is reported through the same refresh-failure handler as a
		// thrown error, but with a newly built exception.
		if (K_Request_Ratio_In_NDKpiBean == null) {
			// Generate an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				                this.getKPIContextDefinitionExecutionInformation(), 
								"North Dakota Requests",
								"Request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// We're done...
		if (logger.isLoggable(WsLevel.FINER)) {
			// The message names the fixed KPI path rather than any field of the returned bean.
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Request_Ratio_In_ND() ", "Refreshed KPI Bean="+"/HealthcarePayer/Request_ratio_in_ND");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_ND() ", "Exit");
		}
		return;			
	}

    //Value of the KPI
	public XsDecimal getK_Request_Ratio_In_ND() throws OMRuntimeException {
		
		final String METHOD = "getK_Request_Ratio_In_ND()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND()", "Entry");
		}

		// Shared with the other ND getters, so only the first ND call in the lifetime of the flag
		// pays for the refresh.
		if ( K_Request_Ratio_In_NDKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_ND();
			K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;      // The return value
		BigDecimal value = null; // Value of KPI returned from BeanAPI
		// The bean's current KPI value, as opposed to the target or range bounds read by the
		// sibling getters.
		value = K_Request_Ratio_In_NDKpiBean.getKpiValue();
		
		// The value is non-null
		// Create an XsDecimal value from the decimal value from BeanAPI
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_ND()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Null value generate and exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				                this.getKPIContextDefinitionExecutionInformation(), 
								"North Dakota Requests",
								"Request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// As with the range getters, there is no throw after this call, so a null value leads
			// to a null return if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND()", "Exit:"+ret);
		}
		return ret;
	}

    //Target Value for the period defined in the KPI.
	public XsDecimal getK_Request_Ratio_In_ND_Target_107() throws OMRuntimeException {
		
		final String METHOD = "getK_Request_Ratio_In_ND_Target_107()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_Target_107()", "Entry");
		}

		if ( K_Request_Ratio_In_NDKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_ND();
			K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;      // The return value
		BigDecimal value = null; // Value of KPI returned from BeanAPI
		// Reads the target held on the same cached bean, so value and target come from one fetch.
		value = K_Request_Ratio_In_NDKpiBean.getTarget();
		
		// The value is non-null
		// Create an XsDecimal value from the decimal value from BeanAPI
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_ND_Target_107()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Null value generate and exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				                this.getKPIContextDefinitionExecutionInformation(), 
								"North Dakota Requests",
								"Request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reported through the target-specific handler, so a missing target is kept apart from
			// a missing KPI value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_Target_107()", "Exit:"+ret);
		}
		return ret;
	}

    //Startpoint Range Start Value for <TT>Acceptable</TT> Range 
	public XsDecimal getK_Request_Ratio_In_ND_KR_Acceptable_630_KS_StartValue_315() throws OMRuntimeException {
		
		final String METHOD = "getK_Request_Ratio_In_ND_KR_Acceptable_630_KS_StartValue_315()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_KR_Acceptable_630_KS_StartValue_315()", "Entry");
		}

		// Same refresh guard as the other ND getters; calling this first also fills the bean for
		// the value and target getters.
		if ( K_Request_Ratio_In_NDKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_ND();
			K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NDKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				// The start and end getters for the acceptable range each scan the list on their
				// own; for a list of warning then acceptable, the first entry is skipped and the
				// second matches.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ND/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// Generate an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                this.getKPIContextDefinitionExecutionInformation(), 
									"North Dakota Requests",
									"Request_ratio_in_ND");
			// Identifies the missing range by its short name, which the handler receives in place
			// of the full path used for matching.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Execution stops here, so a missing range never produces a null return.
			throw new StopFurtherExecutionException(e);
		}
		

		XsDecimal ret = null;      // The return value
		BigDecimal value = null; // Value of KPI returned from BeanAPI
		// Start bound of the acceptable range; its end bound comes from the next getter via a
		// separate lookup of the same range.
		value = kpiRangeBean.getStartValue();
		
		// The value is non-null
		// Create an XsDecimal value from the decimal value from BeanAPI
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_ND_KR_Acceptable_630_KS_StartValue_315()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			// an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				                this.getKPIContextDefinitionExecutionInformation(), 
								"North Dakota Requests",
								"Request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A range that exists but has no start value is reported without a throw, so the
			// result can be null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_KR_Acceptable_630_KS_StartValue_315()", "Exit:"+ret);
		}
		return ret;
	}

    //Endpoint Range End Value for <TT>Acceptable</TT> Range 
	public XsDecimal getK_Request_Ratio_In_ND_KR_Acceptable_630_ES_EndValue_315() throws OMRuntimeException {
		
		final String METHOD = "getK_Request_Ratio_In_ND_KR_Acceptable_630_ES_EndValue_315()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_KR_Acceptable_630_ES_EndValue_315()", "Entry");
		}

		if ( K_Request_Ratio_In_NDKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_ND();
			K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NDKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				// Same id as the start-value getter, so both bounds come from one range entry of
				// the cached bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ND/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// Generate an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                this.getKPIContextDefinitionExecutionInformation(), 
									"North Dakota Requests",
									"Request_ratio_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		

		XsDecimal ret = null;      // The return value
		BigDecimal value = null; // Value of KPI returned from BeanAPI
		// End bound of the acceptable range; if the start getter ran first, no refresh happens
		// before this read.
		value = kpiRangeBean.getEndValue();
		
		// The value is non-null
		// Create an XsDecimal value from the decimal value from BeanAPI
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_ND_KR_Acceptable_630_ES_EndValue_315()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			// an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				                this.getKPIContextDefinitionExecutionInformation(), 
								"North Dakota Requests",
								"Request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, ret is still null and the caller gets null for this bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_KR_Acceptable_630_ES_EndValue_315()", "Exit:"+ret);
		}
		return ret;
	}

    //Startpoint Range Start Value for <TT>Warning</TT> Range 
	public XsDecimal getK_Request_Ratio_In_ND_KR_Warning_632_KS_StartValue_316() throws OMRuntimeException {
		
		final String METHOD = "getK_Request_Ratio_In_ND_KR_Warning_632_KS_StartValue_316()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_KR_Warning_632_KS_StartValue_316()", "Entry");
		}

		if ( K_Request_Ratio_In_NDKpiBeanNeedsRefresh ) {
			refreshK_Request_Ratio_In_ND();
			K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NDKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				// Matches the warning range by its full path; only its start bound is read in this
				// class.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_ND/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// Generate an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					                this.getKPIContextDefinitionExecutionInformation(), 
									"North Dakota Requests",
									"Request_ratio_in_ND");
			// Built only for this error report; the KPI-level details are nested inside it.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		

		XsDecimal ret = null;      // The return value
		BigDecimal value = null; // Value of KPI returned from BeanAPI
		// Start bound of the warning range, read from the same cached bean as the acceptable
		// bounds.
		value = kpiRangeBean.getStartValue();
		
		// The value is non-null
		// Create an XsDecimal value from the decimal value from BeanAPI
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_ND_KR_Warning_632_KS_StartValue_316()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			
			// an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				                this.getKPIContextDefinitionExecutionInformation(), 
								"North Dakota Requests",
								"Request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As in the other range getters, a missing bound is reported but not thrown, so it can
			// end in a null return.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_ND_KR_Warning_632_KS_StartValue_316()", "Exit:"+ret);
		}
		// Holds either the wrapped start value or null when the value was missing and the handler
		// returned.
		return ret;
	}

}
