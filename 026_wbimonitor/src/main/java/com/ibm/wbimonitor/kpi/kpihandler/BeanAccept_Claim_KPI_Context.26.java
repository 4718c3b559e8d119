/*
 * Supplies decimal values from two cached KPI beans: the low and high target range bounds of
 * Total_Accepted_Claims_In_MO, and the current value of Total_Accepted_Claims_In_MT. Each getter
 * first checks that KPI's needs-refresh flag. If the flag is set, the getter refreshes the bean
 * once, clears the flag and then reads from the cached bean, so later getters for the same KPI
 * reuse that one fetch. Range getters scan the bean's range list for a fixed range id and wrap the
 * chosen BigDecimal bound in an XsDecimal. A missing bean or missing range is reported to
 * MCExceptionHandler and always ends in StopFurtherExecutionException. A null value is reported
 * and, if the handler returns, yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The config, current event and context execution information passed to each failure handler come
 * from getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation.
 */
public class BeanAccept_Claim_KPI_Context extends
BaseBeanAccept_Claim_KPI_Context

implements Accept_Claim_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass logs its own name in the FINER value messages,
	 * while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source-class argument to logp for entry and exit tracing; its trailing colon
	 * is part of the string as logged.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * One logger is shared by all instances; the second argument names the resource bundle for
	 * localized messages, and the isLoggable guards below avoid building message strings when a
	 * level is off.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before refreshK_Total_Accepted_Claims_In_MT runs, because it starts null
	 * and that method dereferences it without a check.
	 */
	protected KpiAccess kpiAccess = null;
	// For use with Total_Accepted_Claims_In_MO
	private KpiBean K_Total_Accepted_Claims_In_MOKpiBean = null;
	/**
	 * This boxed flag is unboxed in each getter and starts true, so the first getter refreshes. It
	 * is cleared only after a refresh returns normally, so a refresh that throws leaves it set and
	 * the next getter retries.
	 */
	private Boolean K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = true;
	// For use with Total_Accepted_Claims_In_MT
	private KpiBean K_Total_Accepted_Claims_In_MTKpiBean = null;
	/**
	 * Follows the same lazy-refresh rule for the MT bean, which only
	 * getK_Total_Accepted_Claims_In_MT refreshes while this flag is true.
	 */
	private Boolean K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = true;
	/**
	 * Returns the startValue of the <b>KPI Range - low </b>
	 * 
	 * @return startValue for KPI Range: low
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MO_KR_Low_48_KS_StartValue_24()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_MO_KR_Low_48_KS_StartValue_24()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// All four MO range getters share this flag and bean, so whichever runs first performs the
		// single refresh and the others read the same ranges.
		if (this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh) {
			this.refreshK_Total_Accepted_Claims_In_MO();
			this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = false;
		} // if KpiBeanNeedsRefresh is true
		// Relies on the refresh having left a non-null bean, since the field itself starts null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MOKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Scans linearly for the first range whose id matches exactly, so if ids repeat, the
			// earliest in list order wins. For example, with ranges low (start 0, end 100) and
			// high (start 100, end 500), this picks low and returns 0.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Accepted_Claims_In_MO/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for loop
		}
		// A null list and a list without the id both land here. The handler is notified and then
		// StopFurtherExecutionException is thrown whatever the handler does, so a caller never
		// gets a value for an absent range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads only the start bound; the end-value getter differs just in calling getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A missing bound is reported but not thrown here; if the handler returns normally,
			// ret stays null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the endValue of the <b>KPI Range - low </b>
	 * 
	 * @return endValue for KPI Range: low
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MO_KR_Low_48_ES_EndValue_24()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_MO_KR_Low_48_ES_EndValue_24()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Uses the same lazy refresh as the start-value getter, so calling start and then end for
		// the low range fetches the bean only once.
		if (this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh) {
			this.refreshK_Total_Accepted_Claims_In_MO();
			this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = false;
		} // if KpiBeanNeedsRefresh is true
		// get the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MOKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Accepted_Claims_In_MO/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for loop
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// With the example ranges low 0–100 and high 100–500, this returns 100 for the low range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the startValue of the <b>KPI Range - high </b>
	 * 
	 * @return startValue for KPI Range: high
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MO_KR_High_50_KS_StartValue_25()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_MO_KR_High_50_KS_StartValue_25()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh) {
			this.refreshK_Total_Accepted_Claims_In_MO();
			this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = false;
		} // if KpiBeanNeedsRefresh is true
		// get the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MOKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Runs the same scan as the low getters but matches the high range id. With ranges
				// low 0–100 and high 100–500, the start value here is 100, and the end value read
				// by the next getter is 500.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Accepted_Claims_In_MO/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for loop
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			// The range-level execution information wraps the KPI-level one and names high, so the
			// handler can tell which range was absent.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the endValue of the <b>KPI Range - high </b>
	 * 
	 * @return endValue for KPI Range: high
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MO_KR_High_50_ES_EndValue_25()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_MO_KR_High_50_ES_EndValue_25()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh) {
			this.refreshK_Total_Accepted_Claims_In_MO();
			this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = false;
		} // if KpiBeanNeedsRefresh is true
		// get the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_MOKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Accepted_Claims_In_MO/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // for loop
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the high range; a null here follows the report-and-return-null
		// path rather than stopping execution.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MO", "Total_Accepted_Claims_In_MO");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * This method is used to refresh all target ranges for Total_Accepted_Claims_In_MT
	 * at once
	 */
	public void refreshK_Total_Accepted_Claims_In_MT() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Accepted_Claims_In_MT() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Hands the current bean, which is null on the first call, to
			// refreshKpiValueTargetRanges and replaces the field with whatever comes back.
			K_Total_Accepted_Claims_In_MTKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_MTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// A checked access failure from the KPI access layer is reported and rethrown wrapped
			// in StopFurtherExecutionException. The field then keeps its previous value and the
			// caller's refresh flag stays set.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MT", "Total_Accepted_Claims_In_MT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} // catch
		// A refresh that returns null is treated like an access failure; without this check the
		// getter would dereference a null bean.
		if (K_Total_Accepted_Claims_In_MTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MT", "Total_Accepted_Claims_In_MT");
			KpiAccessException accessException = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					accessException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(accessException);
		} // if bean is null
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_MT");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	/**
	 * Returns the value of the Total_Accepted_Claims_In_MT KPI, refreshing the KPI
	 * bean the first time the value is required.
	 * 
	 * @return The value of the KPI, or null if the KPI bean holds no value.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MT() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_MT()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (this.K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh) {
			this.refreshK_Total_Accepted_Claims_In_MT();
			this.K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = false;
		} // if KpiBeanNeedsRefresh is true
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI value itself rather than a range bound. The bean is non-null here because
		// the refresh either assigned a non-null bean or threw.
		value = K_Total_Accepted_Claims_In_MTKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Reports through the KPI-value handler rather than the range-value one; if that
			// handler returns, null flows out to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Accepted_Claims_In_MT", "Total_Accepted_Claims_In_MT");
			KpiAccessException throwable = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit trace includes the returned value and prints null when the value was missing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
}
