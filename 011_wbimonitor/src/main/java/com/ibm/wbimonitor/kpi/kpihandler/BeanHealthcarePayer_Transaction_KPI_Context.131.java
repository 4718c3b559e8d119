/*
 * Supplies decimal KPI values, targets and range bounds for two KPIs, Request_ratio_in_VT and
 * Request_ratio_in_VA, reading them from KpiBean objects obtained through the KpiAccess provider.
 * Each getter first refreshes its KPI's bean if that KPI's Boolean flag is still true, then clears
 * the flag, so later getters on the same instance reuse the bean already held. Value and target
 * getters read the bean directly, while range getters scan the bean's range list for one fixed
 * range id and take its start or end value. A missing bean or range is reported to
 * MCExceptionHandler and ends the call with StopFurtherExecutionException, but a null value is
 * only reported and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{

	/**
	 * Taken from the runtime class, so a subclass instance logs under its own name; used as the
	 * source class for the FINER value messages, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to logp for entry and exit tracing and to every
	 * MCExceptionHandler call, so handler output names this context.
	 */
	private String LOGGER_NAME ="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	** The java.util.logging logger.
	*/
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");	

	/**
	 * Instance of KPI Access provider class
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * KPI Bean to access K_Request_Ratio_In_VT 
	 */
	private KpiBean K_Request_Ratio_In_VTKpiBean = null;
	/** Should refresh the K_Request_Ratio_In_VTKpiBean.*/ 
	private Boolean K_Request_Ratio_In_VTKpiBeanNeedsRefresh = true;
	/**
	 * KPI Bean to access K_Request_Ratio_In_VA 
	 */
	private KpiBean K_Request_Ratio_In_VAKpiBean = null;
	/** Should refresh the K_Request_Ratio_In_VAKpiBean.*/ 
	private Boolean K_Request_Ratio_In_VAKpiBeanNeedsRefresh = true;

	/**
	 * getK_Request_Ratio_In_VT_KR_Attention_1148_KS_StartValue_574 in KPI group Vermont Requests on KPI Request_ratio_in_VT <br>
	 */
	public XsDecimal getK_Request_Ratio_In_VT_KR_Attention_1148_KS_StartValue_574() throws OMRuntimeException
	{
		// Returns the start value of the attention range of Request_ratio_in_VT as an XsDecimal,
		// or null when that range has no start value.
		String METHOD = "getK_Request_Ratio_In_VT_KR_Attention_1148_KS_StartValue_574()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}


		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// true and the next getter call tries again; every getter for this KPI shares the same
		// flag and bean.
		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_VT();
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		// Linear search over the bean's ranges by full range id; the first match wins, and a null
		// list is handled the same as a list without the id.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeansOfThisKpi = K_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeansOfThisKpi != null) {
		for (Iterator<KpiRangeBean> itrRangeBean = kpiRangeBeansOfThisKpi.iterator(); itrRangeBean.hasNext();) {
			KpiRangeBean currentKpiRangeBean = itrRangeBean.next();
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VT/attention")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
		}
		// A missing range is fatal: the handler is given range-level execution information naming
		// the attention range, then the thrown exception stops the caller, so this method never
		// returns without a range.
		if (kpiRangeBean== null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Vermont Requests","Request_ratio_in_VT");
			KPIRangeExecutionInformation execInfo = new  KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Only the start bound is read here, for example 0.8 from a range spanning 0.8 to 1.2.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null bound is not fatal: after the handler is called, execution continues and null
			// is returned, so callers must allow for a null result.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Vermont Requests","Request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit trace records the returned value, which is null on the null-value path.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}	   

	/**
	 * getK_Request_Ratio_In_VT_KR_Attention_1148_ES_EndValue_574 in KPI group Vermont Requests on KPI Request_ratio_in_VT <br>
	 */
	public XsDecimal getK_Request_Ratio_In_VT_KR_Attention_1148_ES_EndValue_574() throws OMRuntimeException
	{
		// Same lookup as the start-value getter for the attention range of Request_ratio_in_VT,
		// but returns the range's end value.
		String METHOD = "getK_Request_Ratio_In_VT_KR_Attention_1148_ES_EndValue_574()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}


		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_VT();
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeansOfThisKpi = K_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeansOfThisKpi != null) {
		for (Iterator<KpiRangeBean> itrRangeBean = kpiRangeBeansOfThisKpi.iterator(); itrRangeBean.hasNext();) {
			KpiRangeBean currentKpiRangeBean = itrRangeBean.next();
			// Must match the id used by the start-value getter so that both bounds come from the
			// same range bean.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VT/attention")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
		}
		// As with the start value, a missing range throws rather than returning null.
		if (kpiRangeBean== null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Vermont Requests","Request_ratio_in_VT");
			KPIRangeExecutionInformation execInfo = new  KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// For a range spanning 0.8 to 1.2 this yields 1.2; a null end value takes the reporting
		// branch below.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// Reported as a range value failure with KPI-level information only; the method still
			// returns null afterwards.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Vermont Requests","Request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}	   

	/**
	 * Replaces K_Request_Ratio_In_VAKpiBean with the result of
	 * kpiAccess.refreshKpiValueTargetRanges. It does not touch the refresh flag, so a direct call
	 * refetches whether or not the flag is set. kpiAccess starts as null in this class and must be
	 * assigned before the first call.
	 */
	public void refreshK_Request_Ratio_In_VA() throws OMRuntimeException
	{
		String METHOD = "refreshK_Request_Ratio_In_VA() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		try
		{
			// The current bean is passed in, which is still null on the first refresh since the
			// field starts null, and the returned bean overwrites the field.
			K_Request_Ratio_In_VAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_VAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the provider's KpiAccessException from the spi package, not
			// the imported one used elsewhere, hence the fully qualified name in the catch clause.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean returned without an exception is treated as a refresh failure as well, so
		// getters that continue after a refresh can dereference the bean.
		if (K_Request_Ratio_In_VAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			// Logged only after both failure checks pass, naming the KPI path rather than the
			// bean's contents.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Request_ratio_in_VA");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * getK_Request_Ratio_In_VA in KPI group Virginia Requests on KPI Request_ratio_in_VA <br>
	 */
	public XsDecimal getK_Request_Ratio_In_VA() throws OMRuntimeException
	{
		// Returns the current value of Request_ratio_in_VA, read from the bean itself without any
		// range lookup; returns null when the bean holds no value.
		String METHOD = "getK_Request_Ratio_In_VA()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}


		// Shares the Request_ratio_in_VA flag with the target and range getters, so whichever of
		// them runs first does the one refresh.
		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The value comes from the bean as last refreshed, so it does not change on later calls
		// unless refreshK_Request_Ratio_In_VA is called again.
		value = K_Request_Ratio_In_VAKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null KPI value goes to handleKpiValueNullThrowable, which is separate from the
			// range and target null handlers, and the method then returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}	   

	/**
	 * getK_Request_Ratio_In_VA_Target_194 in KPI group Virginia Requests on KPI Request_ratio_in_VA <br>
	 */
	public XsDecimal getK_Request_Ratio_In_VA_Target_194() throws OMRuntimeException
	{
		// Returns the target of Request_ratio_in_VA from the same cached bean, or null when no
		// target is set.
		String METHOD = "getK_Request_Ratio_In_VA_Target_194()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}


		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Read straight from the bean, so for a target of 1.0 the result is an XsDecimal wrapping
		// 1.0.
		value = K_Request_Ratio_In_VAKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A missing target is reported through handleKpiTargetValueNullThrowable, and null is
			// returned instead of throwing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}	   

	/**
	 * getK_Request_Ratio_In_VA_KR_Acceptable_1150_KS_StartValue_575 in KPI group Virginia Requests on KPI Request_ratio_in_VA <br>
	 */
	public XsDecimal getK_Request_Ratio_In_VA_KR_Acceptable_1150_KS_StartValue_575() throws OMRuntimeException
	{
		// Returns the start value of the acceptable range of Request_ratio_in_VA, or null when
		// that range has no start value.
		String METHOD = "getK_Request_Ratio_In_VA_KR_Acceptable_1150_KS_StartValue_575()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}


		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeansOfThisKpi = K_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeansOfThisKpi != null) {
		for (Iterator<KpiRangeBean> itrRangeBean = kpiRangeBeansOfThisKpi.iterator(); itrRangeBean.hasNext();) {
			KpiRangeBean currentKpiRangeBean = itrRangeBean.next();
			// Only the range whose id ends in acceptable is accepted, so other ranges defined on
			// this KPI are skipped.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VA/acceptable")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
		}
		// The range execution information passes the name acceptable twice, matching the pattern
		// used for the attention range.
		if (kpiRangeBean== null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			KPIRangeExecutionInformation execInfo = new  KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// For an acceptable range spanning 0.5 to 0.9 this returns 0.5.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null start value is reported, then processing continues and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}	   

	/**
	 * getK_Request_Ratio_In_VA_KR_Acceptable_1150_ES_EndValue_575 in KPI group Virginia Requests on KPI Request_ratio_in_VA <br>
	 */
	public XsDecimal getK_Request_Ratio_In_VA_KR_Acceptable_1150_ES_EndValue_575() throws OMRuntimeException
	{
		// Returns the end value of the acceptable range of Request_ratio_in_VA, using the same
		// search and failure handling as the start-value getter.
		String METHOD = "getK_Request_Ratio_In_VA_KR_Acceptable_1150_ES_EndValue_575()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}


		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeansOfThisKpi = K_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeansOfThisKpi != null) {
		for (Iterator<KpiRangeBean> itrRangeBean = kpiRangeBeansOfThisKpi.iterator(); itrRangeBean.hasNext();) {
			KpiRangeBean currentKpiRangeBean = itrRangeBean.next();
			// Must match the id used in the start-value getter so that both bounds describe the
			// same range.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VA/acceptable")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
		}
		// A missing range throws here too, so only a null bound yields a null result.
		if (kpiRangeBean== null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			KPIRangeExecutionInformation execInfo = new  KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// For an acceptable range spanning 0.5 to 0.9 this returns 0.9; a null end value is
		// reported and null is returned.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Virginia Requests","Request_ratio_in_VA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}	   

}
