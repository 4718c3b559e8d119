/*
 * Exposes one KPI's current value, its target, and the start and end of its acceptable and warning
 * ranges as XsDecimal values, all read from a single KpiBean fetched through kpiAccess. Every
 * getter first checks a shared needs-refresh flag. While the flag is true, the getter calls the
 * refresh method, so the bean is loaded on the first successful getter call and reused by later
 * calls on the same instance. Range getters then find a KpiRangeBean by its full range id before
 * reading a bound. A missing bean or missing range is reported to MCExceptionHandler and ends in
 * StopFurtherExecutionException, while a null value goes to a separate handler and otherwise
 * yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * The cached bean and its refresh flag are instance fields, so each instance fetches the KPI at
 * most once after a refresh succeeds. The inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the context passed to every error handler.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; used as the source
	 * class for FINER messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Static, so one logger is shared by every instance; it is bound to the runtime messages
	 * resource bundle used for localized log text.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Passed as the source name in entry and exit traces and to each MCExceptionHandler call, so
	 * handler reports carry the same name as the traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";

	/**
	 * Must be assigned before the first getter runs, because refresh dereferences it; if it is
	 * still null, the refresh call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Null until the first refresh; refresh passes the current reference to kpiAccess and replaces
	 * it with the returned bean.
	 */
	private KpiBean K_Total_Rejected_Claims_In_FLKpiBean = null;
	/**
	 * A boxed Boolean, unboxed in each getter's test. Getters clear it only after refresh returns,
	 * so a refresh that throws leaves it true and the next getter tries again; nothing in this
	 * class sets it back to true.
	 */
	private Boolean K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = true;

	/**
	 * Both a KpiAccessException from the access layer and a null result go through the
	 * refresh-failure handler and then end the call. It can be called directly to reload the bean,
	 * but it does not change the needs-refresh flag.
	 */
	public void refreshK_Total_Rejected_Claims_In_FL()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Rejected_Claims_In_FL() ";

		// debug entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// On the first call the argument is the field's initial null.
			K_Total_Rejected_Claims_In_FLKpiBean = this.kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_FLKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			// Both names are the KPI id; the execution info ties the error report to this KPI
			// context definition and KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// control will not return from below
			throw new StopFurtherExecutionException(kae);
		}

		// A null result has to stop execution here, because every getter dereferences the cached
		// bean right after refreshing.
		if (K_Total_Rejected_Claims_In_FLKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KpiAccessException kae = new KpiAccessException(
					"KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// control will not return from below
			throw new StopFurtherExecutionException(kae);
		}

		// Written only after a non-null bean has been stored.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_FL");
		}

		// debug exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/**
	 * Returns the KPI's current value wrapped as XsDecimal; null comes back only if the value-null
	 * handler returns instead of throwing.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_FL()";

		// debug entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh runs before the flag is cleared, so a thrown exception skips the assignment and
		// the flag stays true.
		if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_FL();

			K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here, because refresh either stored a non-null bean or threw.
		value = K_Total_Rejected_Claims_In_FLKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value is not thrown directly; the handler decides what happens, and if it
			// returns, ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KpiAccessException kae = new KpiAccessException(
					"KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// debug exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Works like the value getter but reads the bean's target; a null target goes to the
	 * target-null handler instead.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL_Target_40()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_FL_Target_40()";

		// debug entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_FL();

			K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the same cached bean as the value getter, so both reflect the same
		// refresh.
		value = K_Total_Rejected_Claims_In_FLKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KpiAccessException kae = new KpiAccessException(
					"KPI target value was null");

			// If this handler returns, the getter returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// debug exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the acceptable range, found by scanning the bean's range list for the
	 * id ending in /acceptable.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Acceptable_140_KS_StartValue_70()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_FL_KR_Acceptable_140_KS_StartValue_70()";

		// debug entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_FL();

			K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		// A null list is handled the same way as a list with no matching entry.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_FLKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// An exact, case-sensitive string match where the first matching entry wins; for
				// example, a list holding the warning entry and then the acceptable entry yields
				// the second one.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_FL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Unlike a null bound, a missing range always ends execution: it is reported first, then
		// the stop exception is thrown.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			// Adds the range name to the KPI's execution info, so the report says which range was
			// absent.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// control will not return from below
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null start value goes to the range-value handler; if that handler returns, the getter
		// returns null.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");

			// This handler receives the KPI-level execution info, not the range-level info built
			// for a missing range.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// debug exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end of the acceptable range, using the same lookup as the start getter but
	 * reading the end bound.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Acceptable_140_ES_EndValue_70()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_FL_KR_Acceptable_140_ES_EndValue_70()";

		// debug entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_FL();

			K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_FLKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_FL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// control will not return from below
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The end bound of the same range bean; null follows the same handler path as a null
		// start.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// debug exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the warning range, found by the id ending in /warning.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Warning_142_KS_StartValue_71()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_FL_KR_Warning_142_KS_StartValue_71()";

		// debug entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_FL();

			K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_FLKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id matched here and the range name given to KPIRangeExecutionInformation
				// below must name the same range, or error reports would point at the wrong one.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// control will not return from below
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start bound of the warning range found above.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// debug exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end of the warning range, found with the same lookup as the warning start
	 * getter.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Warning_142_ES_EndValue_71()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_FL_KR_Warning_142_ES_EndValue_71()";

		// debug entry
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_FL();

			K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_FLKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// control will not return from below
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the warning range; a null bound goes to the range-value handler.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_FL",
					"Total_Rejected_Claims_In_FL");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// debug exit
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null only when the range-value handler returned instead of throwing.
		return ret;
	}

}
