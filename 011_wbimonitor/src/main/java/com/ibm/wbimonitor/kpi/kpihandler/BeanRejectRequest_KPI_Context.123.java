/*
 * Serves the current value, target and range start and end values of two KPIs, one per field pair
 * named HI and IL, as XsDecimal objects read from KpiBean objects that are loaded lazily through
 * kpiAccess. Each getter first checks that KPI's needs-refresh flag, refreshes the bean once, and
 * then reads only the cached bean. Range getters search the bean's range list for one fixed range
 * id. A missing range is reported to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value is reported the same way, and the getter returns
 * null. kpiAccess must be set before the first IL getter runs, because the IL refresh calls it
 * directly.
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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass logs under its own name. It is used as the
	 * source class only for the FINER value messages, while entry and exit messages use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class in entry and exit log records and handed to every
	 * MCExceptionHandler call, so handler output names this context. The trailing colon is part of
	 * the string as logged.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Shared by all instances. The second argument names the resource bundle that the logger
	 * resolves localized runtime messages from.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null. refreshK_Total_No_Of_Reject_Request_In_IL dereferences it, so it must be
	 * assigned before any IL getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Starts null and is read by the HI range getters only after
	 * refreshK_Total_No_Of_Reject_Request_In_HI has run. Those getters therefore depend on that
	 * refresh leaving a non-null bean here.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_HIKpiBean = null;

	/**
	 * Boxed Boolean, auto-unboxed in each if. It starts true so the first HI read loads the bean.
	 * Nothing in this class sets it back to true, so after one successful refresh every later HI
	 * read uses the cached bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = true;

	/**
	 * Replaced on each refresh by whatever kpiAccess returns, with the previous bean passed in. It
	 * keeps its old value if the refresh call throws.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_ILKpiBean = null;

	/**
	 * Set to false only after the refresh returns normally. If the refresh throws, the flag stays
	 * true and the next IL getter tries the refresh again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = true;

    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_KS_StartValue_855() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_KS_StartValue_855()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_KS_StartValue_855()", "Entry");
		}
		
		// The flag is cleared after the call, not before it, so a refresh that throws
		// StopFurtherExecutionException leaves the bean marked stale.
		if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_HI();
			K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
				
		// A null range list skips the loop entirely, and so does an empty one. Either way
		// kpiRangeBean stays null and the failure branch below runs.
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Exact, case-sensitive id match, and the first match wins. For example, with
				// ranges ordered [.../in_HI/acceptable, .../in_HI/attention], the second bean is
				// chosen and the loop stops.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_HI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range is treated as fatal: the handler is told which KPI and which range
		// ("attention") failed, and then execution stops by throwing. Unlike a null value, this
		// path never returns.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in HI","Total_No._of_Reject_Request_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// StopFurtherExecutionException wraps the server-side KpiAccessException created just
			// above, so callers see the handler's failure cause.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		// A range bean whose start value is null is not fatal here. The handler is called, ret
		// stays null, and the exit log shows "Exit:null" unless the handler itself throws.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_KS_StartValue_855()","KPI Value received from KPI Bean="+value);
			// The BigDecimal is wrapped unchanged. For example, a start value of 25 gives an
			// XsDecimal holding 25.
			ret = new XsDecimal(value);
		} else {
			// This branch reports only the KPI-level execution information, without a
			// KPIRangeExecutionInformation, even though it is a range value that is missing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in HI","Total_No._of_Reject_Request_in_HI");			
			KpiAccessException e = new KpiAccessException("KPI range value was null");		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_KS_StartValue_855()", "Exit:"+ret);
		}
		
		return ret;
	}
	
    public XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_ES_EndValue_855() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_ES_EndValue_855()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_ES_EndValue_855()", "Entry");
		}
		
		// Shares the HI flag and bean with the start-value getter, so whichever of the two runs
		// first performs the single refresh for both.
		if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_HI();
			K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
				
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Uses the same range id as the start-value getter, so the start and end values
				// always come from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_HI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in HI","Total_No._of_Reject_Request_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Reads the upper bound of the same range. For example, a range with start 25 and end 50
		// makes this getter return an XsDecimal holding 50, while the start getter returns 25.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_ES_EndValue_855()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in HI","Total_No._of_Reject_Request_in_HI");			
			KpiAccessException e = new KpiAccessException("KPI range value was null");		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Attention_1710_ES_EndValue_855()", "Exit:"+ret);
		}
		
		return ret;
	}
	
    /**
     * Reloads the IL KPI bean, including its value, target and ranges, through kpiAccess. Every IL
     * getter calls it at most once per instance while the IL flag is true. It can also be called
     * directly to force a reload, but it does not reset the flag itself.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_IL() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_IL() ";		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_IL() ", "Entry");
		}
		
		try {
			// On the first call the field is still null, so null is passed in. Later calls pass
			// the previously loaded bean, and the field is overwritten with the returned one.
			K_Total_No_Of_Reject_Request_In_ILKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_ILKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// The field is left unchanged on this path, because the assignment above never
			// completed.
			throw new StopFurtherExecutionException(e);

		}
		// A null result is handled like an access failure, so callers that return from this method
		// normally can rely on a non-null IL bean.
		if (K_Total_No_Of_Reject_Request_In_ILKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        } else {
        	if(logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Reject_Request_In_IL() ", 
    					new StringBuilder(). append("Refreshed KPI Bean=").append("/HealthcarePayer/Total_No._of_Reject_Request_in_IL").toString());

        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_IL() ", "Exit");
		}		
	}

    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL() throws OMRuntimeException{
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_IL()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL()", "Entry");
		}
		
		// Same lazy-load guard as in the other IL getters. They share one flag, so the value, the
		// target and both range bounds come from a single refresh.
		if(K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_IL();
			K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// The measured value of the KPI, as distinct from the target read by the next getter and
		// from the range bounds.
		value = K_Total_No_Of_Reject_Request_In_ILKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_IL()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");			
			KpiAccessException e = new KpiAccessException("KPI value was null");		
			// A null measured value is reported through the value-specific handler and this getter
			// returns null. Execution is not stopped here.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL()", "Exit:"+ret);
		}
		return ret;
	}
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_Target_288() throws OMRuntimeException{
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_IL_Target_288()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL_Target_288()", "Entry");
		}
		
		if(K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_IL();
			K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// The target comes from the same cached bean as the value, so it reflects the state at the
		// last refresh and not the current one.
		value = K_Total_No_Of_Reject_Request_In_ILKpiBean.getTarget();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_IL_Target_288()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");			
			KpiAccessException e = new KpiAccessException("KPI target value was null");		
			// Uses the target-specific handler, so a missing target is reported separately from a
			// missing value or a missing range bound.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL_Target_288()", "Exit:"+ret);
		}
		return ret;
	}
	
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_KS_StartValue_856() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_KS_StartValue_856()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_KS_StartValue_856()", "Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_IL();
			K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
				
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Looks up the "acceptable" range of the IL KPI, not "attention" as for HI. This
				// id must match the range id carried by the bean, character for character.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing IL acceptable range is fatal in the same way as a missing HI attention range.
		// The range id and name passed to the handler are both "acceptable".
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_KS_StartValue_856()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");			
			KpiAccessException e = new KpiAccessException("KPI range value was null");		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_KS_StartValue_856()", "Exit:"+ret);
		}
		
		return ret;
	}
	
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_ES_EndValue_856() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_ES_EndValue_856()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_ES_EndValue_856()", "Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_IL();
			K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
				
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Uses the same id as the IL start-value getter, so both bounds are taken from one
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Returns the upper bound of the acceptable range. A null bound leads to the same handler
		// call as a null start value, and the getter then returns null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_ES_EndValue_856()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");			
			KpiAccessException e = new KpiAccessException("KPI range value was null");		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_IL_KR_Acceptable_1712_ES_EndValue_856()", "Exit:"+ret);
		}
		
		return ret;
	}
}
