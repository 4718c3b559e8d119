/*
 * Reads two KPI beans through a KpiAccess handle and returns their values, one target and the
 * bounds of one named range as XsDuration or XsDecimal values. Each bean is cached in a field and
 * paired with a needs-refresh flag: a getter calls the matching refresh method while the flag is
 * set and clears it afterwards. Later getters then read the cached bean. A failed refresh, a null
 * bean or a missing range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value or target is reported but not thrown, so the getter
 * can return null. Because refresh dereferences kpiAccess, that field must hold a handle before
 * the first getter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Gives one Approve_KPI_Context; the configuration, current event and context execution
 * information passed to every handler call come from the base class.
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements Approve_KPI_Context {
	
	// Class name for use in logging
	private final String CLASSNAME = this.getClass().getName();

	// Logger name

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";


	// Logging facility
	private static java.util.logging.Logger logger = java.util.logging.Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Handle to the KPI Access
	protected KpiAccess kpiAccess = null;

	// KPI bean for K_Approve_VDA_ECR_HT_Average_Elapsed_Duration
	private KpiBean K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean = null;
	/**
	 * Starts true so the first read of this KPI triggers a refresh. Nothing in this class sets it
	 * back to true, so after one successful refresh the cached bean is reused for the life of the
	 * instance.
	 */
	private Boolean K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh = true;
	// KPI bean for K_Total_Approved_ECRs
	private KpiBean K_Total_Approved_ECRsKpiBean = null;
	/**
	 * One flag serves four getters (value, target, range start, range end), so whichever of them
	 * runs first does the single refresh and the others reuse its bean.
	 */
	private Boolean K_Total_Approved_ECRsKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with the one returned by refreshKpiValueTargetRanges, passing in
	 * the current bean. On the first call that is still the initial null.
	 */
	public void refreshK_Approve_VDA_ECR_HT_Average_Elapsed_Duration() throws OMRuntimeException {
		String METHOD = "refreshK_Approve_VDA_ECR_HT_Average_Elapsed_Duration() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}


		try {
			// If the call throws, the assignment never happens and the field keeps its previous
			// bean.
			K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean); 
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			// The display name and the id identify this KPI in the handler's report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Approve VDA ECR HT Average Elapsed Duration",
					"Approve_VDA_ECR_HT_Average_Elapsed_Duration"
			);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
			// Thrown after the handler returns so the caller does not go on with a stale or absent
			// bean. The caller's flag is still set, so the next read tries the refresh again.
			throw new StopFurtherExecutionException(ex);
		}

		// A null result is treated like an access failure, since every getter dereferences this
		// field straight after refreshing.
		if (K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Approve VDA ECR HT Average Elapsed Duration",
					"Approve_VDA_ECR_HT_Average_Elapsed_Duration"
			);
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
			throw new StopFurtherExecutionException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=/EngineeringChangeRequestMModel/Approve_VDA_ECR_HT_Average_Elapsed_Duration");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"
					);
		}
	}

	/**
	 * Returns the KPI value as a duration built from its whole part, refreshing the bean first
	 * when its flag is set.
	 */
	public XsDuration getK_Approve_VDA_ECR_HT_Average_Elapsed_Duration()
	throws OMRuntimeException {
		String METHOD = "getK_Approve_VDA_ECR_HT_Average_Elapsed_Duration()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		 
		// The flag is cleared only when refresh returns normally; a thrown exception skips the
		// assignment.
		if (K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh) {
			refreshK_Approve_VDA_ECR_HT_Average_Elapsed_Duration();
			K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh = false;
		}

		XsDuration ret = null;

		BigDecimal value = null;

		value = K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value
				);
			}
			// longValue drops any fraction, so a value of 1500.75 becomes a duration built from
			// 1500. A value beyond the long range keeps only its low-order 64 bits.
			ret = new XsDuration(value.longValue());
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Approve VDA ECR HT Average Elapsed Duration",
					"Approve_VDA_ECR_HT_Average_Elapsed_Duration"
			);
            KpiAccessException ex = new KpiAccessException("KPI value was null");
                	// No StopFurtherExecutionException follows here. If the handler returns, ret
                	// stays null and the method returns null.
                	MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Exit:" + ret
			);
		}
		return ret;
	}
	/**
	 * Same refresh steps as for the duration KPI, applied to the second bean and reported under
	 * its own name and id.
	 */
	public void refreshK_Total_Approved_ECRs() throws OMRuntimeException {
		String METHOD = "refreshK_Total_Approved_ECRs() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}


		try {
			K_Total_Approved_ECRsKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(K_Total_Approved_ECRsKpiBean); 
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
			throw new StopFurtherExecutionException(ex);
		}

		if (K_Total_Approved_ECRsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
			throw new StopFurtherExecutionException(ex);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_Approved_ECRs");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"
					);
		}
	}

	/**
	 * Returns the KPI value wrapped as XsDecimal from the BigDecimal as received, without
	 * truncation.
	 */
	public XsDecimal getK_Total_Approved_ECRs()
	throws OMRuntimeException {
		String METHOD = "getK_Total_Approved_ECRs()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		 
		// Refreshes only when the shared flag is set; any of the four getters on this bean may be
		// the one that clears it.
		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Reads the value from the bean cached by the last successful refresh. It is not
		// re-fetched on each call.
		value = K_Total_Approved_ECRsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value
				);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
            KpiAccessException ex = new KpiAccessException("KPI value was null");
                	MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Exit:" + ret
			);
		}
		return ret;
	}

	/**
	 * Returns the target of the same KPI. It reads getTarget instead of getKpiValue but follows
	 * the same refresh-then-read order.
	 */
	public XsDecimal getK_Total_Approved_ECRs_Target_3()
	throws OMRuntimeException {
		String METHOD = "getK_Total_Approved_ECRs_Target_3()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		 
		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = K_Total_Approved_ECRsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value
				);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
            KpiAccessException ex = new KpiAccessException("KPI target value was null");
                	// Target-specific handler. As with a null value, the method does not throw
                	// here and returns null if the handler returns.
                	MCExceptionHandler.handleKpiTargetValueNullThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Exit:" + ret
			);
		}
		return ret;
	}

	/**
	 * Finds the range whose id ends in Acceptable among the bean's ranges and returns its start
	 * value.
	 */
	public XsDecimal getK_Total_Approved_ECRs_KR_Acceptable_KS_StartValue()
	throws OMRuntimeException {
		String METHOD = "getK_Total_Approved_ECRs_KR_Acceptable_KS_StartValue()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		 
		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		// A null list is handled like a list with no match and leads to the range-missing path
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Approved_ECRsKpiBean.getKpiRangeBeans(); 		 

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Matches on the full path-style range id. The loop stops at the first hit, so a
				// later range with the same id is never used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Approved_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		// A missing range stops execution, unlike a null start value, which only gets reported.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
			// Wraps the KPI-level information with the range's name and id so the handler can
			// report which range was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
				"Acceptable",
				"Acceptable"
			);
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Only the start bound is read here; the end-value getter repeats the same lookup for the
		// other bound.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value
				);
			}
			// Wrapped without truncation, like the KPI value itself.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
            KpiAccessException ex = new KpiAccessException("KPI range value was null");
                	// Range-value handler. If it returns, the method returns null instead of a
                	// bound.
                	MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Exit:" + ret
			);
		}
		return ret;
	}

	/**
	 * Same lookup of the Acceptable range as the start-value getter, but returns the range's end
	 * value.
	 */
	public XsDecimal getK_Total_Approved_ECRs_KR_Acceptable_ES_EndValue()
	throws OMRuntimeException {
		String METHOD = "getK_Total_Approved_ECRs_KR_Acceptable_ES_EndValue()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		 
		if (K_Total_Approved_ECRsKpiBeanNeedsRefresh) {
			refreshK_Total_Approved_ECRs();
			K_Total_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		// The list is taken again from the cached bean, so both bound getters see the same ranges
		// until a new refresh replaces the bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Approved_ECRsKpiBean.getKpiRangeBeans(); 		 

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Approved_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
				"Acceptable",
				"Acceptable"
			);
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
			// Stops execution exactly as the start-value getter does when no range matches.
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Only the end bound is read; a null end value takes the report-and-return-null path
		// below.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value
				);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Approved ECRs",
					"Total_Approved_ECRs"
			);
            KpiAccessException ex = new KpiAccessException("KPI range value was null");
                	MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(),
				ex,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME
			);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME,
				METHOD,
				"Exit:" + ret
			);
		}
		return ret;
	}

}
