/*
 * Serves a monitoring model's KPI numbers as XsDecimal: the current value and target of the
 * Total_Paid_Claims KPI, and the start and end bounds of one named range on each of two KPIs. Each
 * getter checks a per-KPI refresh flag, calls that KPI's refresh method on the first call only,
 * and then reads from the cached KpiBean or from the KpiRangeBean whose id matches a fixed path.
 * Failures are passed to MCExceptionHandler together with execution info that names the KPI and,
 * for range lookups, the range. A missing bean or range ends execution with
 * StopFurtherExecutionException. A null value is only reported, after which the getter returns
 * null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements
		Claim_Summary {

	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name in the FINER
	 * value messages, while entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * The logger name with ":" appended; it is the source class on FINEST entry and exit records
	 * and is passed to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary"
			+ ":";

	/**
	 * Static, so all instances share one logger; it is bound to the runtimeMessages resource
	 * bundle, so message keys logged through it are resolved against that bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before the first getter or refresh call, because refreshK_Total_Paid_Claims
	 * calls it directly with no null check.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Total_Claims_Amount_Of_Home_InsuranceKpiBean = null;

	/**
	 * True until the first successful refresh of the home insurance KPI bean; both Attention range
	 * getters read and clear this one flag.
	 */
	private Boolean K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_Paid_ClaimsKpiBean = null;

	/**
	 * Being private and set to false only after a successful refresh, the flag stays false for the
	 * rest of the object's life, so every later Total_Paid_Claims getter reuses the first bean
	 * fetched.
	 */
	private Boolean K_Total_Paid_ClaimsKpiBeanNeedsRefresh = true;

	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_KS_StartValue_14()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_KS_StartValue_14()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_KS_StartValue_14()",
							"Entry");
		}

		// The flag is cleared only after the refresh returns; if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			this.refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		// The range list comes from the cached KPI bean, so the start and end getters read the
		// same range object from one fetch.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				// Exact id match, and the first match wins; for a list with ids ending in
				// "/Acceptable" and "/Attention", the loop skips the first and stops at the
				// second.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// bulletproofing: rangebean may be null.
		if (kpiRangeBean == null) {
			// This is reached when the list is null or has no range with the id; the handler gets
			// range-level info naming "Attention", and the throw follows it, so no code past this
			// block ever sees a null range.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Attention", "Attention");

			KpiAccessException ex = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the range bean value from the range bean
		value = kpiRangeBean.getStartValue();
		// The range may exist with no start value; that case is reported separately from a missing
		// range and does not stop execution here.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_KS_StartValue_14()",
								"KPI Value received from KPI Bean=" + value);
			}

			// The BigDecimal is wrapped unchanged, so scale and precision carry through to the
			// model logic.
			ret = new XsDecimal(value);
		} else {
			// bulletproofing: the KPI range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");
			// Only KPI-level info is built for this case, with no range name; nothing is thrown
			// here, so if the handler returns, ret stays null.
			KpiAccessException ex = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_KS_StartValue_14()",
							"Exit:" + ret);
		}
		// Returns the wrapped start value, or null when the range had no start value and the
		// handler returned normally.
		return ret;
	}

	/**
	 * Follows the same steps as the Attention start value getter, including the same range id and
	 * failure handling, but reads the range's end value.
	 */
	public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_ES_EndValue_14()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_ES_EndValue_14()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_ES_EndValue_14()",
							"Entry");
		}

		// This flag is shared with the start value getter, so whichever of the two runs first
		// triggers the single refresh.
		if (K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh) {
			this.refreshK_Total_Claims_Amount_Of_Home_Insurance();
			K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Home_InsuranceKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Total_Claims_Amount_of_Home_Insurance/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// bulletproofing: rangebean may be null.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Attention", "Attention");

			KpiAccessException ex = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the range bean value from the range bean
		value = kpiRangeBean.getEndValue();
		// A null end value, such as for a range left open at the top, goes to the null-value
		// handler instead of stopping execution.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_ES_EndValue_14()",
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// bulletproofing: the KPI range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Home Claims Amount",
					"Total_Claims_Amount_of_Home_Insurance");
			KpiAccessException ex = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_ES_EndValue_14()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Fetches the current value, target and ranges of the Total_Paid_Claims KPI into the cached
	 * bean; the getters call it on their first use, and every failure ends in
	 * StopFurtherExecutionException.
	 */
	public void refreshK_Total_Paid_Claims() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Paid_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Paid_Claims() ", "Entry");
		}
		// contact access layer to fetch the latest kpi
		try {
			// The current bean is passed in, which is null on the first call, and the returned
			// bean replaces the cache even when it is null; that null is checked below.
			K_Total_Paid_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Paid_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			// This catch takes the SPI's KpiAccessException, a different class from the imported
			// one used elsewhere in the file; the original exception is passed to the handler and
			// wrapped in the throw.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		// bulletproofing: KPI bean may be null.
		if (K_Total_Paid_ClaimsKpiBean == null) {
			// A null result from the access layer is treated as a refresh failure and uses the
			// same handler as a thrown access exception, so both cases stop execution alike.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Paid_Claims() ",
								"Refreshed KPI Bean=/ClaimSummaryMM/Total_Paid_Claims");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_Paid_Claims() ", "Exit");
		}
	}

	/**
	 * Returns the current value of the Total_Paid_Claims KPI, refreshing the cached bean on first
	 * use.
	 */
	public XsDecimal getK_Total_Paid_Claims() throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Paid_Claims()",
					"Entry");
		}

		// This one flag is shared by all four Total_Paid_Claims getters, so the first of them to
		// run performs the fetch for the others.
		if (K_Total_Paid_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_Total_Paid_Claims();
			K_Total_Paid_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here: the private field is assigned only by the refresh, which
		// throws instead of leaving null, and the flag is cleared only when the refresh succeeds.
		value = K_Total_Paid_ClaimsKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_Paid_Claims()", "KPI Value received from KPI Bean="
								+ value);
			}

			ret = new XsDecimal(value);
		} else {
			// bulletproofing: the KPI value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");
			KpiAccessException ex = new KpiAccessException("KPI value was null");

			// The KPI may have no value yet; the null-value handler is called and, if it returns,
			// ret stays null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
					ex, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Paid_Claims()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the target of the Total_Paid_Claims KPI from the same cached bean that
	 * getK_Total_Paid_Claims reads.
	 */
	public XsDecimal getK_Total_Paid_Claims_Target() throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_Target()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Paid_Claims_Target()", "Entry");
		}

		if (K_Total_Paid_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_Total_Paid_Claims();
			K_Total_Paid_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A KPI with no target defined gives null here, which is reported through the
		// target-specific handler below.
		value = K_Total_Paid_ClaimsKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_Paid_Claims_Target()",
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// bulletproofing: the KPI target value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");
			KpiAccessException ex = new KpiAccessException(
					"KPI target value was null");

			// This uses a different handler method from the one for a null KPI value, so the two
			// cases can be reported apart; nothing is thrown here.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Paid_Claims_Target()", "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Reads the start bound of the Total_Paid_Claims "Acceptable" range; the steps match the home
	 * insurance range getters, but this one uses the shared Total_Paid_Claims bean and flag.
	 */
	public XsDecimal getK_Total_Paid_Claims_KR_Acceptable_30_KS_StartValue_15()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_KR_Acceptable_30_KS_StartValue_15()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Paid_Claims_KR_Acceptable_30_KS_StartValue_15()",
							"Entry");
		}

		if (K_Total_Paid_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_Total_Paid_Claims();
			K_Total_Paid_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				// Only the first range whose id is exactly this path is used; ranges of other KPIs
				// or other names are skipped.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Total_Paid_Claims/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// bulletproofing: rangebean may be null.
		if (kpiRangeBean == null) {
			// The range info names "Acceptable" for both of its name arguments, so a failure
			// report identifies the range as well as the KPI.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");

			KpiAccessException ex = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the range bean value from the range bean
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Total_Paid_Claims_KR_Acceptable_30_KS_StartValue_15()",
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// bulletproofing: the KPI range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");
			KpiAccessException ex = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Paid_Claims_KR_Acceptable_30_KS_StartValue_15()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Reads the end bound of the same "Acceptable" range; it goes through the same search and
	 * failure steps as the start value getter.
	 */
	public XsDecimal getK_Total_Paid_Claims_KR_Acceptable_30_ES_EndValue_15()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Paid_Claims_KR_Acceptable_30_ES_EndValue_15()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Paid_Claims_KR_Acceptable_30_ES_EndValue_15()",
							"Entry");
		}

		if (K_Total_Paid_ClaimsKpiBeanNeedsRefresh) {
			this.refreshK_Total_Paid_Claims();
			K_Total_Paid_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_ClaimsKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Total_Paid_Claims/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// bulletproofing: rangebean may be null.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");

			KpiAccessException ex = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// get the range bean value from the range bean
		value = kpiRangeBean.getEndValue();
		// A null end bound is reported but not thrown here, so callers must accept a null return.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Total_Paid_Claims_KR_Acceptable_30_ES_EndValue_15()",
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// bulletproofing: the KPI range value is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Paid Claims", "Total_Paid_Claims");
			KpiAccessException ex = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), ex, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Paid_Claims_KR_Acceptable_30_ES_EndValue_15()",
							"Exit:" + ret);
		}
		// Returns the wrapped end value, or null after a reported null end value.
		return ret;
	}

}
