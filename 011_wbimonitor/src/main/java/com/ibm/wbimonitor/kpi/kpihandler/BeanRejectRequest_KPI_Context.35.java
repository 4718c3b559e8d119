/*
 * Exposes one KPI, obtained through a KpiAccess service, to model logic as XsDecimal values: the
 * KPI value, its target, and the start and end of two named ranges. Every getter first checks a
 * shared needs-refresh flag. On the first call, the getter refreshes the cached KpiBean through
 * refreshK_Reject_Request_Ratio_In_CA and clears the flag, so later getters read the same bean.
 * Range getters then scan the bean's range list for a fixed range id. A failed or null refresh, or
 * a missing range, is reported to MCExceptionHandler and stops execution with
 * StopFurtherExecutionException, while a null value is only reported.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// Accessors and refresh logic for the California rejected-request KPI: its value, target,
// and the start and end values of the attention and warning ranges.
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {
	/**
	 * Runtime class name, used as the source class for FINER messages. For a subclass instance it
	 * holds the subclass's name, not this class's.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class for FINEST entry and exit records and passed to MCExceptionHandler,
	 * so those records carry this fixed string rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances. The second argument names a resource bundle from which
	 * java.util.logging localizes message keys.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any getter runs, because refreshK_Reject_Request_Ratio_In_CA
	 * dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean. It is null until the first refresh, then replaced by whatever
	 * refreshKpiValueTargetRanges returns.
	 */
	private KpiBean K_Reject_Request_Ratio_In_CAKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh. The getters set it false after a
	 * successful refresh and nothing in this class sets it back, so one instance keeps reading one
	 * refreshed snapshot.
	 */
	private Boolean K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the cached bean unconditionally and never reads or changes the needs-refresh flag,
	 * so calling it directly does not stop a getter from refreshing again.
	 */
	public void refreshK_Reject_Request_Ratio_In_CA()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Reject_Request_Ratio_In_CA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean is passed in (null on the first call), and the returned bean
			// replaces the field.
			K_Reject_Request_Ratio_In_CAKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_CAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			// if we couldn't access the refresh KPI bean then
			// stop working on this instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			// Reports the access failure together with the KPI name and id. The next line throws
			// whatever the handler does, so control never reaches the null check after a caught
			// exception.
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							getConfig(), kae, execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original exception so its cause stays available to whoever catches
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(kae);
		}
		// A refresh that returns null without throwing is treated like an access failure. Without
		// this check, each getter would fail with a NullPointerException when it reads the bean.
		if (K_Reject_Request_Ratio_In_CAKpiBean == null) {
			// Log exception and stop working on this instance
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KpiAccessException cause = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							getConfig(), cause, execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);

		}

		// Logged only after the null check, so this record means a non-null bean is now cached.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_CA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_CA()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_CA()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: only the first getter call on this instance refreshes. If the refresh
		// throws, the assignment below is skipped and the flag stays true, so a later call retries
		// the refresh.
		if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}

		// Stays null on the null-value path below and is returned as null in that case.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

		java.math.BigDecimal value = null;

		// The bean is non-null here, because the refresh either stored a non-null bean or threw.
		value = K_Reject_Request_Ratio_In_CAKpiBean.getKpiValue();

		if (null != value) {
			// Guarded so the message string is built only when FINER is enabled.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KpiAccessException cause = new KpiAccessException("KPI value was null");
			// Unlike refresh failures, a null value is only reported and nothing is thrown here.
			// If the handler returns, ret is still null and the method returns null, so callers
			// must accept a null result.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), cause,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Follows the same flow as the value getter but reads the bean's target. A null target goes to
	 * the target-specific handler and likewise yields null.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_CA_Target_223()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_CA_Target_223()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

		java.math.BigDecimal value = null;

		// Reads the target from the same cached bean the value getter uses, so both reflect one
		// refresh.
		value = K_Reject_Request_Ratio_In_CAKpiBean.getTarget();

		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KpiAccessException cause = new KpiAccessException(
					"KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					cause, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the attention range. The range bean is looked up again on every call;
	 * only the KPI bean itself is cached.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Attention_1322_KS_StartValue_661()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_CA_KR_Attention_1322_KS_StartValue_661()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		// Read from the cached bean, which the refresh above guarantees is non-null.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list with no matching id and leads to the
		// missing-range failure below.
		if (kpiRangeBeans != null) {
			for (Iterator iter1 = kpiRangeBeans.iterator(); iter1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter1.next();
				// Linear scan with an exact string match, where the first matching element wins.
				// For example, with ids ending in /warning and then /attention, the loop skips
				// index 0 and stops at index 1.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal, unlike a missing bound: it is reported with range details and
		// then stops execution.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			// Adds the range name and id to the KPI details so the handler can report which range
			// was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

		java.math.BigDecimal value = null;

		// Start bound of the matched attention range.
		value = kpiRangeBean.getStartValue();

		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KpiAccessException cause = new KpiAccessException(
					"KPI range value was null");
			// A null bound is only reported. If the handler returns, this getter returns null.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(),
							cause, execInfo, null, getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end of the attention range, using the same lookup and failure handling as the
	 * start getter; only the bound that is read differs.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Attention_1322_ES_EndValue_661()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_CA_KR_Attention_1322_ES_EndValue_661()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// Same exact-id scan as in the start getter, so both getters find the same attention range
		// element.
		if (kpiRangeBeans != null) {
			for (Iterator iter1 = kpiRangeBeans.iterator(); iter1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter1.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

		java.math.BigDecimal value = null;

		// End bound of the matched attention range.
		value = kpiRangeBean.getEndValue();

		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KpiAccessException cause = new KpiAccessException(
					"KPI range value was null");
			// Reported like a null start bound. If the handler returns, null is returned.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(),
							cause, execInfo, null, getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the warning range. It matches the attention start getter except for the
	 * range id it searches for and the range name reported on failure.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Warning_1324_KS_StartValue_662()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_CA_KR_Warning_1324_KS_StartValue_662()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iter1 = kpiRangeBeans.iterator(); iter1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter1.next();
				// Matches only the warning id, so an attention range in the same list is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			// Reports the range as warning so the failure record names the range that was not
			// found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

		java.math.BigDecimal value = null;

		// Start bound of the matched warning range.
		value = kpiRangeBean.getStartValue();

		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KpiAccessException cause = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(),
							cause, execInfo, null, getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end of the warning range, with the same lookup and null handling as the other
	 * range getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Warning_1324_ES_EndValue_662()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_CA_KR_Warning_1324_ES_EndValue_662()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iter1 = kpiRangeBeans.iterator(); iter1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter1.next();
				// Same exact-id scan for the warning range; the first match wins.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException cause = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Stops execution after reporting, so the bound is never read from a missing range.
			throw new StopFurtherExecutionException(cause);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

		java.math.BigDecimal value = null;

		// End bound of the matched warning range.
		value = kpiRangeBean.getEndValue();

		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"California Rejected Requests", // KPI name
					"Reject_request_ratio_in_CA"); // KPI identifier
			KpiAccessException cause = new KpiAccessException(
					"KPI range value was null");
			// Reported without throwing. If the handler returns, null is returned to the caller.
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(),
							cause, execInfo, null, getCurrentEvent(),
							logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

}
