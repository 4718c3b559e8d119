/*
 * Reads the start and end bounds of three ranges (attention, warning, acceptable) of a single
 * cached KpiBean and returns them as XsDecimal values, one getter per bound, six getters in all.
 * Every getter follows the same path. First it calls refreshK_Reject_Request_Ratio_In_NM() if the
 * shared refresh flag is still set. Then it scans the bean's range list for a fixed range id. If
 * no range matches, it reports through MCExceptionHandler and throws
 * StopFurtherExecutionException; if the bound itself is null, it reports through a different
 * handler call and, if that call returns, yields null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Config, current event and KPI context execution information all come from the base class through
 * getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation(); each getter
 * passes them to MCExceptionHandler only on the failure paths.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * getClass() gives the runtime class, so a subclass's name would appear here. This value is
	 * the source class only for the FINER value-received messages, while entry, exit and handler
	 * calls use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
		
	
	/**
	 * Passed as the source-class argument to entry/exit tracing and to both MCExceptionHandler
	 * calls. It differs from the logger's own name by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle the
	 * logger uses to resolve message keys.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every getter dereferences this field right after the refresh step, so it must be non-null by
	 * then or the getter fails with a NullPointerException before any range lookup.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NMKpiBean			= null;
	/**
	 * One flag for all six getters: whichever getter runs first on an instance triggers the
	 * refresh, and later calls on the same instance reuse the cached bean. The boxed Boolean is
	 * auto-unboxed in each if test.
	 */
	private Boolean K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = true;

	
	/**
	 * Lower bound of the "attention" range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Attention_1388_KS_StartValue_694()
			throws OMRuntimeException {
		
		String METHOD = "getK_Reject_Request_Ratio_In_NM_KR_Attention_1388_KS_StartValue_694()";
		// The isLoggable guard keeps the message arguments from being built when FINEST tracing is
		// off.
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after refresh returns, so if refresh throws, the flag stays
		// true and the next getter call retries the refresh.
		if ( K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
			}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean	kpiRangeBean	= null;
		// A null range list is treated like an empty one: no match, so the missing-range path
		// below runs.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Matching is by exact string equality on the full range id; the loop stops at the
				// first match, so if ids repeat, later ranges are never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NM/attention")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				}
			}
		}

		// A missing range is fatal for this call. The handler is given the failure with
		// range-level detail, then the same KpiAccessException is wrapped and thrown, so callers
		// never get null for an absent range.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
			// Both range id and range name are passed as "attention" to identify which range
			// lookup failed.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		
	
		// Only the start value is read here; the end-value getter differs from this one only in
		// calling getEndValue().
		value = kpiRangeBean.getStartValue();
		// For example, a start value of 0.25 is logged at FINER and wrapped as XsDecimal(0.25); a
		// null start value skips wrapping and ret stays null.
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {		
			// Unlike the missing-range case, only KPI-level execution information is built here,
			// and no exception is thrown by this method itself. If the handler returns normally,
			// control falls through and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
	
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		return ret;
	}

	/**
	 * Upper bound of the "attention" range; same lookup and failure handling as the start getter,
	 * but reads getEndValue().
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Attention_1388_ES_EndValue_694()
			throws OMRuntimeException {
		
		String METHOD = "getK_Reject_Request_Ratio_In_NM_KR_Attention_1388_ES_EndValue_694()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shares the refresh flag with the other getters, so calling this after the start getter
		// skips the refresh.
		if ( K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
			}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean	kpiRangeBean	= null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NM/attention")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				}
			}
		}

		// Same fatal path as the start getter: a report through the handler, then
		// StopFurtherExecutionException wrapping the KpiAccessException.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		
	
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
	
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		return ret;
	}

	/**
	 * Lower bound of the "warning" range. The only differences from the attention getters are the
	 * range id suffix and the "warning" id and name given on failure.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Warning_1390_KS_StartValue_695()
			throws OMRuntimeException {
		
		String METHOD = "getK_Reject_Request_Ratio_In_NM_KR_Warning_1390_KS_StartValue_695()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
			}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean	kpiRangeBean	= null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// The id suffix must match the range id exactly, case included, for the range to
				// be found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NM/warning")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
			// Range id and name "warning" identify this range in the failure report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		
	
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
	
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		return ret;
	}

	/**
	 * Upper bound of the "warning" range, read with getEndValue() after the same lookup.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Warning_1390_ES_EndValue_695()
			throws OMRuntimeException {
		
		String METHOD = "getK_Reject_Request_Ratio_In_NM_KR_Warning_1390_ES_EndValue_695()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
			}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean	kpiRangeBean	= null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NM/warning")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
			// Same range-level failure details as the warning start getter.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		
	
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
	
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		return ret;
	}

	/**
	 * Lower bound of the "acceptable" range, following the same refresh, lookup and failure steps
	 * as the other getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Acceptable_1392_KS_StartValue_696()
			throws OMRuntimeException {
		
		String METHOD = "getK_Reject_Request_Ratio_In_NM_KR_Acceptable_1392_KS_StartValue_696()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
			}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean	kpiRangeBean	= null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Only the range carrying this exact id is used; ranges for the other two levels
				// in the same list are skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NM/acceptable")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
			// Range id and name "acceptable" identify this range in the failure report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		
	
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
	
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		return ret;
	}

	/**
	 * Upper bound of the "acceptable" range, read with getEndValue().
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM_KR_Acceptable_1392_ES_EndValue_696()
			throws OMRuntimeException {
		
		String METHOD = "getK_Reject_Request_Ratio_In_NM_KR_Acceptable_1392_ES_EndValue_696()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
			}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean	kpiRangeBean	= null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NM/acceptable")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
			// Same fatal report-then-throw sequence as every other missing-range case here.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		
	
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else {		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
	
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
		return ret;
	}

}
