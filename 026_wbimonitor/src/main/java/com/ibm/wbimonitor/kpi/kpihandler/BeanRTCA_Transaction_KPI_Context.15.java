/*
 * Reads the start and end bounds of three named ranges of one KPI (acceptable, warning and
 * attention) and returns each bound as an XsDecimal. All six getters share one cached KpiBean
 * field and one refresh flag. The first getter called runs refreshK_California_Rejected_Claims and
 * clears the flag, and every later call reuses the same bean. Each getter then scans the bean's
 * range list for an exact range id. A missing range is reported through MCExceptionHandler and
 * then always ends in a thrown StopFurtherExecutionException, while a found range with a null
 * bound is reported and the getter carries on.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The getters come in start/end pairs, one pair per range. Both getters in a pair search for the
 * same range id and differ only in whether they read getStartValue or getEndValue.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
		implements RTCA_Transaction_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass's name. It is
	 * used only as the source class of the FINER value messages; entry and exit traces use
	 * LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label passed to logp for the entry and exit traces and handed to
	 * MCExceptionHandler. The trailing colon is part of the label as written.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so one logger serves every instance. The second argument names the resource bundle
	 * that messages logged through it are looked up in.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is filled only through refreshK_California_Rejected_Claims. Every getter
	 * dereferences it right after the refresh check, so the refresh must leave it non-null.
	 */
	private KpiBean K_California_Rejected_ClaimsKpiBean = null;
	/**
	 * Starts true so that the first getter call triggers a refresh. No method here sets it back to
	 * true, so from then on every getter reads the cached bean.
	 */
	private Boolean K_California_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start bound of the acceptable range. For example, if that range holds a start
	 * value of 10.5, the result is an XsDecimal built from 10.5.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_California_Rejected_Claims_KR_Acceptable_242_KS_StartValue_121()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		// Used only as the method label in log records.
		final String METHOD = "getK_California_Rejected_Claims_KR_Acceptable_242_KS_StartValue_121()";

		// The guard skips the logp call entirely when FINEST is disabled.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next getter call tries again.
		if (K_California_Rejected_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_California_Rejected_Claims();
			K_California_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// A null list is tolerated. It leads to the missing-range path below, just as an empty
		// list or a list with no matching id does.
		List<KpiRangeBean> kpiRangeBeans = K_California_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			// The iterator is raw, so each element is cast back to KpiRangeBean.
			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();

				// Exact, case-sensitive match on the full range path. For a list whose ids end in
				// /warning and then /acceptable, the first entry is skipped and the second is
				// picked.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/California_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					// Stops at the first match, so if two entries carry this id, the one earlier
					// in the list wins.
					break;
				}

			} // for

		} // if

		// Reached when the list is null, empty, or has no entry with the acceptable id.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			// Wraps the KPI-level info with the range's name, so the report identifies which range
			// was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException theException = new KpiAccessException(
					"KPI Range Bean was null");

			// Whatever the handler does, if it returns, the throw below still runs, so this path
			// never yields a value.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), theException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// next step is to escalate rather than return
			throw new StopFurtherExecutionException(theException);

		}

		// this is the value to return
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal offset = null;

		java.math.BigDecimal valueReturned = null;

		// The start bound comes back as a BigDecimal that may be null.
		valueReturned = kpiRangeBean.getStartValue();

		if (valueReturned != null) {
			// log the value
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + valueReturned);
			// Only reached with a non-null bound, so a non-null result always wraps the bean's
			// BigDecimal.
			offset = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
					valueReturned);

		} else {
			// Unlike the missing-range path, this report carries only KPI-level info, without
			// range info, and no throw follows it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KpiAccessException theException = new KpiAccessException(
					"KPI range value was null");

			// If the handler returns normally, offset stays null and the getter returns null to
			// its caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					theException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// The exit trace includes the returned value and prints "Exit:null" when the bound was
		// null.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + offset);

		return offset;
	}

	/**
	 * Returns the end bound of the acceptable range. It repeats the list scan independently rather
	 * than sharing the lookup done by the start getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_California_Rejected_Claims_KR_Acceptable_242_ES_EndValue_121()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_California_Rejected_Claims_KR_Acceptable_242_ES_EndValue_121()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If any other getter has already run, the flag is false and this call goes straight to
		// the cached bean.
		if (K_California_Rejected_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_California_Rejected_Claims();
			K_California_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_California_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();

				// The same acceptable id as the start getter, so both getters of the pair read the
				// same KpiRangeBean.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/California_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			} // for

		} // if

		// Fails exactly as the start getter does: the handler is called and then
		// StopFurtherExecutionException is thrown.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException theException = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), theException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// next step is to escalate rather than return
			throw new StopFurtherExecutionException(theException);

		}

		// this is the value to return
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal offset = null;

		java.math.BigDecimal valueReturned = null;

		// The only step that differs from the acceptable start getter: it reads getEndValue.
		valueReturned = kpiRangeBean.getEndValue();

		if (valueReturned != null) {
			// log the value
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + valueReturned);
			offset = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
					valueReturned);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KpiAccessException theException = new KpiAccessException(
					"KPI range value was null");

			// A null end bound is reported, and null is returned unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					theException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + offset);

		return offset;
	}

	/**
	 * Returns the start bound of the warning range, using the same refresh, scan and failure
	 * handling with the id ending in /warning.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_California_Rejected_Claims_KR_Warning_244_KS_StartValue_122()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_California_Rejected_Claims_KR_Warning_244_KS_StartValue_122()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_California_Rejected_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_California_Rejected_Claims();
			K_California_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_California_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();

				// For ids ending in /acceptable, /warning and /attention in that order, the second
				// entry is matched and the third is never examined.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/California_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			} // for

		} // if

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			// The range info names "warning", so a missing-range report points at this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException theException = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), theException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// next step is to escalate rather than return
			throw new StopFurtherExecutionException(theException);

		}

		// this is the value to return
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal offset = null;

		java.math.BigDecimal valueReturned = null;

		// Reads the start bound of the matched warning range.
		valueReturned = kpiRangeBean.getStartValue();

		if (valueReturned != null) {
			// log the value
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + valueReturned);
			offset = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
					valueReturned);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KpiAccessException theException = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					theException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + offset);

		return offset;
	}

	/**
	 * Returns the end bound of the warning range. It scans for the same id as the warning start
	 * getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_California_Rejected_Claims_KR_Warning_244_ES_EndValue_122()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_California_Rejected_Claims_KR_Warning_244_ES_EndValue_122()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_California_Rejected_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_California_Rejected_Claims();
			K_California_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_California_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();

				// Matched independently of the start getter; the two share only the cached bean.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/California_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			} // for

		} // if

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException theException = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), theException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// next step is to escalate rather than return
			throw new StopFurtherExecutionException(theException);

		}

		// this is the value to return
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal offset = null;

		java.math.BigDecimal valueReturned = null;

		// Reads the end bound of the warning range, which may be null.
		valueReturned = kpiRangeBean.getEndValue();

		if (valueReturned != null) {
			// log the value
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + valueReturned);
			offset = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
					valueReturned);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KpiAccessException theException = new KpiAccessException(
					"KPI range value was null");

			// Reported with KPI-level info only; control falls through to the exit trace.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					theException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + offset);

		return offset;
	}

	/**
	 * Returns the start bound of the attention range, with the same refresh-once, scan and failure
	 * flow as the other getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_California_Rejected_Claims_KR_Attention_246_KS_StartValue_123()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_California_Rejected_Claims_KR_Attention_246_KS_StartValue_123()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_California_Rejected_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_California_Rejected_Claims();
			K_California_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_California_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();

				// The id ends in /attention. A list holding only acceptable and warning entries
				// ends in the thrown missing-range exception.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/California_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			} // for

		} // if

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			// Names "attention" so that the failure report identifies this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException theException = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), theException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// next step is to escalate rather than return
			throw new StopFurtherExecutionException(theException);

		}

		// this is the value to return
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal offset = null;

		java.math.BigDecimal valueReturned = null;

		// Reads the start bound of the matched attention range.
		valueReturned = kpiRangeBean.getStartValue();

		if (valueReturned != null) {
			// log the value
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + valueReturned);
			offset = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
					valueReturned);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KpiAccessException theException = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					theException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + offset);

		return offset;
	}

	/**
	 * Returns the end bound of the attention range, the last of the three start/end pairs.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_California_Rejected_Claims_KR_Attention_246_ES_EndValue_123()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_California_Rejected_Claims_KR_Attention_246_ES_EndValue_123()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_California_Rejected_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_California_Rejected_Claims();
			K_California_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_California_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();

				// Scans for the same attention id as the start getter, first match wins.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/California_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			} // for

		} // if

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException theException = new KpiAccessException(
					"KPI Range Bean was null");

			// This is followed unconditionally by the throw, so a missing attention range stops
			// execution in both attention getters.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), theException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			// next step is to escalate rather than return
			throw new StopFurtherExecutionException(theException);

		}

		// this is the value to return
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal offset = null;

		java.math.BigDecimal valueReturned = null;

		// Reads the end bound of the attention range.
		valueReturned = kpiRangeBean.getEndValue();

		if (valueReturned != null) {
			// log the value
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + valueReturned);
			offset = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(
					valueReturned);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"California Rejected Claims",
					"California_Rejected_Claims");
			KpiAccessException theException = new KpiAccessException(
					"KPI range value was null");

			// If the handler returns, offset is still null here.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					theException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + offset);

		// Returns null or the wrapped end bound, depending on the branch taken above.
		return offset;
	}
}
