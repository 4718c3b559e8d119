/*
 * Exposes one KPI's current value, its target, and the start and end of its "acceptable" and
 * "warning" ranges as XsDecimal results. Every getter follows the same path: it refreshes the
 * shared KpiBean on first use, reads a BigDecimal from that bean or from one of its range beans,
 * and wraps the value. When a value is null, the matching MCExceptionHandler method is called and
 * null is returned. When a range bean cannot be found, the handler is called and
 * StopFurtherExecutionException is thrown. The bean field and its refresh flag are the only state
 * the getters share.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Implements AcceptRequest_KPI_Context on top of the base context, which supplies getConfig,
 * getCurrentEvent and the execution-information parent used in every error report.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass logs its own name in the FINER value
	 * messages, while entry and exit messages use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * Shared by all instances and bound to a resource bundle, which the exception handlers receive
	 * together with LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and is read without a null check by every getter, so it must hold a bean once
	 * the first refresh has run.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MEKpiBean = null;

	/**
	 * Boxed Boolean that starts true; each getter clears it after refreshing, so later calls on
	 * the same instance reuse the bean without reloading it.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI with Description "Total Inactive Patients in ME".
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME() throws OMRuntimeException {

		// Passed as the source method name to both the entry and the exit log calls, and also used
		// for the FINER value message.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: only the first getter called on this instance reloads the bean, and the
		// flag is cleared only after the refresh returns, so a refresh that throws leaves the flag
		// set for a retry.
		if (K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ME();
			K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the KPI's own value rather than a range boundary; a stored 12.5 becomes an
		// XsDecimal of 12.5.
		value = K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal as the XML-schema decimal type that callers of this context
			// expect.
			ret = new XsDecimal(value);
		} else {
			//null value for key performance indicator.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			// The exception is built here and handed to the handler rather than thrown, so whether
			// processing continues depends on the handler.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns, ret stays null and null is the result, so callers must
			// accept a null KPI value.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only through the null-value branch; a present value always comes back
		// wrapped.
		return ret;
	}

	/**
	 * Returns target value of this KPI, or null.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_Target_70() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME_Target_70()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the refresh flag with the value getter, so calling either one first loads the
		// bean for both.
		if (K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ME();
			K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the target instead of the current value; otherwise this follows the same steps as
		// the value getter.
		value = K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			//null value for key performance indicator.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific handler and message, so a missing target is reported apart
			// from a missing value and yields null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null means the target was absent and the handler let execution go on.
		return ret;
	}


	/**
	 * Gets the lower boundary in effect for the KPIRange "acceptable"
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Acceptable_420_KS_StartValue_210() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME_KR_Acceptable_420_KS_StartValue_210()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ME();
			K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
		}

		// The range list may be null or empty; in either case no bean is chosen and the lookup
		// below fails.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches on the full range id path; the first match wins, so any later bean with
				// the same id is ignored. For example, with ids ".../warning" then
				// ".../acceptable", the second entry is chosen.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is handled more strictly than a missing value: after the handler is
		// told, execution always stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KPIRangeExecutionInformation execInfo;
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown even if the handler returns normally, so the caller never receives a result
			// without a range bean.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Lower boundary of the acceptable range; it is taken from the matched range bean, not
		// from the KPI bean.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			//null value for key performance indicator.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A matched range with no start value is reported through the range-value handler and
			// yields null if the handler returns; the report does not name which range it came
			// from.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the boundary was absent; a missing range never reaches this line.
		return ret;
	}

	/**
	 * Gets the upper boundary in effect for the KPIRange "acceptable"
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Acceptable_420_ES_EndValue_210() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME_KR_Acceptable_420_ES_EndValue_210()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ME();
			K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
		}

		// Repeats the range lookup from the start-value getter, so both boundaries of one range
		// come from the first bean with the same id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same acceptable-range id as the start-value getter; changing one without the
				// other would take the two boundaries from different ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KPIRangeExecutionInformation execInfo;
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops processing just like the start-value getter does when the range is absent.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Upper boundary of the acceptable range; only this read differs from the start-value
		// getter.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			//null value for key performance indicator.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A missing end value follows the same null-and-report path as a missing start value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Gets the lower boundary in effect for the KPIRange "warning"
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Warning_422_KS_StartValue_211() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME_KR_Warning_422_KS_StartValue_211()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ME();
			K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
		}

		// The warning getters search the same range list as the acceptable getters and differ only
		// in the id they look for.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Selects the warning range by its full id path; if no entry matches, the lookup
				// fails and execution stops below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KPIRangeExecutionInformation execInfo;
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Execution stops here when the warning range is absent, whether or not the acceptable
			// range exists.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Lower boundary of the warning range, wrapped in the same way as the other values.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			//null value for key performance indicator.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The error report carries only KPI-level information, not the warning range, when
			// this boundary is null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Gets the upper boundary in effect for the KPIRange "warning"
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Warning_422_ES_EndValue_211() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME_KR_Warning_422_ES_EndValue_211()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ME();
			K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
		}

		// The same search is repeated here so this getter works on its own, whichever getter
		// triggered the refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must stay equal to the id in the warning start-value getter so both boundaries
				// describe one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KPIRangeExecutionInformation execInfo;
			execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// The range-access report uses "warning" for both of its names before this stop is
			// thrown.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Upper boundary of the warning range, read from the matched bean.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			//null value for key performance indicator.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null end values are reported and then returned as null if the handler allows it.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Either the wrapped upper boundary or null after the handler reported its absence.
		return ret;
	}

	
}
