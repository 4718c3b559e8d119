/*
 * Reads one KPI bean for the total reject-request KPI and turns four kinds of numbers into
 * XsDecimal results: its value, its target, and the start and end values of two named ranges. Each
 * of the six getters first makes sure the shared bean has been refreshed, using a private flag. It
 * then reads a BigDecimal from the bean, or from the range bean whose id matches a fixed path. A
 * non-null value is wrapped and returned. A null value is passed to MCExceptionHandler with
 * execution information naming the KPI, and null is returned if the handler does not throw. A
 * missing range bean is reported the same way and then always ends the call with
 * StopFurtherExecutionException.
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
 * Accessors that read the total reject-request KPI value, its target, and the
 * start and end values of its acceptable and warning ranges.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Runtime class name, so a subclass instance logs under its own name; it is used as the source
	 * class only in the FINER value messages, while entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the FINEST entry and exit records; it differs from the logger name by
	 * its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by every instance; the second argument names the resource bundle the logger uses to
	 * localise messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Bean that all six getters read from; it starts null, and each getter dereferences it right
	 * after the refresh step, so that step has to leave it set or the getter fails with a
	 * NullPointerException.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_PAKpiBean = null;
	/**
	 * Starts true so the first getter called on an instance triggers the refresh; the getters set
	 * it false only after the refresh returns, so a refresh that throws leaves it true and the
	 * next getter tries again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value as an XsDecimal, refreshing the shared bean first if needed;
	 * a null value goes to the null-value handler, and the method then returns null unless the
	 * handler throws.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_PA(
	) throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_PA()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Every getter uses this same check-refresh-clear sequence, so whichever getter runs first
		// does the refresh and the others reuse the bean.
		if(K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_PA();
			K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Total_No_Of_Reject_Request_In_PAKpiBean.getKpiValue();

		// Only non-null values are wrapped, and XsDecimal is built straight from the BigDecimal;
		// for example, a bean value of 42 returns an XsDecimal of 42.
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// The display name and id passed here are what the handler gets to identify which KPI
			// had no value.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			
			KpiAccessException e = 
					new KpiAccessException("KPI value was null");
			
			// The throwable is handed to the handler, not thrown here; if the handler returns, ret
			// is still null and the exit record logs "Exit:null".
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Works like the value getter, but reads the bean's target and reports a null through the
	 * target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_PA_Target_302(
	) throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_PA_Target_302()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_PA();
			K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Total_No_Of_Reject_Request_In_PAKpiBean.getTarget();

		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			
			KpiAccessException e = 
					new KpiAccessException("KPI target value was null");
			
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the start value of the range whose id ends in "/acceptable", refreshing first if
	 * needed; unlike a null value, a missing range bean is fatal for the call.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Acceptable_1796_KS_StartValue_898(
	)  throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_PA_KR_Acceptable_1796_KS_StartValue_898()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_PA();
			K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
		}

		// A null list is treated like a list with no match, leaving kpiRangeBean null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			// Linear scan that stops at the first exact id match, so if two beans share an id only
			// the earlier one is used; with ids [".../acceptable", ".../warning"] the acceptable
			// getters take the first entry.
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_PA/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Reached when the list is null, is empty, or has no bean with this id.
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			// The range execution information wraps the KPI information and adds the range name,
			// so the handler can tell which range was missing.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Thrown after the handler returns, so a missing range bean never yields a null
			// result; the rest of the method runs only once a range bean has been found.
			throw new StopFurtherExecutionException(kae);
		}
	      
	    
		XsDecimal ret = null;
		BigDecimal value = null;

		// The range bean can exist yet have no start value; that case goes to the range-value
		// handler below, and if the handler returns, the getter returns null.
		value = kpiRangeBean.getStartValue();


		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			
			KpiAccessException e = 
					new KpiAccessException("KPI range value was null");
			
			// The execution information here names only the KPI, not the range, unlike the
			// range-bean failure above.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Same lookup as the acceptable start getter, but returns the acceptable range's end value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Acceptable_1796_ES_EndValue_898(
	)  throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_PA_KR_Acceptable_1796_ES_EndValue_898()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_PA();
			K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_PA/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(kae);
		}
	      
	    
		XsDecimal ret = null;
		BigDecimal value = null;

		// End value of the matched range; a null end value takes the same range-value path as a
		// null start value.
		value = kpiRangeBean.getEndValue();


		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			
			KpiAccessException e = 
					new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Same shape as the acceptable getters, but looks up the range whose id ends in "/warning" and
	 * returns its start value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Warning_1798_KS_StartValue_899(
	)  throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_PA_KR_Warning_1798_KS_StartValue_899()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_PA();
			K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				// Example: with range beans [".../acceptable" start 0, ".../warning" start 10],
				// this loop skips the first, stops at the second, and the method returns an
				// XsDecimal of 10.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_PA/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			// The range name passed to the handler is "warning", matching the id searched for
			// above.
			KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(kae);
		}
	      
	    
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();


		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			
			KpiAccessException e = 
					new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the end value of the "/warning" range, with the same refresh, lookup and failure
	 * handling as the warning start getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Warning_1798_ES_EndValue_899(
	)  throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_PA_KR_Warning_1798_ES_EndValue_899()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Reject_Request_In_PA();
			K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_PA/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(kae);
		}
	      
	    
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();


		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
			
			KpiAccessException e = 
					new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns the wrapped end value, or null when the end value was null and the handler
		// returned.
		return ret;

	}

}
