/*
 * Supplies the target and range boundaries of one KPI, the request ratio, as XsDecimal values read
 * from a KpiBean held in a field. Every getter first checks a shared refresh flag; when it is set,
 * the getter calls the inherited refreshK_Request_Ratio_In_NC and then clears the flag, so
 * whichever getter runs first loads the bean and later calls reuse it. The range getters then scan
 * the bean's range list for a fixed range id (acceptable, warning or attention) and read its start
 * or end value. A missing range is reported to MCExceptionHandler and ends with
 * StopFurtherExecutionException. A null target or boundary is also reported there, and if that
 * call returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * All getters share one cached KpiBean and one refresh flag, so the first call on an instance
 * decides when the bean is loaded for every other getter on that instance.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass instance logs under its own name; used as the
	 * source class of the FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * Source-class label for the FINEST entry and exit traces; it ends with a colon and differs
	 * from CLASSNAME, so entry/exit lines and value lines appear under different class names in
	 * the log.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share it; the second argument names the resource bundle that
	 * java.util.logging uses to localize messages logged through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	//*****************************
	//*   K_Request_Ratio_In_NC
	//*****************************
	private KpiBean K_Request_Ratio_In_NCKpiBean = null;
	/**
	 * Starts true so the first getter call on a new instance triggers a refresh. It is set to
	 * false only after the refresh returns, so a refresh that throws leaves it true and the next
	 * call tries again. The field is private and no code in this class sets it back to true, so
	 * the bean loaded by the first successful refresh is reused for the life of the instance.
	 */
	private Boolean K_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the KPI target converted to XsDecimal; for example, a bean target of BigDecimal 0.25
	 * gives an XsDecimal wrapping 0.25. A null target is passed to MCExceptionHandler, and if that
	 * call returns, this method returns null rather than throwing.
	 */
	public XsDecimal getK_Request_Ratio_In_NC_Target_106() throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_NC_Target_106()";
		// The isLoggable guard skips building the log message when FINEST tracing is off.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// This is the same lazy-load check that opens every getter, so the order in which the
		// getters are called does not matter.
		if (K_Request_Ratio_In_NCKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_NC();
			K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}
		
		//implement target method for Request_ratio_in_NC
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is dereferenced without a null check, so this line depends on the refresh
		// having set K_Request_Ratio_In_NCKpiBean.
		value = K_Request_Ratio_In_NCKpiBean.getTarget();
		
		if (value!=null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// The context display name and the KPI id tell the handler which KPI's target was
			// missing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// No throw follows this call, so ret stays null and is returned unless the handler
			// itself throws.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}		
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
	}
	
	
	/**
	 * Returns the start of the acceptable range by finding that range by its exact id and
	 * converting its start value; for example, an acceptable range from 0.8 to 1.0 returns 0.8.
	 */
	public XsDecimal getK_Request_Ratio_In_NC_KR_Acceptable_KS_StartValue() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NC_KR_Acceptable_KS_StartValue()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_NCKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_NC();
			K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}
		
		
		
		// A null list is handled like a list with no match, and it leads to the missing-range
		// branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while(i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// equals is called on this id, so every range scanned before a match needs a
				// non-null id.
				String kpiRangeBeanKPIRangeId = currentKpiRangeBean.getKpiRangeId();
				// The full id path must match exactly and with the same case; the first matching
				// range wins and any later duplicate is ignored.
				if (kpiRangeBeanKPIRangeId.equals("/HealthcarePayer/Request_ratio_in_NC/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Unlike a null value, a missing range always ends the method. After the handler call, a
		// StopFurtherExecutionException wrapping the same KpiAccessException is thrown.
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			// Both the range id and the name given here are the short form, not the full path used
			// in the lookup above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// This report uses the KPI-level execution information rather than range-level
			// information, so it does not say which range had the null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
	}

	/**
	 * Uses the same lookup as the acceptable start getter but reads getEndValue; with an
	 * acceptable range from 0.8 to 1.0, this returns 1.0.
	 */
	public XsDecimal getK_Request_Ratio_In_NC_KR_Acceptable_ES_EndValue() throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_NC_KR_Acceptable_ES_EndValue()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_NCKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_NC();
			K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}
		
		
		// The found range is not cached, so each call walks the list again and both acceptable
		// getters scan it separately.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while(i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				String kpiRangeBeanKPIRangeId = currentKpiRangeBean.getKpiRangeId();
				if (kpiRangeBeanKPIRangeId.equals("/HealthcarePayer/Request_ratio_in_NC/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			// The throw stops the caller's execution path, so no XsDecimal is built when the range
			// is absent.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A range whose end is null but whose start is set still makes this getter report through
		// the null-value handler and return null if that call returns.
		value = kpiRangeBean.getEndValue();
		
		if (value!=null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
	}

	/**
	 * Start of the warning range; the flow matches the acceptable getters, and only the range id
	 * and the names in the execution information differ.
	 */
	public XsDecimal getK_Request_Ratio_In_NC_KR_Warning_KS_StartValue_313() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NC_KR_Warning_KS_StartValue_313()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_NCKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_NC();
			K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}
		
		
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while(i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				String kpiRangeBeanKPIRangeId = currentKpiRangeBean.getKpiRangeId();
				// The id must match the configured warning range exactly; any other spelling falls
				// through to the missing-range branch and ends execution.
				if (kpiRangeBeanKPIRangeId.equals("/HealthcarePayer/Request_ratio_in_NC/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			// The range-level execution information names the warning range, so a missing-range
			// report identifies it.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
	}

	/**
	 * End of the warning range, read with getEndValue from the same range that the warning start
	 * getter finds.
	 */
	public XsDecimal getK_Request_Ratio_In_NC_KR_Warning_ES_EndValue_313() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NC_KR_Warning_ES_EndValue_313()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_NCKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_NC();
			K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}
		
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while(i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				String kpiRangeBeanKPIRangeId = currentKpiRangeBean.getKpiRangeId();
				if (kpiRangeBeanKPIRangeId.equals("/HealthcarePayer/Request_ratio_in_NC/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
				
		XsDecimal ret = null;
		BigDecimal value = null;
		// The start and end getters read the range independently, so a caller that needs both
		// bounds triggers two list scans.
		value = kpiRangeBean.getEndValue();
		
		if (value!=null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
	}

	/**
	 * Start of the attention range, found by its own id with the same refresh, lookup and null
	 * handling as the other range getters.
	 */
	public XsDecimal getK_Request_Ratio_In_NC_KR_Attention_KS_StartValue_314() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NC_KR_Attention_KS_StartValue_314()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_NCKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_NC();
			K_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}
		
		
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while(i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = i.next();
				String kpiRangeBeanKPIRangeId = currentKpiRangeBean.getKpiRangeId();
				// This is the only place in this class that looks up the attention range id.
				if (kpiRangeBeanKPIRangeId.equals("/HealthcarePayer/Request_ratio_in_NC/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			// As in the other range getters, the wrapped KpiAccessException carries the
			// missing-range message to the caller.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"North Carolina Requests", "Request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start value makes this getter return null if the handler returns, as in every
			// other getter here.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
	}

}
