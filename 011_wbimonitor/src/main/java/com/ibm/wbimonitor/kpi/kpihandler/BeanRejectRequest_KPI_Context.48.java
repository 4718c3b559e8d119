/*
 * Supplies the model logic with values for two reject-request-ratio KPIs, one for NH and one for
 * NJ, as XsDecimal: the NJ KPI value, the NJ target, the NJ "attention" range bounds and the NH
 * "acceptable" range bounds. Every getter first checks its KPI's needs-refresh flag, refreshes
 * that KPI's bean once, and clears the flag, so later getters on the same instance read the cached
 * bean. Range getters scan the bean's range list for a fixed range id and read that range's start
 * or end value. A missing bean or range is passed to MCExceptionHandler and then thrown as
 * StopFurtherExecutionException. A null value is passed to the handler, and if the handler
 * returns, the getter returns null.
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
 * Runtime class name, used as the source class for the FINER "value received" and "refreshed"
 * messages; entry and exit traces use LOGGER_NAME instead.
 */
private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument to every entry/exit trace and to every
	 * MCExceptionHandler call, so handler reports carry this model-specific name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Static logger with the runtime messages bundle attached, shared by all instances of this
	 * class.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Used only by refreshK_Reject_Request_Ratio_In_NJ; it must be assigned before the first NJ
	 * getter runs, because a null value makes the refresh call throw NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Read by both NH range getters right after their refresh check, with no null check on the
	 * bean itself.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NHKpiBean = null;
	/**
	 * Starts true and is set false only after a refresh call returns normally; if the refresh
	 * throws, the flag stays true and the next getter retries.
	 */
	private  Boolean K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = true;
	/**
	 * Holds the bean returned by the last NJ refresh; it is also passed back into that refresh as
	 * its argument, starting as null.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NJKpiBean = null;
	/**
	 * Same lazy-refresh rule as the NH flag, but for the NJ bean; it is shared by all four NJ
	 * getters, so only the first of them triggers a refresh.
	 */
	private  Boolean K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = true;
	/**
	 * Returns the value of K_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_KS_StartValue_690
	 * @return an XsDecimal containing the KPI range start attribute value value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_KS_StartValue_690() throws OMRuntimeException{
		final String METHOD = "getK_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_KS_StartValue_690()";
		if (logger.isLoggable(WsLevel.FINEST )){        
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

		// After the first successful refresh this block is skipped, so values changed in the KPI
		// store afterwards are not seen through this instance.
		if (K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_NH();
			K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
		// A null range list is treated the same as a list with no matching id.
		List <KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			// Linear scan in list order; the first range whose id matches wins. A range with a
			// null id would throw NullPointerException from the equals call.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NH/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}    	
		}
	
		
		// No "acceptable" range was found: the failure is reported with range id and name
		// "acceptable", then execution stops whatever the handler did.
		if (kpiRangeBean == null){
			   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					   "New Hampshire Rejected Requests","Reject_request_ratio_in_NH");
			   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Takes the start bound of the matched range; the end-value getter below differs only in
		// reading getEndValue.
		value = kpiRangeBean.getStartValue();

		// Only a non-null BigDecimal is wrapped. For example, a start value of 0.05 is returned as
		// an XsDecimal holding 0.05.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Hampshire Rejected Requests","Reject_request_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the value of K_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_ES_EndValue_690
	 * @return an XsDecimal containing the KPI range end attribute value value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_ES_EndValue_690() throws OMRuntimeException{
		final String METHOD = "getK_Reject_Request_Ratio_In_NH_KR_Acceptable_1380_ES_EndValue_690()";
		if (logger.isLoggable(WsLevel.FINEST )){        
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
		// Shares the NH flag with the start-value getter, so calling both costs one refresh.
		if (K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_NH();
			K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
		List <KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NHKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NH/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}    	
		}
	
		
		// Same missing-range handling as in the start-value getter, including the unconditional
		// StopFurtherExecutionException.
		if (kpiRangeBean == null){
			   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					   "New Hampshire Rejected Requests","Reject_request_ratio_in_NH");
			   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the same "acceptable" range found by id.
		value = kpiRangeBean.getEndValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Hampshire Rejected Requests","Reject_request_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	
	/**
	 * Refreshes the KPI Bean
	 */
	public void refreshK_Reject_Request_Ratio_In_NJ() throws OMRuntimeException {
		// Reloads the NJ bean through kpiAccess and rejects a null result, so a getter that passes
		// its refresh check always holds a non-null NJ bean.
		final String METHOD = "refreshK_Reject_Request_Ratio_In_NJ() ";
		if (logger.isLoggable(WsLevel.FINEST )){        
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try{
			// The current bean, null on the first call, is passed in, and the field is replaced
			// with whatever comes back.
			K_Reject_Request_Ratio_In_NJKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_NJKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
		// Rethrown wrapped so that the caller's needs-refresh flag is never cleared after a failed
		// refresh.
		throw new StopFurtherExecutionException(e);
		}
		// A null return is reported as the same refresh access failure as a thrown exception, then
		// stops execution.
		if (K_Reject_Request_Ratio_In_NJKpiBean == null){
			   KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					  "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");
			   KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the fixed KPI id rather than anything read from the refreshed bean.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Reject_request_ratio_in_NJ");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the value of K_Reject_Request_Ratio_In_NJ
	 * @return an XsDecimal containing the KPI value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ() throws OMRuntimeException{
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ()";
		if (logger.isLoggable(WsLevel.FINEST )){        
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
		// Any of the four NJ getters may run first; whichever does pays for the single refresh.
		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's own value, not a target or range bound.
		value = K_Reject_Request_Ratio_In_NJKpiBean.getKpiValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the value of K_Reject_Request_Ratio_In_NJ_Target_233
	 * @return an XsDecimal containing the KPI target value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_Target_233() throws OMRuntimeException{
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ_Target_233()";
		if (logger.isLoggable(WsLevel.FINEST )){        
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI target from the same cached NJ bean used for the value.
		value = K_Reject_Request_Ratio_In_NJKpiBean.getTarget();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the value of K_Reject_Request_Ratio_In_NJ_KR_Attention_1382_KS_StartValue_691
	 * @return an XsDecimal containing the KPI range start attribute value value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Attention_1382_KS_StartValue_691() throws OMRuntimeException{
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ_KR_Attention_1382_KS_StartValue_691()";
		if (logger.isLoggable(WsLevel.FINEST )){        
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}
		// Same lookup as the NH range getters, but matching the NJ "attention" range id.
		List <KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NJ/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}    	
		}
	
		
		// The report carries range id and name "attention", then StopFurtherExecutionException is
		// thrown.
		if (kpiRangeBean == null){
			   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					   "New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
			   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the NJ "attention" range.
		value = kpiRangeBean.getStartValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the value of K_Reject_Request_Ratio_In_NJ_KR_Attention_1382_ES_EndValue_691
	 * @return an XsDecimal containing the KPI range end attribute value value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Attention_1382_ES_EndValue_691() throws OMRuntimeException{
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ_KR_Attention_1382_ES_EndValue_691()";
		if (logger.isLoggable(WsLevel.FINEST )){        
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
		// This check is shared with the other NJ getters, so it refreshes only if none of them has
		// run successfully yet.
		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}
		List <KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NJ/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}    	
		}
	
		
		// Missing "attention" range is handled exactly as in the start-value getter.
		if (kpiRangeBean == null){
			   KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					   "New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
			   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the same NJ "attention" range.
		value = kpiRangeBean.getEndValue();

		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// Returns either the wrapped end bound or null after the handler has reported the null
		// value.
		return ret;
	}

	
	
	}
