/*
 * Exposes the start and end values of three ranges (acceptable, warning, attention) of one KPI as
 * XsDecimal values, one getter per range bound. Every getter shares a single cached KpiBean and a
 * needs-refresh flag: the first getter called on an instance runs refreshK_Idaho_Rejected_Claims
 * and clears the flag, so later getters reuse the same bean. Each getter then scans the bean's
 * range list for a fixed range ID and reads one BigDecimal from the match. A missing range is
 * reported to MCExceptionHandler and then always ends in StopFurtherExecutionException. A null
 * bound is reported too, but the getter itself does not throw and returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

/**
 * Range getters for the context; the configuration, current event and execution information passed
 * to the exception handler all come from inherited getters.
 */
public class BeanRTCA_Transaction_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{
	//Source class name for FINER log entries.
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for FINEST entry and exit entries and handed to the exception
	 * handler with the logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	//Enable logging via java.util.logging.
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/* Instance variables */
	/* KPI Bean for Idaho Rejected Claims KPI. */
	private KpiBean K_Idaho_Rejected_ClaimsKpiBean = null;
	/* Marks if the KPI KpiBean cache needs to be refreshed. */
	private Boolean K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the acceptable range as an XsDecimal, or null when the range has no
	 * start value and the handler returns normally.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Idaho_Rejected_Claims_KR_Acceptable_260_KS_StartValue_130()
			throws OMRuntimeException {
		final String METHOD = "getK_Idaho_Rejected_Claims_KR_Acceptable_260_KS_StartValue_130()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");

		// If KpiBean not refreshed, then refresh it.
		if (K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh){
			// The bean is dereferenced right after this block, so the refresh must leave
			// K_Idaho_Rejected_ClaimsKpiBean non-null, or a NullPointerException follows.
			refreshK_Idaho_Rejected_Claims();
			// Cleared only after the refresh returns, so if the refresh throws the flag stays true
			// and the next getter retries.
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// This code retreives the KPI KpiBean's list of range bean's and locates the range of interest.
		List<KpiRangeBean> kpiRangeBeans = K_Idaho_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		// Stays null when the list is null, empty or has no matching ID, and each of these takes
		// the same failure path below.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			// The first range whose ID matches wins and the loop stops; for example, with IDs
			// ".../warning" then ".../acceptable", the second bean is chosen.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// equals is called on the bean's ID, so a range with a null ID would raise a
				// NullPointerException instead of being skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Idaho_Rejected_Claims/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If we didn't find and populate a range KpiBean, then throw an exception.
		if (kpiRangeBean == null){
			// KPI-level context (display name and ID) that the range-level information below
			// wraps.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			// Names the range that could not be found, so the handler can report which one was
			// missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // The handler is given a chance to report first, and the throw on the next line then
            // ends execution whatever the handler does.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

		// Assemble the return value.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		//Get the value off the KPI range bean.
		java.math.BigDecimal value = null;
		// Acceptable start bound; may be null if the range has no lower limit set.
		value = kpiRangeBean.getStartValue();

		// Only a non-null value is logged and wrapped; a null value leaves ret null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			// Unlike the missing-range path, only KPI-level information is built here, and nothing
			// is thrown, so control falls through to return null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		// Either the wrapped value or null from the null-value branch.
		return ret;
	}

	/**
	 * Same lookup as the acceptable start getter, but reads the range's end value instead of its
	 * start.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Idaho_Rejected_Claims_KR_Acceptable_260_ES_EndValue_130()
			throws OMRuntimeException {
		final String METHOD = "getK_Idaho_Rejected_Claims_KR_Acceptable_260_ES_EndValue_130()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");

		// If KpiBean not refreshed, then refresh it.
		if (K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh){
			// Shares the cache with the other getters; if another getter already refreshed, this
			// block is skipped.
			refreshK_Idaho_Rejected_Claims();
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// This code retreives the KPI KpiBean's list of range bean's and locates the range of interest.
		List<KpiRangeBean> kpiRangeBeans = K_Idaho_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Same acceptable range ID as the start getter, so both bounds come from the same
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Idaho_Rejected_Claims/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If we didn't find and populate a range KpiBean, then throw an exception.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Stops execution after the handler has reported the missing acceptable range.
            throw new StopFurtherExecutionException(e);
		}

		// Assemble the return value.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		//Get the value off the KPI range bean.
		java.math.BigDecimal value = null;
		// End bound of the acceptable range; null means the range has no upper limit set.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports a null end value; the method goes on and returns null unless the handler
			// throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start of the warning range; it follows the same refresh, lookup and failure
	 * steps as the acceptable getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Idaho_Rejected_Claims_KR_Warning_262_KS_StartValue_131()
			throws OMRuntimeException {
		final String METHOD = "getK_Idaho_Rejected_Claims_KR_Warning_262_KS_StartValue_131()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");

		// If KpiBean not refreshed, then refresh it.
		if (K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Idaho_Rejected_Claims();
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// This code retreives the KPI KpiBean's list of range bean's and locates the range of interest.
		List<KpiRangeBean> kpiRangeBeans = K_Idaho_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Matches the warning range ID; any other range in the list is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Idaho_Rejected_Claims/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If we didn't find and populate a range KpiBean, then throw an exception.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			// Range name passed to the handler is "warning", so a report names this range and not
			// the KPI alone.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

		// Assemble the return value.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		//Get the value off the KPI range bean.
		java.math.BigDecimal value = null;
		// Start bound of the warning range.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null warning start bound is reported without throwing here.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end of the warning range, using the same cached bean as its start getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Idaho_Rejected_Claims_KR_Warning_262_ES_EndValue_131()
			throws OMRuntimeException {
		final String METHOD = "getK_Idaho_Rejected_Claims_KR_Warning_262_ES_EndValue_131()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");

		// If KpiBean not refreshed, then refresh it.
		if (K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Idaho_Rejected_Claims();
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// This code retreives the KPI KpiBean's list of range bean's and locates the range of interest.
		List<KpiRangeBean> kpiRangeBeans = K_Idaho_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Same warning ID as the start getter, so a duplicate ID would make both read the
				// first matching bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Idaho_Rejected_Claims/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If we didn't find and populate a range KpiBean, then throw an exception.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Missing warning range always ends execution here.
            throw new StopFurtherExecutionException(e);
		}

		// Assemble the return value.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		//Get the value off the KPI range bean.
		java.math.BigDecimal value = null;
		// End bound of the warning range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start of the attention range through the same shared refresh and lookup.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Idaho_Rejected_Claims_KR_Attention_264_KS_StartValue_132()
			throws OMRuntimeException {
		final String METHOD = "getK_Idaho_Rejected_Claims_KR_Attention_264_KS_StartValue_132()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");

		// If KpiBean not refreshed, then refresh it.
		if (K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Idaho_Rejected_Claims();
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// This code retreives the KPI KpiBean's list of range bean's and locates the range of interest.
		List<KpiRangeBean> kpiRangeBeans = K_Idaho_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Matches the attention range ID.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Idaho_Rejected_Claims/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If we didn't find and populate a range KpiBean, then throw an exception.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			// Names the attention range for the handler's report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

		// Assemble the return value.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		//Get the value off the KPI range bean.
		java.math.BigDecimal value = null;
		// Start bound of the attention range.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null attention start bound is reported, and the method returns null unless the
			// handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end of the attention range; if it is the first getter called, it performs the
	 * one-time refresh.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Idaho_Rejected_Claims_KR_Attention_264_ES_EndValue_132()
			throws OMRuntimeException {
		final String METHOD = "getK_Idaho_Rejected_Claims_KR_Attention_264_ES_EndValue_132()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");

		// If KpiBean not refreshed, then refresh it.
		if (K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh){
			refreshK_Idaho_Rejected_Claims();
			K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// This code retreives the KPI KpiBean's list of range bean's and locates the range of interest.
		List<KpiRangeBean> kpiRangeBeans = K_Idaho_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Same attention ID as the start getter, so both bounds read one bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Idaho_Rejected_Claims/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If we didn't find and populate a range KpiBean, then throw an exception.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Missing attention range always ends execution after the report.
            throw new StopFurtherExecutionException(e);
		}

		// Assemble the return value.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		//Get the value off the KPI range bean.
		java.math.BigDecimal value = null;
		// End bound of the attention range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Idaho Rejected Claims", "Idaho_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null attention end bound is reported without a throw from this method.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit:" + ret);
		// Either the wrapped end value or null.
		return ret;
	}

}//class
