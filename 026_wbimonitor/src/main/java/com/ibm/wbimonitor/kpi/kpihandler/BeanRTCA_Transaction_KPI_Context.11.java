/*
 * Supplies the start and end values of the acceptable, warning and attention ranges of the
 * Alabama_Rejected_Claims KPI as XsDecimal results. Each getter first refreshes the shared
 * K_Alabama_Rejected_ClaimsKpiBean when K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh is set. It
 * then scans the bean's range list for one fixed range id and reads that range's start or end
 * BigDecimal. A missing range is reported through MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A missing value goes to a separate handler, after which the
 * getter returns null if the handler returns. All getters share the cached bean and its flag, so
 * the refresh runs on the first call and later calls reuse the bean while the flag stays false.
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

public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name. It is used
	 * only in the FINER value messages, while the Entry and Exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Serves as the source-class argument of the Entry and Exit traces and is passed to both
	 * MCExceptionHandler methods. Unlike the logger name below, it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * One static logger, bound to the runtimeMessages resource bundle, is shared by all instances.
	 * Every trace call is guarded by isLoggable, so string concatenation is skipped when that
	 * level is off.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Cached KPI bean, shared by every getter. It starts null, and each getter dereferences it
	 * right after the refresh check, so it must be non-null by then.
	 */
	private KpiBean K_Alabama_Rejected_ClaimsKpiBean = null;

	/**
	 * Starts true so that the first getter call refreshes the bean. The getters only ever clear
	 * it, so later calls reuse the same bean until it is set true again.
	 */
	private Boolean K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Get the value of the start point of the Alabama Rejected Claims acceptable KPI
	 * range.
	 */
	public XsDecimal getK_Alabama_Rejected_Claims_KR_Acceptable_224_KS_StartValue_112()
			throws OMRuntimeException {
		// The name string appears as the method argument in every trace line this method writes.
		final String METHOD = "getK_Alabama_Rejected_Claims_KR_Acceptable_224_KS_StartValue_112()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * Refresh the KPI bean if needed
		 */
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next call tries again.
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		// Ranges are looked up on every call rather than cached, so a refreshed bean's new range
		// list is picked up automatically.
		List<KpiRangeBean> kpiRangeBeans = K_Alabama_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		//After the for loop exits, check if we got a kpiRangeBean. If not, call the
		//same handler used for every other KPI range bean access failure and then
		//throw a StopFurtherExecutionException
		if (kpiRangeBeans != null) {
			// Linear scan where the first match wins. For ids [".../warning", ".../acceptable"],
			// the first is skipped, the second is taken, and the loop breaks. A null or empty list
			// leaves kpiRangeBean null.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Each range bean must return a non-null id, because equals is called on that id,
				// not on the literal.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Alabama_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// Identifies the KPI by its display name and its id, in that order.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			// Adds the range's display name and id, so the handler can report which range of which
			// KPI was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// The handler runs before the throw so the failure is reported with the current event.
			// If the handler returns normally, the throw below still stops execution.
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
							 execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// The original KpiAccessException is kept as the cause, so callers can see which
			// lookup failed.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The acceptable range's start value; the end-value getter below differs only in reading
		// getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged; no rounding or scale change happens here.
			ret = new XsDecimal(value);
		} else {
			// Only KPI-level information is built here, with no range wrapper, unlike the
			// missing-range path above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// No throw follows, so if the handler returns, ret stays null and the caller receives
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// A missing value shows up here as "Exit:null".
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Get the value of the end point of the Alabama Rejected Claims acceptable KPI
	 * range.
	 */
	public XsDecimal getK_Alabama_Rejected_Claims_KR_Acceptable_224_ES_EndValue_112()
			throws OMRuntimeException {
		// Same lookup as the start-value getter for the acceptable range, but reads the end point.
		final String METHOD = "getK_Alabama_Rejected_Claims_KR_Acceptable_224_ES_EndValue_112()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		/*
		 * Refresh the KPI bean if needed
		 */
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// The same shared flag is cleared, so whichever getter runs first performs the refresh
			// for all of them.
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Alabama_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		//After the for loop exits, check if we got a kpiRangeBean. If not, call the
		//same handler used for every other KPI range bean access failure and then
		//throw a StopFurtherExecutionException
		if (kpiRangeBeans != null) {
			// Same first-match scan for the acceptable range id. The lookup is repeated rather
			// than shared with the start-value getter.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Alabama_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
							 execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown even when the start-value getter already found this range, since each call
			// searches again.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End point of the acceptable range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// If this handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Get the value of the start point of the Alabama Rejected Claims warning KPI
	 * range.
	 */
	public XsDecimal getK_Alabama_Rejected_Claims_KR_Warning_226_KS_StartValue_113()
			throws OMRuntimeException {
		// Getter for the warning range's start point; it follows the same flow, with warning in
		// the range id and error information.
		final String METHOD = "getK_Alabama_Rejected_Claims_KR_Warning_226_KS_StartValue_113()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * Refresh the KPI bean if needed
		 */
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// Refresh is skipped if any earlier getter already cleared the flag.
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Alabama_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		//After the for loop exits, check if we got a kpiRangeBean. If not, call the
		//same handler used for every other KPI range bean access failure and then
		//throw a StopFurtherExecutionException
		if (kpiRangeBeans != null) {
			// The match must be exact: an id with different case or a trailing slash is not found
			// and leads to the failure path.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Alabama_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			// The range display name and id are both "warning", matching the last segment of the
			// searched range id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
							 execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start point of the warning range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Reports a null start value and then returns null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Get the value of the end point of the Alabama Rejected Claims warning KPI
	 * range.
	 */
	public XsDecimal getK_Alabama_Rejected_Claims_KR_Warning_226_ES_EndValue_113()
			throws OMRuntimeException {
		// Getter for the warning range's end point.
		final String METHOD = "getK_Alabama_Rejected_Claims_KR_Warning_226_ES_EndValue_113()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		/*
		 * Refresh the KPI bean if needed
		 */
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Alabama_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		//After the for loop exits, check if we got a kpiRangeBean. If not, call the
		//same handler used for every other KPI range bean access failure and then
		//throw a StopFurtherExecutionException
		if (kpiRangeBeans != null) {
			// Same warning-range scan as the start getter. A list holding two beans with this id
			// would always yield the first.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Alabama_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
							 execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// Ends processing when the warning range is absent, without reading any value.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End point of the warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Null end values are reported here and lead to a null return if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Get the value of the start point of the Alabama Rejected Claims attention KPI
	 * range.
	 */
	public XsDecimal getK_Alabama_Rejected_Claims_KR_Attention_228_KS_StartValue_114()
			throws OMRuntimeException {
		// Getter for the attention range's start point.
		final String METHOD = "getK_Alabama_Rejected_Claims_KR_Attention_228_KS_StartValue_114()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * Refresh the KPI bean if needed
		 */
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// Shared refresh step, the same as in every getter above.
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Alabama_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		//After the for loop exits, check if we got a kpiRangeBean. If not, call the
		//same handler used for every other KPI range bean access failure and then
		//throw a StopFurtherExecutionException
		if (kpiRangeBeans != null) {
			// Searches for the attention range id. Beans for the acceptable or warning range in
			// the same list are skipped.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Alabama_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			// The range display name and id are both "attention", for the handler's report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
							 execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start point of the attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// A null start value is reported, and null is returned if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Get the value of the end point of the Alabama Rejected Claims attention KPI
	 * range.
	 */
	public XsDecimal getK_Alabama_Rejected_Claims_KR_Attention_228_ES_EndValue_114()
			throws OMRuntimeException {
		// Getter for the attention range's end point.
		final String METHOD = "getK_Alabama_Rejected_Claims_KR_Attention_228_ES_EndValue_114()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		/*
		 * Refresh the KPI bean if needed
		 */
		if (K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alabama_Rejected_Claims();
			K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Alabama_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		//After the for loop exits, check if we got a kpiRangeBean. If not, call the
		//same handler used for every other KPI range bean access failure and then
		//throw a StopFurtherExecutionException
		if (kpiRangeBeans != null) {
			// Same attention-range scan as the start getter.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Alabama_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
							 execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// Missing attention range stops further execution after the handler has run.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End point of the attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Claims", "Alabama_Rejected_Claims" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Final null-value report. If the handler returns, the exit trace below logs a null
			// result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

}
