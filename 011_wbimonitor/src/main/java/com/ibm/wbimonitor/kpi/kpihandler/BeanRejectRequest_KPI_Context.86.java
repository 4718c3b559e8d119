/*
 * Serves the start and end bounds of three ranges of one KPI (attention, warning and acceptable)
 * as XsDecimal values, with one getter per bound, six in all. Every getter runs the same shared
 * lazy step first: the first getter called on an instance calls
 * refreshK_Reject_Request_Ratio_In_MO() and clears a shared flag, so later getters reuse whatever
 * KPI bean that call left in the field. A getter then scans the bean's range list for a fixed
 * range id. If no range matches, it reports through MCExceptionHandler and throws
 * StopFurtherExecutionException. If the chosen bound is null, it reports the problem but does not
 * throw.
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
 * Context object whose getters are each tied to one range id and one bound, start or end, of the
 * Reject_request_ratio_in_MO KPI.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Built from getClass(), so it holds the runtime class name; it is used only as the source
	 * class of the FINER value log, while entry and exit logs use LOGGER_NAME.
	 */
	private final    String      CLASSNAME     = this.getClass().getName();
    private    String      LOGGER_NAME   = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances; the second argument names the resource
	 * bundle java.util.logging uses to localize messages, and the same logger is passed to every
	 * MCExceptionHandler call.
	 */
	private static Logger          logger  = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is dereferenced right after the refresh step in every getter, so that step
	 * must leave it set or the getter fails with a NullPointerException.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MOKpiBean = null;
	/**
	 * A single flag per instance, shared by all six getters, so the refresh runs at most once per
	 * instance whichever getter comes first; comparing the Boolean with == true unboxes it.
	 */
	private Boolean K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start bound of the attention range, or null when that bound is null and the
	 * handler does not throw.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Attention_1550_KS_StartValue_775() throws OMRuntimeException {
		final String METHOD="getK_Reject_Request_Ratio_In_MO_KR_Attention_1550_KS_StartValue_775()";
 
 
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal ret = null;

		KpiRangeBean kpiRangeBean =null;
		
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// true and the next getter call tries again.
		if(K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh==true) {
			/* Now call the method which will actually refresh all KpiRangeBeans */
			this.refreshK_Reject_Request_Ratio_In_MO();
			/* No need to do the above more than once for this instance */
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;			
		}
		// A null range list is treated the same as a list without the wanted id and ends in the
		// missing-range path below.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact, case-sensitive id match, and the first hit wins; for example, with ids
				// ".../warning" then ".../attention", the first is skipped, the second is taken
				// and the loop breaks, so any later duplicate is ignored.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_MO/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the list is null, empty or has no matching id; this path always ends in a
		// throw, so the code below always has a range to read.
		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			// Adds the range name to the KPI context so the handler can report which range was
			// missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown whatever the handler did, wrapping the same KpiAccessException that was
			// passed to the handler.
			throw new StopFurtherExecutionException(throwable);
		}
		
		BigDecimal value = null;
		// Reads only the start bound; for example, a start value of 0.25 is logged at FINER and
		// wrapped unchanged into a new XsDecimal.
		value = kpiRangeBean.getStartValue();
		if(value!= null){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			// now we must convert from BigDecimal (the range) to the required type XsDecimal
			ret = new XsDecimal(value);
		}else{
			// Unlike the missing-range path, this context names only the KPI and not the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			// No throw follows here, so unless the handler throws, the method goes on and returns
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Holds the wrapped bound, or null after a null bound.
		return ret;
	}

	/**
	 * Returns the end bound of the attention range; the lookup and error paths match the
	 * start-bound getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Attention_1550_ES_EndValue_775() throws OMRuntimeException {
		final String METHOD="getK_Reject_Request_Ratio_In_MO_KR_Attention_1550_ES_EndValue_775()";
 
 
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal ret = null;

		KpiRangeBean kpiRangeBean =null;
		
		// Shares the flag with every other getter, so after any getter has run once this block is
		// skipped.
		if(K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh==true) {
			/* Now call the method which will actually refresh all KpiRangeBeans */
			this.refreshK_Reject_Request_Ratio_In_MO();
			/* No need to do the above more than once for this instance */
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;			
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_MO/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range stops execution here before any bound is read.
			throw new StopFurtherExecutionException(throwable);
		}
		
		BigDecimal value = null;
		// Reads the end bound instead of the start; a null end bound alone leads to the null-value
		// report.
		value = kpiRangeBean.getEndValue();
		if(value!= null){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			// now we must convert from BigDecimal (the range) to the required type XsDecimal
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			// The null end bound is reported but not thrown, so the return value below can be
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Returns the end bound as XsDecimal, or null.
		return ret;
	}

	/**
	 * Returns the start bound of the warning range, found by the warning id rather than the
	 * attention id.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Warning_1552_KS_StartValue_776() throws OMRuntimeException {
		final String METHOD="getK_Reject_Request_Ratio_In_MO_KR_Warning_1552_KS_StartValue_776()";
 
 
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal ret = null;

		KpiRangeBean kpiRangeBean =null;
		
		// When this is the first getter called, the refresh runs here and serves the attention and
		// acceptable getters too.
		if(K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh==true) {
			/* Now call the method which will actually refresh all KpiRangeBeans */
			this.refreshK_Reject_Request_Ratio_In_MO();
			/* No need to do the above more than once for this instance */
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;			
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches only the warning range; an attention or acceptable range in the same
				// list is passed over.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_MO/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			// Range name and second label are both "warning" for the handler's report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		
		BigDecimal value = null;
		// A null warning start value leads to the report path without a throw.
		value = kpiRangeBean.getStartValue();
		if(value!= null){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			// now we must convert from BigDecimal (the range) to the required type XsDecimal
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Returns the warning start bound, or null.
		return ret;
	}

	/**
	 * Returns the end bound of the warning range; it reads the same bean as the warning start
	 * getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Warning_1552_ES_EndValue_776() throws OMRuntimeException {
		final String METHOD="getK_Reject_Request_Ratio_In_MO_KR_Warning_1552_ES_EndValue_776()";
 
 
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal ret = null;

		KpiRangeBean kpiRangeBean =null;
		
		if(K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh==true) {
			/* Now call the method which will actually refresh all KpiRangeBeans */
			this.refreshK_Reject_Request_Ratio_In_MO();
			/* No need to do the above more than once for this instance */
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;			
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_MO/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Ends the call; the caller gets the exception and no value.
			throw new StopFurtherExecutionException(throwable);
		}
		
		BigDecimal value = null;
		// Only the end bound is read; a null start value on the same range does not affect this
		// getter.
		value = kpiRangeBean.getEndValue();
		if(value!= null){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			// now we must convert from BigDecimal (the range) to the required type XsDecimal
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			// Reported without a throw; execution falls through to the exit log.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Returns the warning end bound, or null.
		return ret;
	}

	/**
	 * Returns the start bound of the acceptable range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Acceptable_1554_KS_StartValue_777() throws OMRuntimeException {
		final String METHOD="getK_Reject_Request_Ratio_In_MO_KR_Acceptable_1554_KS_StartValue_777()";
 
 
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal ret = null;

		KpiRangeBean kpiRangeBean =null;
		
		// The refresh runs at most once per instance, so range data read after it reflects the
		// bean as it was when that first call ran.
		if(K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh==true) {
			/* Now call the method which will actually refresh all KpiRangeBeans */
			this.refreshK_Reject_Request_Ratio_In_MO();
			/* No need to do the above more than once for this instance */
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;			
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_MO/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			// Range name and second label are both "acceptable" for the report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		
		BigDecimal value = null;
		// A value such as 0 is not null, so it is wrapped and returned like any other number.
		value = kpiRangeBean.getStartValue();
		if(value!= null){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			// now we must convert from BigDecimal (the range) to the required type XsDecimal
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Returns the acceptable start bound, or null.
		return ret;
	}

	/**
	 * Returns the end bound of the acceptable range, with the same lookup and error handling as
	 * the other five getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MO_KR_Acceptable_1554_ES_EndValue_777() throws OMRuntimeException {
		final String METHOD="getK_Reject_Request_Ratio_In_MO_KR_Acceptable_1554_ES_EndValue_777()";
 
 
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal ret = null;

		KpiRangeBean kpiRangeBean =null;
		
		if(K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh==true) {
			/* Now call the method which will actually refresh all KpiRangeBeans */
			this.refreshK_Reject_Request_Ratio_In_MO();
			/* No need to do the above more than once for this instance */
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;			
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_MO/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so a missing acceptable range never yields a null
			// return.
			throw new StopFurtherExecutionException(throwable);
		}
		
		BigDecimal value = null;
		// Reads the end bound; a null here is reported below, not thrown.
		value = kpiRangeBean.getEndValue();
		if(value!= null){
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			// now we must convert from BigDecimal (the range) to the required type XsDecimal
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Missouri Rejected Requests","Reject_request_ratio_in_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			// Unless the handler throws, the method continues with ret still null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Returns the acceptable end bound, or null.
		return ret;
	}

}
