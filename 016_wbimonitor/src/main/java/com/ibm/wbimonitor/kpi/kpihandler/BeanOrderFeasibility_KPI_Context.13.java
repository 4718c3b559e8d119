/*
 * Supplies the target and the start and end values of two ranges, Low Range and Warning, for one
 * KPI as XsDecimal values, all read from a single cached KpiBean. Every getter checks a shared
 * needs-refresh flag first. When the flag is set, it calls the refresh method once and clears the
 * flag, so later getters reuse the same bean. Range getters search the bean's range list for a
 * fixed range id path. A missing range is reported to MCExceptionHandler and then ends the call
 * with StopFurtherExecutionException, while a null value is only reported to the handler.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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

public class BeanOrderFeasibility_KPI_Context
		extends BaseBeanOrderFeasibility_KPI_Context
		implements
			OrderFeasibility_KPI_Context {
	 /**
	  * Runtime class name, used as the source class on the FINER records that log each value read
	  * from the bean.
	  */
	 private final   String CLASSNAME = this.getClass().getName(); 

	/**
	 * Source name used on the FINEST entry and exit records and passed to every MCExceptionHandler
	 * call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";
	/**
	 * Shared static logger with the runtime message bundle, so the exception handler can log
	 * localized messages through it.
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Cached KPI bean shared by all five getters; it stays null until a refresh replaces it.
 */
private KpiBean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean = null;
/**
 * Starts true, so whichever getter runs first triggers the refresh; each getter sets it to false
 * after refreshing.
 */
private Boolean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
		.valueOf(true);

	/**
	 * Returns the KPI target; the bean's BigDecimal target is wrapped unchanged, so a target of
	 * 95.5 comes back as an XsDecimal of 95.5.
	 */
	public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_Target_16()
			throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability_Target_16()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_Target_16()",
					"Entry");
		}
		// Refresh bean if needed
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh
				.booleanValue()) {
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next getter tries again.
			refreshK_Percentage_Of_VOIP_Resource_Availability();
			K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		XsDecimal ret = null;

		BigDecimal value = null;


		// The bean is dereferenced without a null check, so it must be non-null once the refresh
		// step has run.
		value = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean.getTarget();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Percentage_Of_VOIP_Resource_Availability_Target_16()",
						"KPI Value received from KPI Bean=" + value);

			}
			ret = new XsDecimal(value);
		} else {
			// The execution information names the KPI by display name and then by id, so the
			// handler can report which KPI had no target.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");

			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// No exception is thrown here, so if the handler returns normally, ret stays null and
			// the method logs and returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_Target_16()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the Low Range. It first finds that range in the bean's range list by
	 * id, then wraps its start value.
	 */
	public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_KS_StartValue_43()
			throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_KS_StartValue_43()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_KS_StartValue_43()",
					"Entry");
		}
		// Refresh bean if needed
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh
				.booleanValue()) {
			// Uses the same refresh-once rule as the target getter, so calling any getter first
			// loads the bean for all of them.
			refreshK_Percentage_Of_VOIP_Resource_Availability();
			K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		// A null range list is handled the same as a list with no matching id: kpiRangeBean stays
		// null and the failure branch runs.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ids are compared by exact, case-sensitive string match on the full path, and
				// each range id must be non-null because equals is called on it. If two ranges
				// share this id, the first one in list order wins.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Once a missing range has been reported, StopFurtherExecutionException wraps the same
		// KpiAccessException. Unlike a null value, this path never returns a result.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");
			// The range information nests the KPI information and adds the range display name and
			// the range id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;


		// Only the start value is read here; the end-value getter repeats the same lookup and
		// reads getEndValue instead.
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_KS_StartValue_43()",
						"KPI Value received from KPI Bean=" + value);

			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null start value is reported but not thrown, so unless the handler throws, the
			// caller gets null back and must handle it.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_KS_StartValue_43()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end of the Low Range. The search and the error handling match the start-value
	 * getter, and only the field read differs.
	 */
	public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_ES_EndValue_43()
			throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_ES_EndValue_43()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_ES_EndValue_43()",
					"Entry");
		}
		// Refresh bean if needed
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh
				.booleanValue()) {
			refreshK_Percentage_Of_VOIP_Resource_Availability();
			K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// With no Low Range entry, the handler receives range information naming "Low
		// Range"/"Low_Range" before execution is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;


		// The end value is wrapped as it is; nothing here checks that it is not below the range's
		// start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_ES_EndValue_43()",
						"KPI Value received from KPI Bean=" + value);

			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As with the start value, a null end value only reaches the handler, and the method
			// then returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_ES_EndValue_43()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the Warning range. It searches the same cached range list with the
	 * Warning path instead of the Low Range path.
	 */
	public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_KS_StartValue_44()
			throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_KS_StartValue_44()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_KS_StartValue_44()",
					"Entry");
		}
		// Refresh bean if needed
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh
				.booleanValue()) {
			refreshK_Percentage_Of_VOIP_Resource_Availability();
			K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The Warning id differs from the Low Range id only in its last path segment, so a
				// range renamed in the bean's data is no longer found here.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");
			// The display name and the id are both "Warning", so the handler's report shows the
			// same text for each.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;


		// The start value is read from the matched Warning range, and a null value falls through
		// to the handler below.
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_KS_StartValue_44()",
						"KPI Value received from KPI Bean=" + value);

			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_KS_StartValue_44()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end of the Warning range through the same lookup, failure reporting and wrapping
	 * steps as the other range getters.
	 */
	public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_ES_EndValue_44()
			throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_ES_EndValue_44()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_ES_EndValue_44()",
					"Entry");
		}
		// Refresh bean if needed
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh
				.booleanValue()) {
			refreshK_Percentage_Of_VOIP_Resource_Availability();
			K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The stop exception leaves the exit log unwritten, so the trace shows an entry for
			// this call with no matching exit.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;


		// Reading the end value after the range is found means a range with a start but no end
		// reaches only the null-value handler.
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_ES_EndValue_44()",
						"KPI Value received from KPI Bean=" + value);

			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"VOIP Resource Availability",
					"Percentage_of_VOIP_Resource_Availability");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns normally, the exit record logs null and the caller receives
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_ES_EndValue_44()",
					"Exit:" + ret);
		}

		return ret;
	}

}
