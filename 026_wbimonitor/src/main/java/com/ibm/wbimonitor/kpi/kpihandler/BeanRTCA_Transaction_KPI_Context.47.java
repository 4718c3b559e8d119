/*
 * Serves the start and end values of the acceptable, warning and attention ranges of the
 * Ratio_Coloroda_Claims KPI as XsDecimal results. Each getter first runs
 * refreshK_Ratio_Coloroda_Claims once, guarded by a shared flag. It then reads the range list from
 * the shared KpiBean field, picks the range whose id matches a fixed path, and wraps that range's
 * BigDecimal start or end value. A missing range is reported through MCExceptionHandler and then
 * stops execution with StopFurtherExecutionException, while a missing value is reported and yields
 * null. Entry, exit and the received value are logged when the matching level is enabled.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Holds one KPI bean and one refresh flag shared by all six getters, so the first getter called on
 * an instance triggers the refresh and the others reuse its result.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * Runtime class name, used only as the source class of the FINER value messages; the entry and
	 * exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source class string passed to logp for the entry and exit traces and handed to both
	 * MCExceptionHandler calls; its trailing colon is part of the text that appears in log
	 * records.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Shared by every instance; messages logged through it can be looked up as keys in the
	 * runtimeMessages resource bundle named here.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * KPI bean whose range list every getter searches after the refresh step. If its
	 * getKpiRangeBeans result is null, the getters treat it the same as a list without the wanted
	 * range.
	 */
	private KpiBean K_Ratio_Coloroda_ClaimsKpiBean = null;
	/**
	 * Starts true so that the first getter call triggers the refresh. The field is private and
	 * only the getters set it, always to false, so the refresh runs at most once per instance once
	 * it completes. If refreshK_Ratio_Coloroda_Claims throws, the flag stays true and the next
	 * getter call tries the refresh again.
	 */
	private Boolean K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the range with id /ProcessClaim/Ratio_Coloroda_Claims/acceptable.
	 * For example, with ranges [warning, acceptable] and acceptable starting at 0.5, the loop
	 * skips warning, picks acceptable and returns an XsDecimal holding 0.5. Throws
	 * StopFurtherExecutionException when no such range exists, and returns null after reporting
	 * when the start value is null.
	 */
	public XsDecimal getK_Ratio_Coloroda_Claims_KR_Acceptable_386_KS_StartValue_193()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Coloroda_Claims_KR_Acceptable_386_KS_StartValue_193()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh pending attributes of a range
		if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh) {
			// The refresh is called before the flag is cleared, so a refresh that throws leaves
			// the flag set and is tried again on the next call.
			refreshK_Ratio_Coloroda_Claims();
			K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;

		}

		// accessing correct range, using range id
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Coloroda_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list skips the loop and leaves kpiRangeBean null, so it ends in the same failure
		// path as a list with no matching id.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Compares against the full range path. Each bean's id is dereferenced, so every
				// listed range must carry a non-null id. If two ranges share an id, the break
				// makes the first one in list order win.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Coloroda_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The parent KPI information carries the KPI's two names as given, and the range
		// information adds the range name, so the handler can report which range was missing.
		if (kpiRangeBean == null) {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// Hands the failure to the shared handler, with the configuration, the current event
			// and this class's logger, before anything is thrown here, so the report always comes
			// first.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown whether or not the handler returns normally, so no value is ever read from a
			// missing range.
			throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// get value.
		value = kpiRangeBean.getStartValue();
		// A range that exists but has no start value is reported rather than thrown. The method
		// then falls through and returns null, unless the handler itself throws.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			// Wraps the BigDecimal as it is, with no rounding or scale change in this method.
			ret = new XsDecimal(value);
		} else {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Only the parent KPI information is passed here, not range-level information as in
			// the missing-range path.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The exit trace prints the returned value, which reads "Exit:null" when the value was
		// missing.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Same lookup as the acceptable start getter, over the same acceptable range, but reads
	 * getEndValue; a null end value is reported and gives null.
	 */
	public XsDecimal getK_Ratio_Coloroda_Claims_KR_Acceptable_386_ES_EndValue_193()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Coloroda_Claims_KR_Acceptable_386_ES_EndValue_193()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh pending attributes of a range
		if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Coloroda_Claims();
			K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;

		}

		// accessing correct range, using range id
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Coloroda_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Coloroda_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Same stop as in the start getter: a missing acceptable range ends execution here
			// even if the handler returns.
			throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// get value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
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
	 * Returns the start value of the range with id /ProcessClaim/Ratio_Coloroda_Claims/warning. If
	 * an acceptable getter already ran on this instance and its refresh completed, the refresh is
	 * skipped because the flag is already false.
	 */
	public XsDecimal getK_Ratio_Coloroda_Claims_KR_Warning_388_KS_StartValue_194()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Coloroda_Claims_KR_Warning_388_KS_StartValue_194()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh pending attributes of a range
		if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Coloroda_Claims();
			K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;

		}

		// accessing correct range, using range id
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Coloroda_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Coloroda_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			// The range name warning is passed for both names the range information takes.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// get value.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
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
	 * Returns the end value of the warning range, with the same missing-range stop and null-value
	 * report as the other getters.
	 */
	public XsDecimal getK_Ratio_Coloroda_Claims_KR_Warning_388_ES_EndValue_194()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Coloroda_Claims_KR_Warning_388_ES_EndValue_194()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh pending attributes of a range
		if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Coloroda_Claims();
			K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;

		}

		// accessing correct range, using range id
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Coloroda_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Coloroda_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// get value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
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
	 * Returns the start value of the range with id /ProcessClaim/Ratio_Coloroda_Claims/attention,
	 * found by the same first-match search over the shared bean's ranges.
	 */
	public XsDecimal getK_Ratio_Coloroda_Claims_KR_Attention_390_KS_StartValue_195()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Coloroda_Claims_KR_Attention_390_KS_StartValue_195()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh pending attributes of a range
		if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Coloroda_Claims();
			K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;

		}

		// accessing correct range, using range id
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Coloroda_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Coloroda_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// get value.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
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
	 * Returns the end value of the attention range. A list holding only acceptable and warning
	 * ranges ends in StopFurtherExecutionException here.
	 */
	public XsDecimal getK_Ratio_Coloroda_Claims_KR_Attention_390_ES_EndValue_195()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Coloroda_Claims_KR_Attention_390_ES_EndValue_195()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh pending attributes of a range
		if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Coloroda_Claims();
			K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;

		}

		// accessing correct range, using range id
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Coloroda_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Coloroda_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// get value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// pass parent KPI that this range belongs to
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Colorado_Claims",
					"Ratio_Coloroda_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null end value is reported with the current event, and then null is returned as
			// the result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

}
