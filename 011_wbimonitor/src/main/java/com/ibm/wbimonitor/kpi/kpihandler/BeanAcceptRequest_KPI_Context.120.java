/*
 * Serves the current value, target and range boundaries of two cached KPI beans to model logic,
 * each value wrapped as an XsDecimal. Every getter first checks the needs-refresh flag of its bean
 * and, if set, reloads the bean through kpiAccess and clears the flag, so later getters reuse the
 * same snapshot. A missing bean or range stops execution with StopFurtherExecutionException after
 * reporting to MCExceptionHandler. A null value is only reported, and the getter returns null if
 * the handler returns. The cached beans and flags are shared by all getters of an instance, so
 * kpiAccess must be set before the first getter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

//--- get start and end values for total number of inactive patients (KPI)
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Used as the source class in the FINER value logs, while LOGGER_NAME is used in the FINEST
	 * entry and exit logs and in handler calls.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * LOGGER_NAME is used by the entry/exit logging and the exception handling of this class.
	 */
	private String LOGGER_NAME   = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so one logger with the runtime messages resource bundle is shared by every instance
	 * of this class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Interface to the KpiAccess Service
	 */
	protected KpiAccess kpiAccess = null;

	/** Cached KPI beans and whether each one has to be refreshed before its next use */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MAKpiBean = null;
	/**
	 * Starts true so the first getter that reads this bean triggers a refresh; it is set to false
	 * only after the refresh returns, so a refresh that throws is retried on the next call.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is replaced by whatever refreshKpiValueTargetRanges returns, so the value,
	 * target and ranges all come from one refresh.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MIKpiBean = null;
	private Boolean K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the attention range by scanning the refreshed bean's ranges for
	 * the exact id; for example, with ranges ".../attention" start 10 and ".../acceptable" start
	 * 0, the result is XsDecimal 10.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Attention_436_KS_StartValue_218() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA_KR_Attention_436_KS_StartValue_218()";
		if (logger.isLoggable(WsLevel.FINEST)){
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh must come before reading the range list; both boundary getters of this bean
		// share the one flag, so calling the start and then the end getter refreshes only once.
		if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MA();
			K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list without a match and ends in the failure branch
		// below.
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The full range id must match exactly, including case; the break keeps the first
				// match, so a duplicate id later in the list is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A range that is not configured is fatal: it is reported with range-level execution
		// information and then execution is stopped.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MA", "Total_No._of_Inactive_Patient_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		//--- obtain the start value of the range
		XsDecimal ret = null;
		BigDecimal value = null;
		//try to get range value
		value = kpiRangeBean.getStartValue();
		// Unlike a missing range, a null boundary is only reported, so an open-ended range reaches
		// the caller as null.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal( value );
		}
		//report to the exception handler if value is null
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MA", "Total_No._of_Inactive_Patient_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same lookup as the start getter for the attention range, but reads the end value; with a
	 * range from 10 to 20 it returns XsDecimal 20.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MA_KR_Attention_436_ES_EndValue_218() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MA_KR_Attention_436_ES_EndValue_218()";
		if (logger.isLoggable(WsLevel.FINEST)){
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Shares the flag with the start getter, so the start and end values come from the same
		// snapshot unless the flag is set again between calls.
		if (K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MA();
			K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Exact id match with first-match-wins, as in the start getter.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MA/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range stops execution here before any boundary is read.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MA", "Total_No._of_Inactive_Patient_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		//--- obtain the end value of the range
		XsDecimal ret = null;
		BigDecimal value = null;
		//try to get range value
		value = kpiRangeBean.getEndValue();
		// A null end value is reported but not fatal, and the method returns null if the handler
		// returns.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal( value );
		}
		//report to the exception handler if value is null
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MA", "Total_No._of_Inactive_Patient_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/** Refresh the cached KPI bean with its value, target and ranges
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MI() throws OMRuntimeException {
		// Reloads the bean in place; the getters call this only when the flag is set, and they
		// clear the flag only after this returns.
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_MI() ";
		if (logger.isLoggable(WsLevel.FINEST)){
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The current cached bean is passed in and the returned bean replaces it, so after a
		// successful call every getter reads the new data.
		try {
			K_Total_No_Of_Inactive_Patient_In_MIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MIKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The SPI KpiAccessException caught here differs from the server KpiAccessException
			// created below; both paths report a refresh failure and stop execution.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, 
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result would break every getter that dereferences the bean, so it is handled as a
		// fatal refresh failure.
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logs the KPI id, not the value; values are logged by the getters.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current KPI value of the bean, refreshing it first if its flag is set.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI()";
		if (logger.isLoggable(WsLevel.FINEST)){
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh runs first so the bean is non-null before getKpiValue is read.
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();

			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		//try to get kpi value
		value = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getKpiValue();
		//if value was available return it as XsDecimal
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal( value );
		}
		//else report a KpiAccessException to the exception handler
		else
		{
			// A missing value is reported with KPI-level execution information and is not fatal,
			// so null is returned if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the target of the bean; it shares the refresh flag with the value getter, so both
	 * come from one snapshot.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_Target_73() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI_Target_73()";
		if (logger.isLoggable(WsLevel.FINEST)){
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();

			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		//try to get kpi target value
		value = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getTarget();
		//if value was available return it as XsDecimal
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// A target of, say, 50 is returned as XsDecimal 50; a null target goes to the
			// target-specific handler below.
			ret = new XsDecimal( value );
		}
		//else report a KpiAccessException to the exception handler
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the start value of the acceptable range of this bean, using the same lookup and
	 * failure rules as the attention range getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Acceptable_438_KS_StartValue_219() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI_KR_Acceptable_438_KS_StartValue_219()";
		if (logger.isLoggable(WsLevel.FINEST)){
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();
			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The id must match exactly; a list holding only an attention range for this bean
				// leaves kpiRangeBean null and stops execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
			// The range id and name are both "acceptable", matching the last segment of the
			// searched range id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		//--- obtain the start value of the range
		XsDecimal ret = null;
		BigDecimal value = null;
		//try to get range value
		value = kpiRangeBean.getStartValue();
		// A null start value means the range has no lower bound set; it is reported, and null is
		// returned if the handler returns.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal( value );
		}
		//report to the exception handler if value is null
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

}
