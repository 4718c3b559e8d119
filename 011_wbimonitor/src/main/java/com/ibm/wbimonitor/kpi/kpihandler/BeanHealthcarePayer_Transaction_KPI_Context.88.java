/*
 * Serves the current value, the target and the warning and attention range boundaries of two
 * request-count KPIs as XsDecimal values, read from KPI beans that are loaded once and then
 * cached. Each KPI has a bean field and a Boolean needs-refresh flag. The first getter that finds
 * the flag true calls the matching refresh method and then clears the flag, so later getters reuse
 * the same bean; nothing here sets a flag back to true. Range getters scan the bean's range list
 * for a fixed range id. A missing bean or range is reported through MCExceptionHandler and then
 * stops execution with StopFurtherExecutionException, while a null value is only reported and the
 * getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends
BaseBeanHealthcarePayer_Transaction_KPI_Context implements
HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, used as the source class in the FINER value logs; entry and exit logs
	 * use LOGGER_NAME instead, so the two kinds of trace line carry different source names.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class prefix for FINEST entry and exit logs, also passed to every MCExceptionHandler
	 * call so handler output is tagged the same way.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/* Logger */
	private static Logger logger = Logger
	.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/* An instance of com.ibm.wbimonitor.kpi.spi.KpiAccess */
	protected KpiAccess kpiAccess = null;


	/* KPI Bean which holds KPI Values and Ranges */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Request_In_KYKpiBean = null;
	/**
	 * Starts true so the first getter that reads the KY bean loads it; cleared only after a
	 * refresh returns without throwing.
	 */
	private Boolean K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = true;
	/**
	 * Returns the lower bound of the KY warning range. Loads the bean if needed, finds the range
	 * by id, and wraps its start value. Throws StopFurtherExecutionException if the range cannot
	 * be found.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Warning_956_KS_StartValue_478() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_KY_KR_Warning_956_KS_StartValue_478()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// populate the K_Total_No_Of_Request_In_KY kpi bean
		if(K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after this call returns, so if the refresh throws, the flag
			// stays true and the next getter tries the load again.
			refreshK_Total_No_Of_Request_In_KY();
			K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
		}
		//get the WARNING range bean for the K_Total_No_Of_Request_In_KY KPI
		KpiRangeBean kpiRangeBean = null;
		// The bean is dereferenced without a null check, so this relies on the refresh leaving the
		// field non-null; a null range list is handled just below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KYKpiBean.getKpiRangeBeans();
	
		if(kpiRangeBeans != null)
		{
			// Linear scan over the range beans; a raw Iterator is used, so each element is cast
			// back to KpiRangeBean.
			Iterator listIter = kpiRangeBeans.iterator();
			while(listIter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)listIter.next();
				// Ranges are matched by their full id string, and the first match wins, so a
				// duplicate id later in the list is never seen.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KY/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null or empty, or when no range has the warning id. For
		// example, a list holding only the attention range ends up here.
		if (kpiRangeBean == null) {
			// The two strings label the KPI for the handler, and the range label "warning" is
			// added by the KPIRangeExecutionInformation built below.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown even after the handler has run, so no caller ever gets a value for a missing
			// range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		//get the KPI range value from the bean
		value = kpiRangeBean.getStartValue();
		//do some sanity checking on the kpi range value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// Only a non-null BigDecimal is wrapped; ret stays null otherwise.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			// Unlike the missing-range case, nothing is thrown after this call, so if the handler
			// returns normally the method returns null to its caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
		}
		//log the kpi range value 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same lookup as the warning start getter, but returns the range's end value. A start of 10
	 * and an end of 20 would yield 10 there and 20 here.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Warning_956_ES_EndValue_478() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_KY_KR_Warning_956_ES_EndValue_478()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// populate the K_Total_No_Of_Request_In_KY kpi bean
		if(K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_KY();
			K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
		}
		//get the WARNING range bean for the K_Total_No_Of_Request_In_KY KPI
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KYKpiBean.getKpiRangeBeans();
		
		if(kpiRangeBeans != null)
		{
			Iterator listIter = kpiRangeBeans.iterator();
			while(listIter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)listIter.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KY/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Same failure path as for the start value: report through the handler, then stop
		// execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		//get the KPI range value from the bean
		value = kpiRangeBean.getEndValue();
		//do some sanity checking on the kpi range value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			// A null end value is reported but not thrown, so the returned XsDecimal can be null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
		}
		//log the kpi range value 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the lower bound of the KY attention range. The flow matches the warning getters, but
	 * the range id ends in attention, and that label is what the handler receives.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Attention_958_KS_StartValue_479() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_KY_KR_Attention_958_KS_StartValue_479()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// populate the K_Total_No_Of_Request_In_KY kpi bean
		if(K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_KY();
			K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
		}
		//get the ATTENTION range bean for the K_Total_No_Of_Request_In_KY KPI
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KYKpiBean.getKpiRangeBeans();
	
		if(kpiRangeBeans != null)
		{
			Iterator listIter = kpiRangeBeans.iterator();
			while(listIter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)listIter.next();
				// Only the attention id matches, so a bean that holds only a warning range makes
				// this getter fail with StopFurtherExecutionException.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KY/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Stops execution after reporting, as in the warning getters.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		//get the KPI range value from the bean
		value = kpiRangeBean.getStartValue();
		//do some sanity checking on the kpi range value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
		}
		//log the kpi range value 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Upper bound of the KY attention range, using the same cached bean as the other three KY
	 * range getters. Whichever of them runs first triggers the single load.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Attention_958_ES_EndValue_479() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_KY_KR_Attention_958_ES_EndValue_479()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// populate the K_Total_No_Of_Request_In_KY kpi bean
		if(K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_KY();
			K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
		}
		//get the ATTENTION range bean for the K_Total_No_Of_Request_In_KY KPI
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KYKpiBean.getKpiRangeBeans();
		
		if(kpiRangeBeans != null)
		{
			Iterator listIter = kpiRangeBeans.iterator();
			while(listIter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)listIter.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KY/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// A missing attention range always ends here with an exception, never a null return.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		//get the KPI range value from the bean
		value = kpiRangeBean.getEndValue();
		//do some sanity checking on the kpi range value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KY", "Total_No._of_Request_in_KY");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			// A null end value is passed to the handler and the method then returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), e, execInfo, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
		}
		//log the kpi range value 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/* KPI Bean which holds KPI Values and Ranges */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Request_In_LAKpiBean = null;
	/**
	 * Load flag for the LA bean. It is separate from the KY flag, so loading one KPI never loads
	 * the other.
	 */
	private Boolean K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = true;
	/**
	 * Loads or reloads the LA bean through kpiAccess. On the first call the bean passed in is
	 * still null, so kpiAccess must already be assigned, because it is dereferenced without a
	 * check. Both failure paths report to the handler and then throw
	 * StopFurtherExecutionException, so on normal return the field holds a non-null bean.
	 */
	public void refreshK_Total_No_Of_Request_In_LA() throws OMRuntimeException {
	
		String METHOD = "refreshK_Total_No_Of_Request_In_LA() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		try {
			// The returned bean replaces the field, so the getters read whatever kpiAccess hands
			// back rather than the bean passed in.
			K_Total_No_Of_Request_In_LAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_LAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The label pair names the LA KPI for the handler. There is no range information
			// because this is a whole-bean failure.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA", "Total_No._of_Request_in_LA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			// The SPI-level exception is wrapped as is. The null-bean case below builds a
			// server-side KpiAccessException instead, which is a different type.
			throw new StopFurtherExecutionException(e);
		}
		//make sure that the kpi bean is not null
		if (K_Total_No_Of_Request_In_LAKpiBean == null) {
			// Covers kpiAccess returning null without throwing. Without this check, every LA
			// getter would fail on a null dereference.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA", "Total_No._of_Request_in_LA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logged only when both failure checks have passed.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_LA");
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the LA KPI's current value, loading the bean on the first call. A null value is
	 * reported through handleKpiValueNullThrowable, and null is returned if that call returns.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_LA()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		// populate the K_Total_No_Of_Request_In_LA kpi bean
		if(K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh)
		{
			// As with the KY getters, a failed refresh leaves the flag set, so the next LA getter
			// repeats the load.
			refreshK_Total_No_Of_Request_In_LA();
			K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		//get the KPI value from the bean
		value = K_Total_No_Of_Request_In_LAKpiBean.getKpiValue();
		//do some sanity checking on the kpi value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			// The BigDecimal is wrapped directly, with no scaling or rounding here.
			ret = new XsDecimal(value);
		} else {
			// Built only for the null case, so the handler knows which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA", "Total_No._of_Request_in_LA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		//log the kpi value 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Either a wrapped value or null after a reported null value; the refresh failures throw
		// before reaching this point.
		return ret;
	}

	/**
	 * Returns the LA KPI's target from the same cached bean as the value getter, so calling both
	 * triggers at most one refresh.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA_Target_162() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_LA_Target_162()";
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		// populate the K_Total_No_Of_Request_In_LA kpi bean
		if(K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh)
		{
			// Shares the LA flag with the value getter, so whichever of the two runs first
			// performs the load.
			refreshK_Total_No_Of_Request_In_LA();
			K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		//get the KPI target value from the bean
		value = K_Total_No_Of_Request_In_LAKpiBean.getTarget();
		//do some sanity checking on the kpi target value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// A target of 250 in the bean becomes an XsDecimal holding 250.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA", "Total_No._of_Request_in_LA");
			KpiAccessException e = new KpiAccessException(
			"KPI target value was null");
			// Uses the target-specific handler rather than the value handler, so the report says
			// which field was missing. No exception follows this call here, and ret stays null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		//log the kpi target value 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Returns null when the target was absent and the handler returned normally.
		return ret;
	}
}
