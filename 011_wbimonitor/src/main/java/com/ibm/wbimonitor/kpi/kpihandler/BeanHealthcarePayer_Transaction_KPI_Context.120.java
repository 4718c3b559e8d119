/*
 * Serves the start and end bounds of the acceptable, warning and attention ranges of one KPI as
 * XsDecimal values. Each of the six getters first calls refreshK_Request_Ratio_In_AL if a shared
 * flag says so, then scans the KPI bean's range list for the range whose id equals a fixed path,
 * and reads its start or end BigDecimal. A missing range is reported to MCExceptionHandler and
 * then aborts with StopFurtherExecutionException. A missing bound is reported to the handler and,
 * if the handler returns, the getter returns null. All getters share one bean field and one
 * refresh flag, so whichever getter runs first does the refresh.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

// Accessors for the start and end values of the acceptable, warning and
// attention ranges of the Request_ratio_in_AL KPI.
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs its own name in the FINER value messages,
	 * while the entry and exit lines use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class of entry and exit trace lines and passed to every
	 * MCExceptionHandler call; the trailing colon is part of the string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share it; the second argument names the resource bundle that
	 * java.util.logging uses to localize message keys.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The KPI bean whose range list every getter scans; it starts null, and this class only reads
	 * it after calling refreshK_Request_Ratio_In_AL.
	 */
	private KpiBean K_Request_Ratio_In_ALKpiBean = null;

	/**
	 * One flag for all six getters: true until the first getter runs the refresh, and nothing in
	 * this class sets it back to true, so later calls on the same instance skip the refresh.
	 */
	private Boolean K_Request_Ratio_In_ALKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start bound of the acceptable range.
	 */
	public XsDecimal getK_Request_Ratio_In_AL_KR_Acceptable_1098_KS_StartValue_549()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL_KR_Acceptable_1098_KS_StartValue_549()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;

		// The flag is cleared only after the refresh returns, so if refreshK_Request_Ratio_In_AL
		// throws, the flag stays true and the next getter call tries the refresh again.
		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ALKpiBean
				.getKpiRangeBeans();
		// A null list is handled like a list with no match: the loop is skipped and kpiRangeBean
		// stays null, which leads to the missing-range branch below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The first range whose id equals this path wins because of the break; any later
				// entry with the same id is never read.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_AL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// For example, if the list holds only the warning and attention ranges, no id matches, and
		// the code reports the failure and then throws.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			// The range name is passed twice, once as each of the two range arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so a caller never gets a value for a missing
			// range; the same exception e is wrapped as the cause.
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// For example, a range bean whose start value is 0.25 yields an XsDecimal holding 0.25.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			// Wraps the BigDecimal; there is no rounding or scale change in this method.
			ret = new XsDecimal(value);
		} else {
			// In the null-bound case only the KPI-level execution information is built, without
			// the KPIRangeExecutionInformation used for a missing range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Nothing is thrown here, so if the handler returns normally, ret is still null and
			// the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// When the bound was null, this trace line reads "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the end bound of the acceptable range. It uses the same lookup path and error
	 * handling as the acceptable start getter and differs only in reading getEndValue.
	 */
	public XsDecimal getK_Request_Ratio_In_AL_KR_Acceptable_1098_ES_EndValue_549()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL_KR_Acceptable_1098_ES_EndValue_549()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;

		// If the acceptable start getter already ran on this instance, the flag is false and no
		// refresh happens here.
		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ALKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_AL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// A missing acceptable range stops execution here, just as in the start getter, so
			// neither bound of that range is ever returned as null.
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// Reads the end bound; a range with a start value and no end value passes the start getter
		// but takes the null branch here.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns, the method falls through to return null rather than an
			// XsDecimal.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the start bound of the warning range. The flow matches the acceptable getters, with
	 * the warning path and the name "warning" in the error information.
	 */
	public XsDecimal getK_Request_Ratio_In_AL_KR_Warning_1100_KS_StartValue_550()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL_KR_Warning_1100_KS_StartValue_550()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;

		// The refresh is shared across ranges: a call here after any acceptable getter reuses the
		// bean loaded earlier.
		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ALKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_AL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler has run; the handler itself receives e, not this wrapper.
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// For example, a warning range with a start value of 0.5 returns an XsDecimal holding 0.5.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As in the other getters, a null warning start bound produces a null return if the
			// handler does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the end bound of the warning range, found by the same lookup as the warning start
	 * getter.
	 */
	public XsDecimal getK_Request_Ratio_In_AL_KR_Warning_1100_ES_EndValue_550()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL_KR_Warning_1100_ES_EndValue_550()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;

		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ALKpiBean
				.getKpiRangeBeans();
		// With an empty list, the loop body never runs and the missing-range branch is taken, just
		// as for a null list.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_AL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// Only the end bound is read here; the start value of the same range bean is ignored.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			// Each call builds a new XsDecimal from the bean's current end value, and this class
			// caches no XsDecimal.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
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
	 * Returns the start bound of the attention range, with the same refresh, lookup and error
	 * steps as the other getters.
	 */
	public XsDecimal getK_Request_Ratio_In_AL_KR_Attention_1102_KS_StartValue_551()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL_KR_Attention_1102_KS_StartValue_551()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;

		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ALKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_AL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Ends the current execution instead of returning null when the attention range is
			// absent.
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// A start value of 1.0 on the attention range, for example, is returned as an XsDecimal
		// holding 1.0.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns, the caller gets null and must handle that case itself.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the end bound of the attention range, found by the same lookup as the attention
	 * start getter.
	 */
	public XsDecimal getK_Request_Ratio_In_AL_KR_Attention_1102_ES_EndValue_551()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL_KR_Attention_1102_ES_EndValue_551()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;

		// If this is the first getter called on the instance, it is the one that triggers the
		// refresh.
		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ALKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_AL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Same stop behavior as the other five getters when the range id is not found.
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// Reads the end bound; for example, an end value of 2.0 is returned as an XsDecimal
		// holding 2.0.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// The last getter keeps the same null-bound handling: the handler is called and null
			// is returned if the handler does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

}
