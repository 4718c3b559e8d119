/*
 * Supplies numbers for KPI expressions in a claim-processing monitor model: the current value and
 * target of the Total_Rejected_Claims_In_WA KPI, and the start and end bounds of the warning and
 * attention ranges of the Total_Rejected_Claims_In_UT KPI, each wrapped as an XsDecimal. Each
 * getter first refreshes its KPI's cached bean, but only once per instance, guarded by a per-KPI
 * flag. It then reads the needed field from that cached bean. Range getters search the bean's
 * range list for a fixed range id; if none matches, the failure goes to MCExceptionHandler and
 * execution stops with StopFurtherExecutionException. A null number is also reported, and null is
 * returned unless the handler throws.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * Uses getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation(), inherited
 * through the base class, to build every failure report passed to MCExceptionHandler.
 */
public class BeanRejected_Claim_KPI_Context extends
		BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {

	/**
	 * Taken from the runtime class, so an instance of a subclass logs under the subclass name;
	 * used as the source class only for the FINER value and refresh messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label for the FINEST entry and exit traces, and the name passed to every
	 * MCExceptionHandler call; it differs from CLASSNAME by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";

	/**
	 * Shared by all instances and bound to the runtime message bundle, which the exception handler
	 * receives along with LOGGER_NAME.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** The KpiAccess instance to do operations on KpiBeans; i.e. refresh them. */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean whose range list the four UT range getters search; all four share it, so one
	 * refresh serves them all.
	 */
	private KpiBean K_Total_Rejected_Claims_In_UTKpiBean = null;

	/**
	 * Starts true so that the first UT getter refreshes. It is cleared only after the refresh
	 * returns normally, so a refresh that throws leaves it true and the next call tries again.
	 */
	private Boolean K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = true;

	/**
	 * Cached bean for the WA KPI; both WA getters read it, and only
	 * refreshK_Total_Rejected_Claims_In_WA() reassigns it.
	 */
	private KpiBean K_Total_Rejected_Claims_In_WAKpiBean = null;

	/**
	 * Same once-only refresh rule as the UT flag, shared by the value getter and the target
	 * getter.
	 */
	private Boolean K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start bound of the UT warning range. With ranges [".../attention",
	 * ".../warning"], the loop skips the first entry, picks the second, and returns its start
	 * value.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Warning_202_KS_StartValue_101()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Rejected_Claims_In_UT_KR_Warning_202_KS_StartValue_101()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		// The flag is cleared after the refresh call, not before, so an exception thrown by the
		// refresh skips the assignment.
		if (K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			this.refreshK_Total_Rejected_Claims_In_UT();
			K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no matching id: both cases lead to the not-found
		// branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_UTKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_UT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					// The first range with this id wins; any later duplicates are never read.
					break;
				}
			}
		}
		// The report names the KPI and the range, so the handler can tell which range was absent.
		if (kpiRangeBean == null) {
			// log
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "warning", "warning");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiBeanAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the report, so callers never receive a value computed without the
			// range.
			throw new StopFurtherExecutionException(kpiBeanAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		// A range that exists but has no start bound is reported through a different handler than
		// a missing range, and it does not throw here.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI range value was null");
			// After this call ret is still null, so null is what the method returns if the handler
			// does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kpiBeanAccessException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Matches the warning start getter step for step, except that it reads getEndValue() from the
	 * matched range.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Warning_202_ES_EndValue_101()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Rejected_Claims_In_UT_KR_Warning_202_ES_EndValue_101()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			this.refreshK_Total_Rejected_Claims_In_UT();
			K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_UTKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_UT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// log
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "warning", "warning");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiBeanAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiBeanAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kpiBeanAccessException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same lookup as the warning getters, but matches the "/attention" range id and returns its
	 * start bound.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Attention_204_KS_StartValue_102()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Rejected_Claims_In_UT_KR_Attention_204_KS_StartValue_102()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			this.refreshK_Total_Rejected_Claims_In_UT();
			K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_UTKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_UT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// log
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");

			// The range is labelled "attention" here, matching the id searched for above, so a
			// failure report names the right range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "attention", "attention");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiBeanAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiBeanAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kpiBeanAccessException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Attention counterpart of the end-value getter: it shares the UT bean and flag, so if another
	 * UT getter has already run, no refresh happens here.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Attention_204_ES_EndValue_102()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Rejected_Claims_In_UT_KR_Attention_204_ES_EndValue_102()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			this.refreshK_Total_Rejected_Claims_In_UT();
			K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_UTKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Total_Rejected_Claims_In_UT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// log
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "attention", "attention");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiBeanAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiBeanAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_UT", "Total_Rejected_Claims_In_UT");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kpiBeanAccessException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Public, so it can be called directly to fetch new data. It does not touch the needs-refresh
	 * flag; only the getters clear it.
	 */
	public void refreshK_Total_Rejected_Claims_In_WA() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_Rejected_Claims_In_WA() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		// Refresh the target values specifically.
		try {
			// The current cached bean is passed in and replaced by the returned one. If the call
			// throws, the assignment does not happen and the old bean stays cached.
			K_Total_Rejected_Claims_In_WAKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_WAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			// The caught exception is the SPI KpiAccessException, named in full because the
			// imported server KpiAccessException has the same simple name.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kpiAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}

		// A refresh that returns no bean is reported through the same handler as a thrown failure,
		// and it also stops execution, so the getters never dereference a null bean.
		if (K_Total_Rejected_Claims_In_WAKpiBean == null) {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kpiBeanAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiBeanAccessException);
		}

		// Logs the KPI path, not the bean, to record which KPI was refreshed.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean="
									+ "/ProcessClaim/Total_Rejected_Claims_In_WA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}

	}

	/**
	 * Returns the WA KPI's current value, read directly from the bean with no range lookup.
	 * Calling this and then the target getter refreshes only once, and both read the same bean.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Rejected_Claims_In_WA()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		// As in the UT getters, the flag is cleared only after the refresh returns normally.
		if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
			this.refreshK_Total_Rejected_Claims_In_WA();
			K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// The bean is non-null here whenever this instance's refresh ran, because the refresh
		// throws rather than leave it null.
		value = K_Total_Rejected_Claims_In_WAKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI value was null");
			// A missing current value is reported through the value-null handler, which is
			// separate from the target and range handlers. This lets the report say which kind of
			// number was absent.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					kpiBeanAccessException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same flow as the value getter, but reads the bean's target.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_WA_Target_51()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Rejected_Claims_In_WA_Target_51()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}

		if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
			this.refreshK_Total_Rejected_Claims_In_WA();
			K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// The target comes from the same refreshed bean as the value, because
		// refreshKpiValueTargetRanges fills the cached WA bean that both getters read.
		value = K_Total_Rejected_Claims_In_WAKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// log
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_WA", "Total_Rejected_Claims_In_WA");
			KpiAccessException kpiBeanAccessException = new KpiAccessException(
					"KPI target value was null");
			// As in the other null branches, nothing is thrown here, so ret stays null unless the
			// handler itself throws.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					kpiBeanAccessException, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		}
		// Null is possible only after a reported missing target; otherwise ret wraps the bean's
		// BigDecimal.
		return ret;
	}


}
