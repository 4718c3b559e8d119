/*
 * Reads one KPI bean and exposes its current value, its target, and the start and end bounds of
 * its "acceptable" and "warning" ranges as XsDecimal results. Every getter first checks a shared
 * Boolean flag; if it is set, the getter refreshes the shared KpiBean field and clears the flag,
 * so whichever getter runs first does the refresh and later ones reuse the same bean. Range
 * getters pick one KpiRangeBean out of the bean's list by its full range id. A null value is
 * passed to MCExceptionHandler, while a missing range is also ended with
 * StopFurtherExecutionException.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Calls to getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are
 * inherited, and the error paths use them to give MCExceptionHandler its configuration, the
 * current event and context details.
 */
public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	// name of class - for logging
	private final String CLASSNAME = this
			.getClass().getName();

	// Logger name and instance used for trace and logging
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * The logger is static, so all instances share it; the second argument names the resource
	 * bundle for its messages. Entry and exit traces pass LOGGER_NAME as the source class, while
	 * value traces pass CLASSNAME.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
							"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * K_Total_No_Of_Inactive_Patient_In_DE KPI Bean
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_DEKpiBean = null;

	/**
	 * indicator to indicate if K_Total_No_Of_Inactive_Patient_In_DEKpiBean needs to be refreshed
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value wrapped in XsDecimal; for example, a bean value of 12.5
	 * comes back as an XsDecimal holding 12.5.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE()";
		// The isLoggable guard skips building the trace string when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// check if needs refresh
		if (K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh) {
			// The refresh must come before any read of the bean field, which starts out null; if
			// the bean is still null after this step, the dereference below throws
			// NullPointerException.
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			// Clearing the shared flag here also stops the target and range getters from
			// refreshing again on this object.
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
		// local variable to return;
		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Total_No_Of_Inactive_Patient_In_DEKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// The display name and the KPI id go into the execution information so the handler can
			// report which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// No exception is thrown here; if the handler returns normally, ret is still null and
			// the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same refresh and null handling as the value getter, but it reads the bean's target and
	 * reports a null with the target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_Target_58()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE_Target_58()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// check if needs refresh
		if (K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
		// local variable to return;
		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Total_No_Of_Inactive_Patient_In_DEKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// As in the value getter, if this handler returns normally, the caller receives null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the lower bound of the "acceptable" range. Its steps are refresh if flagged, then
	 * find the range by id, then read the start value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Acceptable_348_KS_StartValue_174()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE_KR_Acceptable_348_KS_StartValue_174()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// check if needs refresh
		if (K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
		// get KPIRange bean from kpibean
		KpiRangeBean kpiRangeBean = null;
		// The list may be null; that case is treated the same as finding no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DEKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matching uses the full range id path. The equals call is made on the id itself,
				// so a range whose id is null would throw NullPointerException here.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					// Stopping at the first match means that if two ranges share the id, the
					// earlier one in the list wins; for example, with ranges [warning, acceptable]
					// the loop skips warning and stops on acceptable.
					break;
				}
			}
		}
		// Unlike a null value, a missing range is never just reported and returned: after the
		// handler runs, execution is always cut off.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			// The range execution information wraps the KPI information and adds the range id and
			// name, both "acceptable" here.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The KpiAccessException is passed as the cause, so the same failure that was reported
			// stays attached to the stop signal.
			throw new StopFurtherExecutionException(e);
		}
		// local variable to return;
		XsDecimal ret = null;

		BigDecimal value = null;
		// The range was found, but its start bound can still be null, which goes through the
		// range-value handler below.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns normally, this getter returns null rather than throwing.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// The result is either the start bound or null; a missing range never reaches this line.
		return ret;
	}

	/**
	 * Same lookup as the acceptable start getter, but it returns the range's end bound.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Acceptable_348_ES_EndValue_174()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE_KR_Acceptable_348_ES_EndValue_174()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// check if needs refresh
		if (K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
		// get KPIRange bean from kpibean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DEKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The same stop as in the start getter, so a missing "acceptable" range ends execution
			// whichever bound is asked for.
			throw new StopFurtherExecutionException(e);
		}
		// local variable to return;
		XsDecimal ret = null;

		BigDecimal value = null;
		// The end bound is read from the same range object the start getter would find, so both
		// bounds describe one range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the lower bound of the "warning" range, using the same flow as the acceptable-range
	 * getters with a different range id.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Warning_350_KS_StartValue_175()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE_KR_Warning_350_KS_StartValue_175()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// check if needs refresh
		if (K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
		// get KPIRange bean from kpibean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DEKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the final path segment differs from the acceptable lookup; a range with a
				// different segment is skipped.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			// The range id and name passed to the handler are both "warning", so the report names
			// the range that was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// A missing "warning" range stops execution just as a missing "acceptable" range does.
			throw new StopFurtherExecutionException(e);
		}
		// local variable to return;
		XsDecimal ret = null;

		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the upper bound of the "warning" range. The bean refresh, range lookup and null
	 * handling are the same as in the other range getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Warning_350_ES_EndValue_175()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE_KR_Warning_350_ES_EndValue_175()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// check if needs refresh
		if (K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
		// get KPIRange bean from kpibean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DEKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// This is reached when the list is null, is empty, or has no "warning" id; all three cases
		// are handled the same way.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// local variable to return;
		XsDecimal ret = null;

		BigDecimal value = null;
		// A null end bound is reported through the range-value handler and does not stop
		// execution.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in DE",
					"Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// The result is either the warning range's end bound or null after the handler has run.
		return ret;
	}
}
