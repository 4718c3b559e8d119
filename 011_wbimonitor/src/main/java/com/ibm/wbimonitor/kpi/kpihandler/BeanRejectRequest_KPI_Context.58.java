/*
 * Serves the start and end boundaries of the attention, warning and acceptable ranges of one KPI
 * as XsDecimal values. Each of the six getters ensures the shared KPI bean has been refreshed,
 * then scans its range beans for a fixed range id. It returns that range's start or end BigDecimal
 * wrapped in an XsDecimal. A missing range is passed to MCExceptionHandler and then aborts with
 * StopFurtherExecutionException. A null start or end value is also passed to MCExceptionHandler,
 * but the method itself goes on to return null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Holds one cached KpiBean plus a refresh flag shared by all six getters, so whichever getter runs
 * first triggers the refresh for the rest.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass instance logs under the subclass name; it is
	 * used only as the source class of the FINER value trace.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Logger name plus a trailing colon, passed as the source class of entry and exit traces and
	 * as the name handed to MCExceptionHandler.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + "." + "kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static logger shared by every instance, bound to the runtimeMessages resource bundle that
	 * supplies localized text for its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + "." + "kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Read by every getter right after the refresh check; it must be non-null by then, or
	 * getKpiRangeBeans throws NullPointerException.
	 */
	private KpiBean K_Reject_Request_Ratio_In_ORKpiBean = null;
	/**
	 * Boxed Boolean, auto-unboxed in each check; starting true makes the first getter call
	 * refreshK_Reject_Request_Ratio_In_OR() before the bean is read.
	 */
	private Boolean K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start value of the attention range, following the same lookup, abort and null
	 * rules as the other five getters, which differ only in the range id and in reading the start
	 * or end value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Attention_1424_KS_StartValue_712() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR_KR_Attention_1424_KS_StartValue_712()";
		// The isLoggable guard skips the logp call whenever FINEST is off.
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		// Refresh happens before the flag is cleared, so if refresh throws, the flag stays true
		// and the next call retries it.
		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) { refreshK_Reject_Request_Ratio_In_OR(); K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false; }

		KpiRangeBean kpiRangeBean = null;
		// Range beans come from the cached bean on every call and are not stored in this class.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
		
		// A null list is treated like an empty one: no match is found, and the not-found path
		// below runs.
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator(); itr.hasNext();) {
				KpiRangeBean currentKpiRangeBean = itr.next();
				// Exact, case-sensitive id match, and the first match wins. Example: a list
				// ordered [.../warning, .../attention] skips index 0 and breaks at index 1. A
				// range with a null id would throw NullPointerException here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	        	
	        }
		}
				
		// Reached when the list is null, empty or has no matching id.
		if (kpiRangeBean == null) {
			// Builds the KPI-level context, and the next line nests the range-level context inside
			// it, so the handler can report which KPI and which range failed.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler is given the config, the current event and this class's logger, and is
			// called before the throw so the failure is reported first.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Always thrown after the handler returns, so a missing range never yields a return
			// value.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the start value here, whereas the end-value getters call getEndValue on the same
		// range bean.
		value = kpiRangeBean.getStartValue();
		
		// Example: a start value of 0.25 is logged at FINER and returned as an XsDecimal wrapping
		// 0.25.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// This path builds only the KPI-level context, with no range-level wrapper, and throws
			// nothing itself, so if the handler returns, ret stays null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Exit trace prints the returned value, or "null" when the value was missing.
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
		
		return ret;	
	}
	
	/**
	 * Returns the end value of the attention range, which it finds by the same id as the attention
	 * start-value getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Attention_1424_ES_EndValue_712() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR_KR_Attention_1424_ES_EndValue_712()";
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		// Whichever of the six getters runs first performs the single refresh; this one skips it
		// if an earlier call already cleared the flag.
		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) { refreshK_Reject_Request_Ratio_In_OR(); K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false; }

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator(); itr.hasNext();) {
				KpiRangeBean currentKpiRangeBean = itr.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	        	
	        }
		}
				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Only this line differs from the attention start-value getter: it reads the end boundary
		// of the same range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with a missing start value, no exception is thrown here, so a null end value is
			// returned to the caller once the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
		
		// Callers must handle null, because only a missing range aborts, not a missing value.
		return ret;	
	}
	
	/**
	 * Returns the start value of the warning range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Warning_1426_KS_StartValue_713() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR_KR_Warning_1426_KS_StartValue_713()";
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) { refreshK_Reject_Request_Ratio_In_OR(); K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false; }

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator(); itr.hasNext();) {
				KpiRangeBean currentKpiRangeBean = itr.next();
				// Matches the warning range id; the error context below uses "warning" for both of
				// the range fields it passes.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OR/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	        	
	        }
		}
				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			// The range-level context names the warning range so the handler reports the correct
			// range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Start boundary of the warning range.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
		
		return ret;	
	}
	
	/**
	 * Returns the end value of the warning range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Warning_1426_ES_EndValue_713() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR_KR_Warning_1426_ES_EndValue_713()";
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) { refreshK_Reject_Request_Ratio_In_OR(); K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false; }

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator(); itr.hasNext();) {
				KpiRangeBean currentKpiRangeBean = itr.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OR/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	        	
	        }
		}
				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// End boundary of the warning range, read from the bean matched by the warning id.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null end value: reported, not thrown, and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
		
		return ret;	
	}
	
	/**
	 * Returns the start value of the acceptable range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Acceptable_1428_KS_StartValue_714() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR_KR_Acceptable_1428_KS_StartValue_714()";
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) { refreshK_Reject_Request_Ratio_In_OR(); K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false; }

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator(); itr.hasNext();) {
				KpiRangeBean currentKpiRangeBean = itr.next();
				// Matches the acceptable range id, with the same first-match, exact-equality rule
				// as the other getters.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OR/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	        	
	        }
		}
				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			// The range-level context names the acceptable range for the handler's report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Start boundary of the acceptable range.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
		
		return ret;	
	}
	
	/**
	 * Returns the end value of the acceptable range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_KR_Acceptable_1428_ES_EndValue_714() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR_KR_Acceptable_1428_ES_EndValue_714()";
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) { refreshK_Reject_Request_Ratio_In_OR(); K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false; }

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator(); itr.hasNext();) {
				KpiRangeBean currentKpiRangeBean = itr.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OR/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}	        	
	        }
		}
				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// End boundary of the acceptable range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported without throwing, so execution continues to the exit trace with ret still
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); }
		
		// Returns the wrapped end value, or null when the range had no end value.
		return ret;	
	}
	
}
