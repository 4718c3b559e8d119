/*
 * Each getter returns one boundary of a KPI range as an XsDecimal, read from a KpiBean that all
 * six getters share through a cached field. The first getter called on an instance runs the
 * refresh step and clears a flag, so later calls reuse the same bean without refreshing. A getter
 * then scans the bean's range list for one fixed range id and wraps the chosen BigDecimal boundary
 * in an XsDecimal. If no range matches, the failure goes to MCExceptionHandler and execution stops
 * with StopFurtherExecutionException. A null boundary is reported to the handler, and if the
 * handler returns, the getter returns null.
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

import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context bean for the HealthcarePayer transaction KPIs. These members provide the
 * start and end range values for the "Total Requests in IN" KPI, for the acceptable, warning and
 * attention ranges.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
		implements HealthcarePayer_Transaction_KPI_Context {
	
/**
 * Runtime class name, used as the source class only for the FINER value trace; entry and exit
 * traces use LOGGER_NAME instead.
 */
private final String CLASSNAME = getClass().getName();
/**
 * Passed as the source-class argument of the entry and exit traces and to every MCExceptionHandler
 * call, so handler output names this string.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:" ;
/**
 * A static logger shared by all instances, bound to the runtimeMessages resource bundle so that
 * messages logged through it can be localized.
 */
private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * A single cached bean read by all six getters after the refresh step; every range lookup goes
 * through its getKpiRangeBeans list.
 */
private KpiBean K_Total_No_Of_Request_In_INKpiBean = null;
/**
 * Starts true, so the first getter call on an instance runs the refresh step. Each getter sets it
 * to false right afterwards, and nothing in this class sets it back to true, so refresh runs at
 * most once per instance.
 */
private Boolean K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the acceptable range. It refreshes once if the flag is set, finds the
	 * range by id, and converts its start value. For example, a start value of 0 becomes an
	 * XsDecimal of 0, while a missing range throws StopFurtherExecutionException.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Acceptable_942_KS_StartValue_471()
			throws OMRuntimeException {
		final String METHOD =
			"getK_Total_No_Of_Request_In_IN_KR_Acceptable_942_KS_StartValue_471()";
		// The isLoggable guard keeps the trace call, and in the FINER and exit traces below the
		// string concatenation, from running when tracing is off.
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh call returns, so if refresh throws, the flag
		// stays true and the next getter call retries it.
		if ( K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_IN();
			K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// Reads the list that the search below walks; the field is used as left by the refresh
		// step.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_INKpiBean.getKpiRangeBeans();
		// A null list skips the search and leads straight to the missing-range error path below,
		// the same as a list with no matching id.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the first range whose id equals this path is used, and the break ignores
				// any later duplicates. For example, in a list of acceptable, warning and
				// attention ranges, this getter stops at index 0.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The range id itself is not checked for null before equals, so every range in the list is
		// expected to carry an id.
		if (kpiRangeBean == null) {
			// Context for the handler: the KPI display name and KPI id, wrapped below with the
			// range name and range id so the report names the exact range.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler receives the configuration, the exception and the current event before
			// the throw, so the failure is reported even though the getter never returns.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the access exception and aborts the caller's evaluation instead of returning a
			// value for a range that does not exist.
			throw new StopFurtherExecutionException(e);
		}

		// Stays null unless a non-null boundary is found, and that null is what the getter returns
		// when the handler below does not throw.
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The start value is used here; the end-value getter differs only in calling getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal without rounding in this code, so a start of 12.50 is passed to
			// the XsDecimal constructor as 12.50.
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range path, this report carries only KPI-level context, with no
			// range name or id, and no exception is thrown here.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Whether this call throws is up to MCExceptionHandler; if it returns, control falls
			// through to the exit trace and the getter returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Non-null only when the chosen range has a start value.
		return ret;
	}
	
	/**
	 * Same steps as the acceptable start getter, but it returns the acceptable range's end value.
	 * Both getters search for the same range id, so they read the two boundaries of one
	 * KpiRangeBean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Acceptable_942_ES_EndValue_471()
			throws OMRuntimeException {
		final String METHOD =
			"getK_Total_No_Of_Request_In_IN_KR_Acceptable_942_ES_EndValue_471()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_IN();
			K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// For example, an acceptable range spanning 0 to 100 yields 100 here and 0 from the start
		// getter.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As in the start getter, a null end value is reported without a range name or id, and
			// null is returned if the handler does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the start of the warning range. It searches for the warning id, so in a list ordered
	 * acceptable, warning, attention, the loop skips index 0 and stops at index 1.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Warning_944_KS_StartValue_472()
			throws OMRuntimeException {
		final String METHOD =
			"getK_Total_No_Of_Request_In_IN_KR_Warning_944_KS_StartValue_472()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Whichever of the six getters runs first performs the single refresh; this one reuses the
		// bean if another getter has already cleared the flag.
		if ( K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_IN();
			K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the end of the warning range, found with the same id search as the warning start
	 * getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Warning_944_ES_EndValue_472()
			throws OMRuntimeException {
		final String METHOD =
			"getK_Total_No_Of_Request_In_IN_KR_Warning_944_ES_EndValue_472()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_IN();
			K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The end boundary of the same warning range whose start the previous getter returns.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the start of the attention range, found by the attention id. Like every getter here,
	 * it throws StopFurtherExecutionException when no range in the list has that id.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Attention_946_KS_StartValue_473()
			throws OMRuntimeException {
		final String METHOD =
			"getK_Total_No_Of_Request_In_IN_KR_Attention_946_KS_StartValue_473()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_IN();
			K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// A range that matched an earlier id, such as acceptable or warning, is skipped
				// here, because each getter compares against exactly one id string.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the end of the attention range. Together with the five getters above, it covers both
	 * boundaries of the three ranges.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Attention_946_ES_EndValue_473()
			throws OMRuntimeException {
		final String METHOD =
			"getK_Total_No_Of_Request_In_IN_KR_Attention_946_ES_EndValue_473()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Request_In_IN();
			K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_INKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the end value of the attention range found above.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in IN", "Total_No._of_Request_in_IN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns, ret is still null and is returned to the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the attention end value was null and the handler did not throw.
		return ret;
	}
	
}
