/*
 * Reads KPI figures for a monitor model context and returns them as XsDecimal: the value and
 * target of the rejected-ECR KPI, and the start and end bounds of the Warning and Attention ranges
 * of the approved-ECR KPI. Each KPI has a cached KpiBean and a refresh flag, so the first getter
 * that needs a bean refreshes it and clears the flag, and later getters reuse the cached bean.
 * Range getters then scan the bean's range list for one exact range id. Failures are reported to
 * MCExceptionHandler with execution info built from the context definition. A missing bean or
 * range stops execution with StopFurtherExecutionException, while a null value is reported and
 * leaves the getter returning null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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

/**
 * Implements Approve_KPI_Context on top of BaseBeanApprove_KPI_Context, which supplies getConfig,
 * getCurrentEvent and the context definition execution info used in every error report.
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements Approve_KPI_Context {	
	/**
	 * Runtime class name, used as the source class only in FINER value messages; entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class for FINEST entry and exit traces and handed to MCExceptionHandler
	 * with each reported failure.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";

	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle, which
	 * MCExceptionHandler also receives.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context",  "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Must be assigned before refreshK_Total_Rejected_ECRs runs, because that method calls it
	 * without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Total_Approved_ECRsKpiBean = null;
	/**
	 * Starts true so the first approved-ECR range getter loads the bean; a getter clears it only
	 * after the refresh returns normally.
	 */
	private Boolean K_Total_Approved_ECRsKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Rejected_ECRsKpiBean = null;
	/**
	 * Same lazy-load guard for the rejected-ECR bean, shared by getK_Total_Rejected_ECRs and
	 * getK_Total_Rejected_ECRs_Target.
	 */
	private Boolean K_Total_Rejected_ECRsKpiBeanNeedsRefresh = true;

	

	/**
	 * Returns the start bound of the approved-ECR KPI's Warning range, refreshing the bean first
	 * if it has not been loaded.
	 */
	public XsDecimal getK_Total_Approved_ECRs_KR_Warning_KS_StartValue_4() throws OMRuntimeException
	{

		final String METHOD="getK_Total_Approved_ECRs_KR_Warning_KS_StartValue_4()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the refresh throws, the flag stays true, so the next getter retries the refresh
		// instead of reading a stale or null bean.
		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean selKpiRangeBean = null;
		{
			// A null list falls through with no range selected, and so does an empty list, which
			// the loop never enters.
			List<KpiRangeBean> kpiRangeBeanList = K_Total_Approved_ECRsKpiBean.getKpiRangeBeans();
			if (kpiRangeBeanList!=null) {
				for (KpiRangeBean kpiRangeBean : kpiRangeBeanList)
				{
					// Matches the full range id exactly, and the first match wins; with ranges
					// [Attention, Warning] the loop skips the first and selects the second.
					if (kpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Approved_ECRs/Warning"))
					{
						selKpiRangeBean = kpiRangeBean;
						break;
					}
				}
			}
		}

		// Reached on a null list, an empty list or no matching id; after the handler is told, the
		// StopFurtherExecutionException is thrown whatever the handler does.
		if (selKpiRangeBean == null) {
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret=null;

		BigDecimal value=null;
		{	
			value=selKpiRangeBean.getStartValue();

			// A present BigDecimal is wrapped unchanged; for a null one the failure is reported
			// and ret stays null, so null is returned unless the handler throws.
			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret=new XsDecimal(value);
			}
			else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
			}
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Same lookup as the Warning start getter, but reads the end bound of the Warning range.
	 */
	public XsDecimal getK_Total_Approved_ECRs_KR_Warning_ES_EndValue_4() throws OMRuntimeException
	{

		final String METHOD="getK_Total_Approved_ECRs_KR_Warning_ES_EndValue_4()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean selKpiRangeBean = null;
		{
			List<KpiRangeBean> kpiRangeBeanList = K_Total_Approved_ECRsKpiBean.getKpiRangeBeans();
			if (kpiRangeBeanList!=null) {
				for (KpiRangeBean kpiRangeBean : kpiRangeBeanList)
				{
					if (kpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Approved_ECRs/Warning"))
					{
						selKpiRangeBean = kpiRangeBean;
						break;
					}
				}
			}
		}

		if (selKpiRangeBean == null) {
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret=null;

		BigDecimal value=null;
		{	
			// The end bound is read from the same range bean the start getter selects, so both
			// bounds always come from one range entry.
			value=selKpiRangeBean.getEndValue();

			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret=new XsDecimal(value);
			}
			else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
			}
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Returns the start bound of the approved-ECR KPI's Attention range, using the same lazy
	 * refresh and exact-id scan as the Warning getters.
	 */
	public XsDecimal getK_Total_Approved_ECRs_KR_Attention_KS_StartValue_5() throws OMRuntimeException
	{

		final String METHOD="getK_Total_Approved_ECRs_KR_Attention_KS_StartValue_5()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean selKpiRangeBean = null;
		{
			List<KpiRangeBean> kpiRangeBeanList = K_Total_Approved_ECRsKpiBean.getKpiRangeBeans();
			if (kpiRangeBeanList!=null) {
				for (KpiRangeBean kpiRangeBean : kpiRangeBeanList)
				{
					if (kpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Approved_ECRs/Attention"))
					{
						selKpiRangeBean = kpiRangeBean;
						break;
					}
				}
			}
		}

		if (selKpiRangeBean == null) {
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
			// The range info names Attention so the reported failure points to the range that was
			// actually missing.
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret=null;

		BigDecimal value=null;
		{	
			value=selKpiRangeBean.getStartValue();

			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret=new XsDecimal(value);
			}
			else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
			}
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Returns the end bound of the Attention range; a null end bound is reported and yields null
	 * rather than stopping execution.
	 */
	public XsDecimal getK_Total_Approved_ECRs_KR_Attention_ES_EndValue_5() throws OMRuntimeException
	{

		final String METHOD="getK_Total_Approved_ECRs_KR_Attention_ES_EndValue_5()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean selKpiRangeBean = null;
		{
			List<KpiRangeBean> kpiRangeBeanList = K_Total_Approved_ECRsKpiBean.getKpiRangeBeans();
			if (kpiRangeBeanList!=null) {
				for (KpiRangeBean kpiRangeBean : kpiRangeBeanList)
				{
					if (kpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Approved_ECRs/Attention"))
					{
						selKpiRangeBean = kpiRangeBean;
						break;
					}
				}
			}
		}

		if (selKpiRangeBean == null) {
			KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
			KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "Attention", "Attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret=null;

		BigDecimal value=null;
		{	
			value=selKpiRangeBean.getEndValue();

			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret=new XsDecimal(value);
			}
			else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Approved ECRs", "Total_Approved_ECRs");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
			}
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Replaces the cached rejected-ECR bean with a freshly loaded one holding the current value,
	 * target and ranges, and stops execution if it cannot.
	 */
	public void refreshK_Total_Rejected_ECRs() throws OMRuntimeException
	{

		final String METHOD="refreshK_Total_Rejected_ECRs() ";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Passes the current bean, which is null on the first call, and stores whatever is
			// returned, so the field holds only the latest result.
			K_Total_Rejected_ECRsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_ECRsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected ECRs", "Total_Rejected_ECRs");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A refresh that returns null without throwing is treated as a failure, so the getters
		// never dereference a null bean after a normal refresh.
		if (K_Total_Rejected_ECRsKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected ECRs", "Total_Rejected_ECRs");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_Rejected_ECRs");
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}
	}

	/**
	 * Returns the current value of the rejected-ECR KPI, refreshing the cached bean on first use.
	 */
	public XsDecimal getK_Total_Rejected_ECRs() throws OMRuntimeException
	{

		final String METHOD="getK_Total_Rejected_ECRs()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret=null;

		BigDecimal value=null;
		{	
			// The getter relies on the refresh above having left a non-null bean, since the
			// refresh stops execution on any other outcome.
			value=K_Total_Rejected_ECRsKpiBean.getKpiValue();

			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret=new XsDecimal(value);
			}
			else {
				// A null value is reported through handleKpiValueNullThrowable, which is a
				// different handler from the one used for range or target values.
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected ECRs", "Total_Rejected_ECRs");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
			}
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Returns the target of the rejected-ECR KPI from the same cached bean, so calling this after
	 * getK_Total_Rejected_ECRs causes no second refresh.
	 */
	public XsDecimal getK_Total_Rejected_ECRs_Target() throws OMRuntimeException
	{

		final String METHOD="getK_Total_Rejected_ECRs_Target()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Rejected_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_ECRs();
			K_Total_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret=null;

		BigDecimal value=null;
		{	
			// The target comes from the bean itself rather than from a range, so no range lookup
			// is needed here.
			value=K_Total_Rejected_ECRsKpiBean.getTarget();

			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret=new XsDecimal(value);
			}
			else {
				// A null target is reported through handleKpiTargetValueNullThrowable, and ret
				// stays null.
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected ECRs", "Total_Rejected_ECRs");
				KpiAccessException e = new KpiAccessException("KPI target value was null");
				MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
			}
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
		}

		return ret;
	}

}
