package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

/**
 * Serves the Total_Claims_In_MO and Total_Claims_In_MT KPIs from one cached KpiBean each. A bean
 * is fetched on first use and then shared by every getter for that KPI, so all values read through
 * one instance come from the same snapshot.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
implements RTCA_Transaction_KPI_Context
{
	/**
	 * This is the runtime class name, so a subclass logs its FINER messages under its own name,
	 * while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Messages are resolved through the runtimeMessages resource bundle, and the exception
	 * handlers below receive this logger.
	 */
	private static java.util.logging.Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages"
	); 	
	
	/**
	 * Must be set before any refresh runs; while it is null, refreshK_Total_Claims_In_MT fails
	 * with a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until the first refresh, and every getter dereferences it only after the refresh
	 * check.
	 */
	private KpiBean K_Total_Claims_In_MOKpiBean = null;
	/**
	 * Starts true so the first getter loads the bean. It is a boxed Boolean compared with == true,
	 * so it must never be set to null or the check throws on unboxing.
	 */
	private Boolean K_Total_Claims_In_MOKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Claims_In_MTKpiBean = null;
	private Boolean K_Total_Claims_In_MTKpiBeanNeedsRefresh = true;

	/**
	 * Get start value for the KPI Range.
	 */
	@Override
	public XsDecimal
	getK_Total_Claims_In_MO_KR_High_520_KS_StartValue_260() throws OMRuntimeException
	{
		//Entry Trace
		final String METHOD = "getK_Total_Claims_In_MO_KR_High_520_KS_StartValue_260()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Retrieve the latest value from the runtime
		if (K_Total_Claims_In_MOKpiBeanNeedsRefresh == true) {
			refreshK_Total_Claims_In_MO();		
			// The flag is cleared only after the refresh returns normally. A refresh that throws
			// leaves it true, so the next call tries again.
			K_Total_Claims_In_MOKpiBeanNeedsRefresh = false;
		}
		
		//Retrieve the KPI Range Beans of the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		// This depends on the refresh above having filled K_Total_Claims_In_MOKpiBean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MOKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				//Compare the KPI Range ID to ensure we've matched the right object
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MO/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		// A null range list, an empty list or no matching id all end here.
		if (kpiRangeBean == null) {
			//Throw error and exit.  The KPI bean has not contained the relevant KPI Range
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MO", "Total_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The failure is reported with the "high" range context before execution stops, so the
			// handler sees which range was missing.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		//Retrieve the value from the KPI Bean
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		//Do not refresh After retrieving the KPI value.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		} else {
			//Report that the kpi range start value is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MO", "Total_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Get end value for the KPI Range.
	 */
	@Override
	public XsDecimal
	getK_Total_Claims_In_MO_KR_High_520_ES_EndValue_260() throws OMRuntimeException
	{
		//Entry Trace
		final String METHOD = "getK_Total_Claims_In_MO_KR_High_520_ES_EndValue_260()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Retrieve the latest value from the runtime
		if (K_Total_Claims_In_MOKpiBeanNeedsRefresh == true) {
			refreshK_Total_Claims_In_MO();		
			K_Total_Claims_In_MOKpiBeanNeedsRefresh = false;
		}
		
		//Retrieve the KPI Range Beans of the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MOKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				//Compare the KPI Range ID to ensure we've matched the right object
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MO/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		// Same as the start-value getter, and the same "high" range id must match.
		if (kpiRangeBean == null) {
			//Throw error and exit.  The KPI bean has not contained the relevant KPI Range
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MO", "Total_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		//Retrieve the value from the KPI Bean
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		//Do not refresh After retrieving the KPI value.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		} else {
			//Report that the kpi range end value is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MO", "Total_Claims_In_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Refreshes the KPI bean for Total_Claims_In_MT from the KPI runtime.
	 */
	public void refreshK_Total_Claims_In_MT() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Claims_In_MT() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Calls the monitor context runtime to retrieve the KPI.
		try {
			// The current bean, which is null on the first call, is passed in, and whatever comes
			// back replaces the cache, including null, which is checked below.
			K_Total_Claims_In_MTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_MTKpiBean);
		}catch(  com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			// The handler records the refresh failure first, then the wrapped exception ends the
			// current execution.
			throw new StopFurtherExecutionException(e);
		}
		
		// Stopping here on a null bean means the MT getters can dereference
		// K_Total_Claims_In_MTKpiBean without checking it.
		if (K_Total_Claims_In_MTKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );		
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_MT");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Returns the Total_Claims_In_MT value
	 */	
	@Override
	public XsDecimal
	getK_Total_Claims_In_MT() throws OMRuntimeException
	{
		//Entry Trace
		final String METHOD = "getK_Total_Claims_In_MT()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

	 	//First, retrieve the KPI Bean for the KPI from the latest Runtime
		if(K_Total_Claims_In_MTKpiBeanNeedsRefresh == true) {
			// The refresh throws on any failure, so the flag below is cleared only when a non-null
			// bean is cached.
			refreshK_Total_Claims_In_MT();
			K_Total_Claims_In_MTKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret= null;
		
		//Retrieve the value from the KPI Bean
		BigDecimal value = null;
		// Both the value and the target come from the same cached bean, so they stay consistent
		// until the flag is set to true again.
		value = K_Total_Claims_In_MTKpiBean.getKpiValue();
		//Do not refresh After retrieving the KPI value.
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		} else {
			//Report that the kpi value is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable (getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		//Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Get static target for KPI Total_Claims_In_MT
	 */
	@Override
	public XsDecimal
	getK_Total_Claims_In_MT_Target_117() throws OMRuntimeException
	{
		//Entry Trace
		final String METHOD = "getK_Total_Claims_In_MT_Target_117()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

	 	//First, retrieve the KPI Bean for the KPI from the latest Runtime
		if(K_Total_Claims_In_MTKpiBeanNeedsRefresh == true) {
			refreshK_Total_Claims_In_MT();
			K_Total_Claims_In_MTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret= null;

		//Retrieve the KPI target from the KPI Bean
		BigDecimal value = null;
		value = K_Total_Claims_In_MTKpiBean.getTarget();
		//Do not refresh After retrieving the KPI value.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		} else {
			//Report that the target value is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable (getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Get start value for the KPI Range.
	 */
	@Override
	public XsDecimal
	getK_Total_Claims_In_MT_KR_Low_522_KS_StartValue_261() throws OMRuntimeException
	{
		//Entry Trace
		final String METHOD = "getK_Total_Claims_In_MT_KR_Low_522_KS_StartValue_261()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Retrieve the latest value from the runtime
		if (K_Total_Claims_In_MTKpiBeanNeedsRefresh == true) {
			refreshK_Total_Claims_In_MT();		
			K_Total_Claims_In_MTKpiBeanNeedsRefresh = false;
		}
		
		//Retrieve the KPI Range Beans of the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				//Compare the KPI Range ID to ensure we've matched the right object
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MT/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		// The KPIRangeExecutionInformation names "low" so the reported failure identifies the
		// missing range.
		if (kpiRangeBean == null) {
			//Throw error and exit.  The KPI bean has not contained the relevant KPI Range
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		//Retrieve the value from the KPI Bean
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		//Do not refresh After retrieving the KPI value.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		} else {
			//Report that the kpi range start value is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Get end value for the KPI Range.
	 */
	@Override
	public XsDecimal
	getK_Total_Claims_In_MT_KR_Low_522_ES_EndValue_261() throws OMRuntimeException
	{
		//Entry Trace
		final String METHOD = "getK_Total_Claims_In_MT_KR_Low_522_ES_EndValue_261()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Retrieve the latest value from the runtime
		if (K_Total_Claims_In_MTKpiBeanNeedsRefresh == true) {
			refreshK_Total_Claims_In_MT();		
			K_Total_Claims_In_MTKpiBeanNeedsRefresh = false;
		}
		
		//Retrieve the KPI Range Beans of the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				//Compare the KPI Range ID to ensure we've matched the right object
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MT/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}	
		}
		if (kpiRangeBean == null) {
			//Throw error and exit.  The KPI bean has not contained the relevant KPI Range
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		//Retrieve the value from the KPI Bean
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		//Do not refresh After retrieving the KPI value.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		} else {
			//Report that the kpi range end value is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

}
