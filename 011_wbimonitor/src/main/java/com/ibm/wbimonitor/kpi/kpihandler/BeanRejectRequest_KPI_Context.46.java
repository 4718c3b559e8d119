/*
 * Six public getters each return one bound of one range as an XsDecimal. All six share one cached
 * KpiBean guarded by a refresh flag, so whichever getter runs first calls
 * refreshK_Reject_Request_Ratio_In_NV and later calls skip it. Each getter scans the bean's range
 * list for an exact range id, reads getStartValue or getEndValue from the matching entry and wraps
 * that BigDecimal. If no range matches, the getter reports through MCExceptionHandler and throws
 * StopFurtherExecutionException; if the bound is null, it only reports and returns null.
 * Configuration, the current event and execution information come from inherited methods.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * KPI context for rejected requests. Among others, it reads the start and end values
 * of the attention, warning and acceptable ranges of the Nevada rejected-requests
 * ratio KPI.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * getClass() yields the runtime class, so an instance of a subclass logs under the subclass
	 * name; only the FINER value messages use this, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * A fixed string, not derived from the class, used as the source-class argument of the entry
	 * and exit traces and passed to MCExceptionHandler on both failure paths.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Static, so all instances share it; the second argument names a resource bundle that
	 * java.util.logging uses to localize message keys.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The KPI definition that every getter reads its ranges from; in this class it is only read,
	 * after the refresh step.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NVKpiBean = null;
	/**
	 * Starts true so the first getter call on an instance refreshes; being private it is assigned
	 * only in this class, where the getters set it to false and nothing sets it back to true.
	 */
	private Boolean K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start bound of the attention range. Example: an attention range starting at 0.05
	 * yields XsDecimal 0.05; with no attention range it throws StopFurtherExecutionException, and
	 * with a null start it reports and returns null.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Attention_1370_KS_StartValue_685() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV_KR_Attention_1370_KS_StartValue_685()";		
		// The level check keeps the log call from running when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after refresh returns, so if the refresh throws, the next call
		// on this instance tries again.
		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NV();
			K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no match and leads to the missing-range path
		// below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matching is by exact, case-sensitive id; the first matching entry wins and any
				// later entry with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NV/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// The KPI execution information is wrapped in range execution information so the
			// handler can report which range was missing.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests",
				"Reject_request_ratio_in_NV");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
							kpiExecInfo,
							"attention", 
							"attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The fourth argument is passed as null; the logger and LOGGER_NAME are handed over so
			// the report goes through this class's logger.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);
			// Thrown after the report in every case, so the code below always has a non-null
			// range.
			throw new StopFurtherExecutionException(e);

		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			// Unlike the missing-range path, only KPI-level execution information is built here,
			// without naming the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests", 
				"Reject_request_ratio_in_NV");
				
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No throw follows in this method, so unless the handler throws, ret stays null and
			// null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// ret is null only when the matched range had no start value.
		return ret;
	}

	/**
	 * Returns the end bound of the attention range. Example: an attention range from 0.05 to 0.10
	 * yields 0.10; the failure paths match the start-value getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Attention_1370_ES_EndValue_685() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV_KR_Attention_1370_ES_EndValue_685()";		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is shared by all six getters, so once any of them has run on this instance,
		// this call reuses the cached bean.
		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NV();
			K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Uses the same id as the attention start getter, so both bounds come from the
				// same range entry.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NV/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests",
				"Reject_request_ratio_in_NV");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
							kpiExecInfo,
							"attention", 
							"attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);
			// Ends the call after the report; the lines below never see a null range.
			throw new StopFurtherExecutionException(e);

		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// A range may have a start but no end; then the start getter returns a value while this
		// one reports and returns null.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests", 
				"Reject_request_ratio_in_NV");
				
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reporting alone does not stop this method; the null ret falls through to the exit
			// trace and return.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start bound of the warning range. Example: a warning range starting at 0.10
	 * yields 0.10; a missing warning range throws StopFurtherExecutionException, and a null start
	 * returns null.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Warning_1372_KS_StartValue_686() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV_KR_Warning_1372_KS_StartValue_686()";		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Runs the refresh only if no getter has run yet on this instance.
		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NV();
			K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests",
				"Reject_request_ratio_in_NV");

			// The range label is given as warning for both range arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
							kpiExecInfo,
							"warning", 
							"warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The start value is read here; the end-value getter reads the same entry's other bound.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests", 
				"Reject_request_ratio_in_NV");
				
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// ret remains null after this report unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end bound of the warning range. Example: a warning range from 0.10 to 0.20
	 * yields 0.20.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Warning_1372_ES_EndValue_686() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV_KR_Warning_1372_ES_EndValue_686()";		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NV();
			K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// With no range list, the loop is skipped and kpiRangeBean stays null.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests",
				"Reject_request_ratio_in_NV");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
							kpiExecInfo,
							"warning", 
							"warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);
			// The exception wraps e, so the original message stays reachable as its cause.
			throw new StopFurtherExecutionException(e);

		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The end value is read here; its absence is reported below but does not throw in this
		// method.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// The value is logged at FINER before wrapping, so traces show the raw BigDecimal.
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests", 
				"Reject_request_ratio_in_NV");
				
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start bound of the acceptable range. Example: an acceptable range starting at 0
	 * yields 0; a zero start is a normal value and only null takes the report branch.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Acceptable_1374_KS_StartValue_687() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV_KR_Acceptable_1374_KS_StartValue_687()";		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The check and the refresh are not synchronized, so each instance relies on callers not
		// invoking getters on it concurrently.
		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NV();
			K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests",
				"Reject_request_ratio_in_NV");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
							kpiExecInfo,
							"acceptable", 
							"acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);
			// Throws after reporting, as do the other five getters when their range is missing.
			throw new StopFurtherExecutionException(e);

		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the lower bound of the acceptable range.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests", 
				"Reject_request_ratio_in_NV");
				
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported with the same handler as the other null-bound cases; the method then
			// returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end bound of the acceptable range. Example: an acceptable range from 0 to 0.05
	 * yields 0.05.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV_KR_Acceptable_1374_ES_EndValue_687() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV_KR_Acceptable_1374_ES_EndValue_687()";		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If this is the first getter called on the instance, the refresh happens here before the
		// bean is read.
		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NV();
			K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The scan stops at the first acceptable entry, so with duplicate entries only the
				// first one's end value is used.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests",
				"Reject_request_ratio_in_NV");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
							kpiExecInfo,
							"acceptable", 
							"acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);
			// Control never reaches the value read without a matching range.
			throw new StopFurtherExecutionException(e);

		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the upper bound of the acceptable range from the entry found above.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Nevada Rejected Requests", 
				"Reject_request_ratio_in_NV");
				
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// After this report the method returns null unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null, 
				getCurrentEvent(),
				logger, 
				LOGGER_NAME);

		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns the wrapped end value, or null after a reported null bound.
		return ret;
	}

}
