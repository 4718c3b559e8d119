/*
 * Supplies readings for two reject-request-ratio KPIs (the current value, the target, and the
 * start and end of named ranges), wrapping each BigDecimal in an XsDecimal. Each KPI has a cached
 * KpiBean and a flag. The first getter call for a KPI refreshes the bean and then clears the flag,
 * so later getters reuse the same bean. Range getters scan the bean's range list for a fixed range
 * id; a missing list or id is reported to MCExceptionHandler and ends the call with
 * StopFurtherExecutionException. A null value is also reported, but it is not thrown here, so the
 * getter returns null unless the handler throws.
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

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass's name would appear in the FINER messages that
	 * use it; the entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class in entry, exit and error reporting; it ends with a colon, unlike
	 * the static logger's name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle used to localize
	 * messages logged through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of refreshed KPI beans; it starts null and has to be assigned before the first ID
	 * refresh, because that refresh calls it without a check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the HI ratio; the getters read it without a null check, so they rely on the
	 * refresh that the flag below forces on first use.
	 */
	private KpiBean K_Reject_Request_Ratio_In_HIKpiBean = null;
	/**
	 * Starts true so the first HI getter refreshes; once cleared, later HI getters reuse the
	 * cached bean, and nothing in this class sets the flag back.
	 */
	private Boolean K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = true;

	/**
	 * Cached bean for the ID ratio, filled by refreshK_Reject_Request_Ratio_In_ID; on the first
	 * refresh it is still null and is passed as null.
	 */
	private KpiBean K_Reject_Request_Ratio_In_IDKpiBean = null;
	/**
	 * Follows the same lazy-refresh rule as the HI flag and is shared by all four ID getters, so
	 * whichever getter runs first triggers the refresh.
	 */
	private Boolean K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start of the HI "acceptable" range. For example, if the bean holds ranges with
	 * ids ending /attention and /acceptable, the latter with start 0.05, the loop skips the first,
	 * matches the second, and returns 0.05 as an XsDecimal.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Acceptable_1470_KS_StartValue_735() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_HI_KR_Acceptable_1470_KS_StartValue_735()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check if updated KPI is needed.
		if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns; if the refresh throws, the flag
			// stays true and the next call tries again.
			refreshK_Reject_Request_Ratio_In_HI();
			K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
		}

		XsDecimal returnValue = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a list without the wanted id; the loop keeps the first
		// match and ignores any later duplicate.
		if(kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_HI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The handler is called first so the failure is recorded with the KPI and range names, and
		// then the thrown exception ends this call and its callers' work.
		if (kpiRangeBean ==null) {
			// range bean not found, stop execution
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Hawaii Rejected Requests","Reject_request_ratio_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// A null start value is reported but not thrown here; unless the handler throws,
		// returnValue stays null and null is returned.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			returnValue = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Hawaii Rejected Requests","Reject_request_ratio_in_HI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+returnValue);
		return returnValue;

	}
	
	/**
	 * Performs the same lookup as the start-value getter on the same "acceptable" range but reads
	 * getEndValue; both getters share one refresh of the HI bean.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_HI_KR_Acceptable_1470_ES_EndValue_735() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_HI_KR_Acceptable_1470_ES_EndValue_735()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check if updated KPI is needed.
		if (K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_HI();
			K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = false;
		}

		XsDecimal returnValue = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_HI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean ==null) {
			// range bean not found, stop execution
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Hawaii Rejected Requests","Reject_request_ratio_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		// Only the bound read here differs from the start getter; a null end value follows the
		// same report-then-return-null path.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			returnValue = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Hawaii Rejected Requests","Reject_request_ratio_in_HI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+returnValue);
		return returnValue;

	}

	/**
	 * Refresh KPI value, target and ranges for Reject_request_ratio_in_ID
	 */
	public void refreshK_Reject_Request_Ratio_In_ID() throws OMRuntimeException {
		String METHOD = "refreshK_Reject_Request_Ratio_In_ID() ";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {	
			// The current bean is handed back so the access layer can update it; the field is
			// overwritten with whatever comes back, including null.
			K_Reject_Request_Ratio_In_IDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_IDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the access exception lets callers stop on one exception type; because the
			// exception escaped before the assignment, the cached bean keeps its previous content.
			throw new StopFurtherExecutionException(e);
		}
		
		//did not get back a valid bean stop execution
		if(K_Reject_Request_Ratio_In_IDKpiBean == null) {
			// A null result leaves the cached field null, but the getters clear their flag only
			// after the refresh returns, so the next getter refreshes again rather than reading
			// the null field.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_ID");
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	
	/**
	 * Returns the ID KPI's current value rather than a range bound; after the refresh, the only
	 * failure it reports is a missing value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ID() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_ID()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check if updated KPI is needed.
		if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_ID();
			K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}

		XsDecimal returnValue = null;
		BigDecimal value = null;
		value = K_Reject_Request_Ratio_In_IDKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			returnValue = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-null handler rather than the range-value one, so the report shows
			// which part of the bean was empty.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+returnValue);
		return returnValue;
	}

	/**
	 * Reads the target from the same cached ID bean; a null target goes to the target-specific
	 * handler, and null is returned.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ID_Target_248() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_ID_Target_248()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check if updated KPI is needed.
		if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_ID();
			K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}

		XsDecimal returnValue = null;
		BigDecimal value = null;
		// A bean refreshed by an earlier ID getter is reused here, so the target and the value
		// come from the same refresh.
		value = K_Reject_Request_Ratio_In_IDKpiBean.getTarget();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			returnValue = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+returnValue);
		return returnValue;
	}
	
	/**
	 * Looks up the ID range whose id ends in /attention; on failure, the label "attention" is
	 * passed twice to KPIRangeExecutionInformation.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Attention_1472_KS_StartValue_736() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_ID_KR_Attention_1472_KS_StartValue_736()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check if updated KPI is needed.
		if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_ID();
			K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}

		XsDecimal returnValue = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match is an exact, case-sensitive comparison of the full path, so a renamed
				// range in the model makes this getter stop execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ID/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean ==null) {
			// range bean not found, stop execution
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown only after the handler returns; if the handler throws first, its exception
			// propagates instead.
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			returnValue = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+returnValue);
		return returnValue;

	}
	
	/**
	 * Reads the end bound of the same ID "attention" range; calling this after the start getter
	 * reuses the bean without a second refresh.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ID_KR_Attention_1472_ES_EndValue_736() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_ID_KR_Attention_1472_ES_EndValue_736()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check if updated KPI is needed.
		if (K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_ID();
			K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = false;
		}

		XsDecimal returnValue = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_ID/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean ==null) {
			// range bean not found, stop execution
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		// If start and end are both needed, each getter repeats the linear scan, which finds the
		// same first matching range bean both times.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			returnValue = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Idaho Rejected Requests","Reject_request_ratio_in_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+returnValue);
		return returnValue;

	}
	
}
