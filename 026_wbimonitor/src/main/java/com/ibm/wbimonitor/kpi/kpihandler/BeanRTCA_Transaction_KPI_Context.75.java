/*
 * Serves the current value, target and range bounds of two KPIs, Total_Claims_In_FL and
 * Total_Claims_In_ID, as XsDecimal values. Each getter first refreshes the KPI bean when its
 * NeedsRefresh flag is set, then clears the flag, so every getter for one KPI reads the same
 * cached bean. Range getters scan that bean's range list for one fixed range id. If the range is
 * absent, the failure goes to MCExceptionHandler and a StopFurtherExecutionException ends the
 * call. A null value also goes to MCExceptionHandler but is not thrown here, so the getter returns
 * null if the handler returns normally.
 */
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
 * Lookups that miss, and null values, are reported through MCExceptionHandler with the context's
 * config, current event, logger and LOGGER_NAME.
 */
public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance logs its FINER messages under its own
	 * name.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry and exit traces use this as the source class; the trailing colon makes it differ from
	 * the static logger's name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * One logger is shared by all instances; the second argument names the resource bundle for its
	 * messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * @uml.property name="kpiAccess"
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * @uml.property name="K_Total_Claims_In_FLKpiBean"
	 * @uml.associationEnd
	 */
	private KpiBean K_Total_Claims_In_FLKpiBean = null;
	/**
	 * @uml.property name="K_Total_Claims_In_FLKpiBeanNeedsRefresh"
	 */
	private Boolean K_Total_Claims_In_FLKpiBeanNeedsRefresh = true;


	
	/**
	 * @uml.property name="K_Total_Claims_In_IDKpiBean"
	 * @uml.associationEnd
	 */
	private KpiBean K_Total_Claims_In_IDKpiBean = null;
	/**
	 * @uml.property name="K_Total_Claims_In_IDKpiBeanNeedsRefresh"
	 */
	private Boolean K_Total_Claims_In_IDKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the "high" range of Total_Claims_In_FL, or null when that value
	 * is null and the handler returns.
	 */
	public XsDecimal getK_Total_Claims_In_FL_KR_High_508_KS_StartValue_254()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_FL_KR_High_508_KS_StartValue_254()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}
		// Stays null unless a non-null start value is found.
		XsDecimal ret = null;

		// Make sure we are up to date
		if (K_Total_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_FL();
			// The flag is cleared only after the refresh returns, so a refresh that throws leaves
			// it true and the next getter tries again.
			K_Total_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		// Reads the cached bean without refreshing it again; a null list is treated like a list
		// with no match.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_FLKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Takes the first range whose id matches exactly; with ids
				// ".../Total_Claims_In_FL/low" and ".../Total_Claims_In_FL/high", the loop stops
				// at the second one.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Claims_In_FL/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal for this evaluation, unlike a null value further down, which is
		// only reported.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			// A KpiAccessException is created here just so the handler gets a cause; it is never
			// thrown directly.
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							this.LOGGER_NAME);

			// Wraps the same exception, so callers stop evaluating even if the handler itself
			// returned normally.
			throw new StopFurtherExecutionException(e);

		}

		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Converts the bean's BigDecimal into the expression type used by the caller.
			ret = new XsDecimal(value);

		} else {
			// This path passes KPI-level execution info with no range name, unlike the
			// missing-range path above, which also names the "high" range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		// Null is returned when the value was null and the handler did not throw.
		return ret;

	}

	/**
	 * Same lookup as the start-value getter above, but it returns the end value of the "high"
	 * range.
	 */
	public XsDecimal getK_Total_Claims_In_FL_KR_High_508_ES_EndValue_254()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_FL_KR_High_508_ES_EndValue_254()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}
		XsDecimal ret = null;

		// Make sure we are up to date
		if (K_Total_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_FL();
			K_Total_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_FLKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Claims_In_FL/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							this.LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		BigDecimal value = null;
		// Only the bound that is read differs from the start-value getter; a null end value is
		// reported as a null range value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Refreshes the cached Total_Claims_In_ID bean through kpiAccess and replaces the field with
	 * the bean that call returns.
	 */
	public void refreshK_Total_Claims_In_ID() throws OMRuntimeException {
		String METHOD = "refreshK_Total_Claims_In_ID() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}
		try {
			// The current bean, null on first use, is passed in, and its replacement is stored.
			K_Total_Claims_In_IDKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Claims_In_IDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);

			// A refresh failure is reported first and then rethrown as
			// StopFurtherExecutionException, so the getter never clears its refresh flag.
			throw new StopFurtherExecutionException(e);
		}
		// A null result from the refresh is treated as a refresh failure with the same handler, so
		// every getter can use the bean without a null check.
		if (K_Total_Claims_In_IDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		// The message names the KPI path rather than the bean's values.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=" +
							"/ProcessClaim/Total_Claims_In_ID");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit");
		}
	}

	/**
	 * Returns the current KPI value of Total_Claims_In_ID, refreshing the bean the first time the
	 * flag requires it.
	 */
	public XsDecimal getK_Total_Claims_In_ID() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_ID()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}
		XsDecimal ret = null;

		// Make sure we are up to date
		if (K_Total_Claims_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_ID();
			K_Total_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		// Reads the bean's KPI value, not a range bound.
		value = K_Total_Claims_In_IDKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value has its own handler, separate from null target and null range
			// values.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the target of Total_Claims_In_ID from the same cached bean as the KPI value.
	 */
	public XsDecimal getK_Total_Claims_In_ID_Target_114()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_ID_Target_114()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}
		XsDecimal ret = null;

		// Make sure we are up to date
		if (K_Total_Claims_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_ID();
			K_Total_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		// Reads the bean's target; a null target is reported through the target-specific handler
		// below.
		value = K_Total_Claims_In_IDKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// ret stays null here, so null is returned if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this
					.getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the start value of the "low" range of Total_Claims_In_ID, looked up by the exact id
	 * "/ProcessClaim/Total_Claims_In_ID/low".
	 */
	public XsDecimal getK_Total_Claims_In_ID_KR_Low_510_KS_StartValue_255()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_ID_KR_Low_510_KS_StartValue_255()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}
		XsDecimal ret = null;

		// Make sure we are up to date
		if (K_Total_Claims_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_ID();
			K_Total_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_IDKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only an exact, case-sensitive match on the full path counts; a range with any
				// other id is skipped.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Claims_In_ID/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			// The range's name "low" is added to the KPI execution info, so the handler can tell
			// which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							this.LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		BigDecimal value = null;
		// Reads the lower bound of the range found.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Same as the start-value getter for the "low" range, but it returns the end value.
	 */
	public XsDecimal getK_Total_Claims_In_ID_KR_Low_510_ES_EndValue_255()
			throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_ID_KR_Low_510_ES_EndValue_255()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}
		XsDecimal ret = null;

		// Make sure we are up to date
		if (K_Total_Claims_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_ID();
			K_Total_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_IDKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Claims_In_ID/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range ends execution here just as in the start-value getter, so both bounds
		// fail the same way.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							this.LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		BigDecimal value = null;
		// A null end value is only reported; execution continues and null may be returned.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_ID", "Total_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		// Returns the wrapped end value, or null after a reported null value.
		return ret;

	}

}
