/*
 * Supplies the current value, the target, and the start and end bounds of two named ranges of one
 * KPI as XsDecimal values, all read from a single cached KpiBean. Every getter first checks a
 * shared refresh flag. The first getter called runs refreshK_Reject_Request_Ratio_In_IN, which
 * asks kpiAccess for a refreshed bean and stores it, and later getters on the same instance reuse
 * that bean. A failed or null refresh, or a missing range, is reported to MCExceptionHandler and
 * then ends the call with StopFurtherExecutionException. A null value, target or bound is also
 * reported, but the getter itself then returns null rather than throwing.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * The cached bean and the refresh flag are plain instance fields with no synchronization, so
 * concurrent getter calls on one instance can each see the flag still true and each run a refresh.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * Runtime class name, used as the source class in FINER messages; the FINEST entry and exit
	 * messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static logger shared by all instances and bound to the runtime message resource bundle named
	 * here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before any getter runs, because refresh dereferences it; left at this
	 * initial null, the first getter fails with NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Holds whatever the last refresh returned; it starts null and is passed as the argument of
	 * the first refresh call.
	 */
	private KpiBean K_Reject_Request_Ratio_In_INKpiBean = null;
	/**
	 * Starts true and is cleared only after a refresh returns normally. Because the field is
	 * private and nothing here sets it back to true, each instance refreshes at most once on
	 * success. If refresh throws, the flag stays true and the next getter tries again.
	 */
	private Boolean K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = true;
	/**
	 * Replaces the cached bean with the one kpiAccess returns for it. Both an access exception and
	 * a null result become a report through MCExceptionHandler followed by
	 * StopFurtherExecutionException, so a normal return always leaves a non-null bean.
	 */
	public void refreshK_Reject_Request_Ratio_In_IN() throws OMRuntimeException {
		
		String METHOD = "refreshK_Reject_Request_Ratio_In_IN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The current bean (null on the first call) is handed in, and the returned bean
			// replaces it; if an exception is thrown, the assignment does not happen and the field
			// keeps its previous value.
			K_Reject_Request_Ratio_In_INKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_INKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	
			// Every handler call in this class passes null as the fourth argument.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown after the handler returns, so execution stops here whether or not the handler
			// itself throws.
			throw new StopFurtherExecutionException(e);
			
		}

		// A null result from kpiAccess is treated like an access failure, with a new
		// KpiAccessException carrying the message to the handler.
		if (K_Reject_Request_Ratio_In_INKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Reject_request_ratio_in_IN" );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Returns the KPI value held by the cached bean, refreshing it first if needed; for example, a
	 * bean value of 0.25 comes back as an XsDecimal wrapping 0.25.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IN() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_IN()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Unboxes the Boolean flag; the refresh runs before the flag is cleared, so a refresh that
		// throws leaves the flag set.
		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_IN();
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean is non-null at this point, because any refresh that ended normally has already
		// rejected a null result.
		value = K_Reject_Request_Ratio_In_INKpiBean.getKpiValue();
		// Unlike the refresh and range lookups, a null value is reported without throwing; if the
		// handler returns, ret stays null and the getter returns null.
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	

			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Same flow as the value getter, but it reads the bean's target and uses a target-specific
	 * handler when the target is null.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IN_Target_250() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_IN_Target_250()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_IN();
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the target from the same cached bean as the value, so both come from one refresh.
		value = K_Reject_Request_Ratio_In_INKpiBean.getTarget();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	

			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Finds the range whose id ends in /attention and returns its start value; a missing range
	 * stops execution, while a null start value is reported and yields null.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Attention_1484_KS_StartValue_742() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_IN_KR_Attention_1484_KS_StartValue_742()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_IN();
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// The scan is linear and takes the first bean whose id matches exactly; for a list
		// [warning, attention], the loop skips index 0 and stops at index 1. A null list is
		// handled the same as no match.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Both a missing list and a missing match end up here; the range execution information
		// wraps the KPI information and adds the range name twice.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), 
					e,
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown after reporting, so the caller never receives a value for a range that is not
			// in the bean.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// A range that has no start bound is reported through the range-value handler but not
		// thrown; the method then returns null if the handler returns.
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}
	/**
	 * Same lookup as the attention start getter, but it returns the end bound of the same range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Attention_1484_ES_EndValue_742() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_IN_KR_Attention_1484_ES_EndValue_742()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_IN();
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), 
					e,
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Start and end come from the same range bean, so a range can have one bound set and the
		// other null; each getter reports only its own missing bound.
		value = kpiRangeBean.getEndValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Finds the range whose id ends in /warning and returns its start value, with the same failure
	 * handling as the attention getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Warning_1486_KS_StartValue_743() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_IN_KR_Warning_1486_KS_StartValue_743()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_IN();
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the id string differs from the attention lookups; the execution information
				// below names warning to match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), 
					e,
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}
	/**
	 * End bound of the warning range; like every getter here, it triggers the shared one-time
	 * refresh if no earlier getter has done so.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Warning_1486_ES_EndValue_743() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_IN_KR_Warning_1486_ES_EndValue_743()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_IN();
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), 
					e,
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Rejected Requests",
					"Reject_request_ratio_in_IN");	

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), 
					e, 
					execInfo, 
					null, 
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}
}
