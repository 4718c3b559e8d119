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

import java.util.List;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean for Ratio_Missouri_Claims and reads its value, target and range bounds
 * from it. All getters share the same bean, so values read within one instance come from the same
 * refresh.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	// Standard for all
	private final String CLASSNAME = this.getClass().getName();

	// Standard for all
	// Variables used for logging
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	// Standard for all
	// Variables used for logging
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Standard for all
	// KPI Access
	protected KpiAccess kpiAccess = null;


	// Bean for KPI Ratio_Missouri_Claims
	private KpiBean K_Ratio_Missouri_ClaimsKpiBean = null;

	// Flag for refreshing the kpi bean before its first use
	private Boolean K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * This method updates the KPI Bean with the current state for the KPI.
	 * If a problem occurs a StopFurtherExecutionException is thrown.
	 */
	public void refreshK_Ratio_Missouri_Claims() throws OMRuntimeException
	{
		// Standard for all
		// Method name used for logging
		final String METHOD = "refreshK_Ratio_Missouri_Claims() ";

		// Standard for all
		// Entry Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// kpiAccess must be assigned before the first refresh, since it starts out null. On
		// failure the old bean reference is kept, because the assignment never happens.
		try
		{

			// refresh the KPI Bean with new data
			K_Ratio_Missouri_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Missouri_ClaimsKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Refresh failures always end in StopFurtherExecutionException after the handler has
			// run. Callers never continue with a bean that failed to refresh.
			throw new StopFurtherExecutionException(e);
		}

		// Make sure that the KPI Bean is not null
		if ( K_Ratio_Missouri_ClaimsKpiBean == null ) {
			// The KPI Bean was returned as a null object
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			// A null bean from kpiAccess counts as an access failure, so the getters can read the
			// cached bean without their own null check.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Thrown after the handler so that the failure is reported before processing stops.
			throw new StopFurtherExecutionException(e);
		} else {
			// Standard for all
			// Fine Trace
			if (logger.isLoggable(WsLevel.FINER)) {
				// This trace names the KPI by its full path, the same prefix used in the range
				// ids.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Ratio_Missouri_Claims" );
			}
		}

		// Standard for all
		// Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * The following method will retrieve the value of the KPI Ratio_Missouri_Claims.  If the KPI bean used the retrieve the value is not current will be first be refreshed before retrieving the value.
	 * 
	 * Return the current Ratio_Missouri_Claims value
	 */
	public XsDecimal getK_Ratio_Missouri_Claims() throws OMRuntimeException {

		// Standard for all
		// Method name used for logging
		final String METHOD = "getK_Ratio_Missouri_Claims()";

		// Standard for all
		// Entry Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// set and the next getter call retries. Once cleared, every later getter on this instance
		// reads the cached bean without refreshing again.
		if ( K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh ) {
			refreshK_Ratio_Missouri_Claims();
			K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// The bean is non-null here, because a refresh that yields null always throws before the
		// flag is cleared.
		value = K_Ratio_Missouri_ClaimsKpiBean.getKpiValue();

		if ( value != null )
		{
			// Standard for all
			// Fine Trace
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}

			// The wrapper is created only for a non-null value. The null case goes through the
			// handler instead.
			ret = new XsDecimal(value);
		} else {
			// A null KPI value is reported but this method does not throw here. If the handler
			// returns normally, ret stays null and null is returned to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			// This exception is created only to carry the message to the handler and is not thrown
			// here.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Standard for all
		// Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			// When the value was missing, ret is null and the trace shows "Exit:null".
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * The following method will retrieve the target value of the KPI Ratio_Missouri_Claims.  If the KPI bean used the retrieve the target value is not current will be first be refreshed before retrieving the value.
	 * 
	 * Return the current Ratio_Missouri_Claims target value
	 */
	public XsDecimal getK_Ratio_Missouri_Claims_Target_94() throws OMRuntimeException {

		// Standard for all
		// Method name used for logging
		final String METHOD = "getK_Ratio_Missouri_Claims_Target_94()";

		// Standard for all
		// Entry Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the refresh flag with the other getters, so whichever getter runs first performs
		// the single refresh.
		if ( K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh ) {
			refreshK_Ratio_Missouri_Claims();
			K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Same path as the value getter, but it reads the target. A null target is reported
		// through the target-specific handler and returned as null.
		value = K_Ratio_Missouri_ClaimsKpiBean.getTarget();

		if ( value != null )
		{
			// Standard for all
			// Fine Trace
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Standard for all
		// Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * The following method will retrieve the value of the KPI Ratio_Missouri_Claims KPI Range acceptable attribute KS.  If the KPI bean used the retrieve the range attribute value is not current will be first be refreshed before retrieving the value.
	 * 
	 * Return the current Ratio_Missouri_Claims KPI Range acceptable attribute KS
	 */
	public XsDecimal getK_Ratio_Missouri_Claims_KR_Acceptable_410_KS_StartValue_205() throws OMRuntimeException {

		// Standard for all
		// Method name used for logging
		final String METHOD = "getK_Ratio_Missouri_Claims_KR_Acceptable_410_KS_StartValue_205()";

		// Standard for all
		// Entry Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if ( K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh ) {
			refreshK_Ratio_Missouri_Claims();
			K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
		}

		// The range list comes from the cached bean, so it reflects the state of the last refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Missouri_ClaimsKpiBean.getKpiRangeBeans();
 
		KpiRangeBean kpiRangeBean = null;

		// Loop through list to find the one we want
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The range id must match exactly. The first matching entry wins, so duplicates
				// after it are ignored.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Missouri_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If no matching range Bean was found, processing of the event stops
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			// The range execution information wraps the KPI information and adds the range name.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// A missing range stops processing of the event. A range found with a null start or
			// end value is only reported, and null is returned.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Reads the lower bound of the acceptable range.
		value = kpiRangeBean.getStartValue();

		if ( value != null )
		{
			// Standard for all
			// Fine Trace
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			// Uses the KPI-level execution information rather than the range-level one built for a
			// missing range.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Standard for all
		// Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * The following method will retrieve the value of the KPI Ratio_Missouri_Claims KPI Range acceptable attribute ES.  If the KPI bean used the retrieve the range attribute value is not current will be first be refreshed before retrieving the value.
	 * 
	 * Return the current Ratio_Missouri_Claims KPI Range acceptable attribute ES
	 */
	public XsDecimal getK_Ratio_Missouri_Claims_KR_Acceptable_410_ES_EndValue_205() throws OMRuntimeException {

		// Standard for all
		// Method name used for logging
		final String METHOD = "getK_Ratio_Missouri_Claims_KR_Acceptable_410_ES_EndValue_205()";

		// Standard for all
		// Entry Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if ( K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh ) {
			refreshK_Ratio_Missouri_Claims();
			K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Missouri_ClaimsKpiBean.getKpiRangeBeans();
 
		KpiRangeBean kpiRangeBean = null;

		// Loop through list to find the one we want
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Missouri_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If no matching range Bean was found, processing of the event stops
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			// Uses the same "acceptable" id and label as the start-value getter, so both bounds
			// are looked up the same way.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Reads the upper bound of the acceptable range.
		value = kpiRangeBean.getEndValue();

		if ( value != null )
		{
			// Standard for all
			// Fine Trace
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Standard for all
		// Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * The following method will retrieve the value of the KPI Ratio_Missouri_Claims KPI Range warning attribute KS.  If the KPI bean used the retrieve the range attribute value is not current will be first be refreshed before retrieving the value.
	 * 
	 * Return the current Ratio_Missouri_Claims KPI Range warning attribute KS
	 */
	public XsDecimal getK_Ratio_Missouri_Claims_KR_Warning_412_KS_StartValue_206() throws OMRuntimeException {

		// Standard for all
		// Method name used for logging
		final String METHOD = "getK_Ratio_Missouri_Claims_KR_Warning_412_KS_StartValue_206()";

		// Standard for all
		// Entry Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if ( K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh ) {
			refreshK_Ratio_Missouri_Claims();
			K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Missouri_ClaimsKpiBean.getKpiRangeBeans();
 
		KpiRangeBean kpiRangeBean = null;

		// Loop through list to find the one we want
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Missouri_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If no matching range Bean was found, processing of the event stops
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			// The label passed here must correspond to the "warning" range id searched above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Reads the lower bound of the warning range.
		value = kpiRangeBean.getStartValue();

		if ( value != null )
		{
			// Standard for all
			// Fine Trace
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Standard for all
		// Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * The following method will retrieve the value of the KPI Ratio_Missouri_Claims KPI Range warning attribute ES.  If the KPI bean used the retrieve the range attribute value is not current will be first be refreshed before retrieving the value.
	 * 
	 * Return the current Ratio_Missouri_Claims KPI Range warning attribute ES
	 */
	public XsDecimal getK_Ratio_Missouri_Claims_KR_Warning_412_ES_EndValue_206() throws OMRuntimeException {

		// Standard for all
		// Method name used for logging
		final String METHOD = "getK_Ratio_Missouri_Claims_KR_Warning_412_ES_EndValue_206()";

		// Standard for all
		// Entry Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if ( K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh ) {
			refreshK_Ratio_Missouri_Claims();
			K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Missouri_ClaimsKpiBean.getKpiRangeBeans();
 
		KpiRangeBean kpiRangeBean = null;

		// Loop through list to find the one we want
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Missouri_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// If no matching range Bean was found, processing of the event stops
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Reads the upper bound of the warning range.
		value = kpiRangeBean.getEndValue();

		if ( value != null )
		{
			// Standard for all
			// Fine Trace
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Standard for all
		// Exit Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


}
