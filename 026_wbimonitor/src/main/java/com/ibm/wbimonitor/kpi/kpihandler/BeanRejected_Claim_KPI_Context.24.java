/*
 * Supplies the start and end bounds of three ranges (acceptable, warning and attention) of one KPI
 * as XsDecimal values. All six getters run the same steps: refresh the shared KpiBean on the first
 * call to any of them, scan its range list for one fixed range id, and wrap that range's start or
 * end BigDecimal. A missing range is reported through MCExceptionHandler and stops execution with
 * StopFurtherExecutionException. A range whose requested bound is null is reported through the
 * same handler class, and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Accessors that read the start and end values of the acceptable, warning and attention ranges
 * for the Total Rejected Claims In NC KPI.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {
	/**
	 * Static, so every instance writes to one logger; the second argument names the resource
	 * bundle that holds the runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Passed as the source-class argument of the entry and exit traces and to MCExceptionHandler;
	 * the trailing colon is part of the string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * Taken from the runtime class, so a subclass's name shows up in the value traces that use it.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Holds the KPI whose range list all six getters search; it starts null, and each getter
	 * dereferences it right after the refresh check.
	 */
	private KpiBean K_Total_Rejected_Claims_In_NCKpiBean = null;
	/**
	 * Starts true so the first getter call triggers a refresh; nothing in this class sets it back
	 * to true, so later calls on the same instance reuse whatever bean the first refresh left.
	 */
	private Boolean K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the acceptable range, or null when that range exists but has no
	 * start value; throws StopFurtherExecutionException when no acceptable range is found.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Acceptable_170_KS_StartValue_85()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_NC_KR_Acceptable_170_KS_StartValue_85()";
		// The level check keeps the trace call off the normal path when FINEST is disabled.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The six getters share this flag, so only the first of them called on an instance pays
		// for the refresh; clearing it afterwards is what prevents a refresh on every call.
		if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Rejected_Claims_In_NC();
			K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
		}
		// No null check on the bean itself: the refresh must have left it set, or this line fails
		// before any range lookup.
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		// A null list skips the scan and lands in the same not-found branch as an empty list or a
		// list without a matching id.
		if (kpiRangeBeans != null) {
			for (java.util.Iterator it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) it.next();
				// The comparison is exact and case-sensitive, and the break makes the first match
				// win; with ids [".../warning", ".../acceptable"], the first element is skipped
				// and the second is chosen.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_NC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The execution info built here names both the KPI and the range, so the handler can
		// report which range was missing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
            // The handler only reports; the throw below is what ends the getter, so nothing after
            // this block runs without a matching range.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the same KpiAccessException keeps the original message as the cause of the
			// stop.
			throw new StopFurtherExecutionException(e);
		}
		// ret stays null unless a non-null bound is found, and that null is what the method
		// returns in the null-value case.
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// Unlike the missing-range branch, this one builds only KPI-level information with no
		// range name, and the method itself throws nothing here; it falls through to the exit
		// trace and returns null.
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} else {
			// This trace uses CLASSNAME, whereas the entry and exit traces use LOGGER_NAME, so the
			// two kinds of record carry different source-class strings.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is passed to XsDecimal unchanged; with a start value of 0, for
			// example, the caller gets an XsDecimal of 0.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// The Exit trace logs null in the null-value case, which tells that path apart from a real
		// bound.
		return ret;
	}


	/**
	 * Returns the end value of the acceptable range, with the same refresh, lookup and failure
	 * steps as the acceptable start getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Acceptable_170_ES_EndValue_85()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_NC_KR_Acceptable_170_ES_EndValue_85()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Rejected_Claims_In_NC();
			K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
		}
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (java.util.Iterator it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) it.next();
				// The same acceptable id as the start getter, so both bounds always come from the
				// same first-matching range.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_NC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// This getter and the start getter differ only in this call.
		value = kpiRangeBean.getEndValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Returns the start value of the warning range; a missing warning range is reported with
	 * "warning" as the range name before the stop.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Warning_172_KS_StartValue_86()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_NC_KR_Warning_172_KS_StartValue_86()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// If any of the other five getters ran first, the flag is already false and this call
		// reuses the existing bean.
		if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Rejected_Claims_In_NC();
			K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
		}
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (java.util.Iterator it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) it.next();
				// Matches only the warning id; an acceptable or attention entry in the same list
				// is skipped.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_NC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// A null start here is reported through the null-value handler, and the getter returns
		// null.
		value = kpiRangeBean.getStartValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Returns the end value of the warning range; its lookup and error reporting match the warning
	 * start getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Warning_172_ES_EndValue_86()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_NC_KR_Warning_172_ES_EndValue_86()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Rejected_Claims_In_NC();
			K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
		}
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (java.util.Iterator it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) it.next();
				// Two entries with this id would never both be read; the break keeps the first.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_NC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the matched warning range; null takes the report-and-return-null
		// branch.
		value = kpiRangeBean.getEndValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Returns the start value of the attention range, or null when that range has no start; a
	 * missing attention range stops execution.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Attention_174_KS_StartValue_87()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_NC_KR_Attention_174_KS_StartValue_87()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Rejected_Claims_In_NC();
			K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
		}
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (java.util.Iterator it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) it.next();
				// Matches the attention id exactly; an id that differs only in letter case counts
				// as not found.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_NC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			// The range name "attention" passed here is what the handler reports for the missing
			// range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start bound of the matched attention range.
		value = kpiRangeBean.getStartValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Returns the end value of the attention range, following the same steps as the other five
	 * getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Rejected_Claims_In_NC_KR_Attention_174_ES_EndValue_87()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_NC_KR_Attention_174_ES_EndValue_87()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Rejected_Claims_In_NC();
			K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
		}
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (java.util.Iterator it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) it.next();
				// The same attention id as the start getter, so both attention bounds come from
				// one range entry.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_NC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// A null end bound leads to a null return, not an exception, after the handler has been
		// called.
		value = kpiRangeBean.getEndValue();
		if (value == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC", "Total_Rejected_Claims_In_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Callers must handle a null result, which comes only from a present range with a null end
		// value.
		return ret;
	}


}
