/*
 * Serves five per-state claim-total KPIs as XsDecimal values: Missouri, Montana, Nebraska, Nevada
 * and New Hampshire. Each KPI has a cached KpiBean field and a NeedsRefresh flag. On first use its
 * getter calls the matching refresh method, clears the flag, then reads getKpiValue from the bean
 * and wraps the result. The shown refresh methods reload the bean through kpiAccess; an access
 * exception or a null bean is reported to MCExceptionHandler and rethrown as
 * StopFurtherExecutionException. A null KPI value is reported through handleKpiValueNullThrowable,
 * and if that handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class BeanClaim_Summary_By_State extends
		BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {
	/**
	 * Runtime class name, so a subclass logs under its own name; it is the source class for FINER
	 * value messages, while FINEST entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label for FINEST entry and exit traces, and the name passed to every
	 * MCExceptionHandler call; unlike the logger's own name it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
	/**
	 * A single static logger shared by all instances, bound to a message resource bundle so the
	 * exception handler can log keyed runtime messages through it.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every shown refresh method dereferences this service, so it must be non-null before any
	 * getter's first call; otherwise the refresh fails with a NullPointerException before its
	 * catch block can report anything.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Total_Submitted_Claims_Of_MissouriKpiBean = null;
	/**
	 * Boxed Boolean, but it only ever holds true or false here, so unboxing in the getter's if
	 * cannot throw.
	 */
	private Boolean K_Total_Submitted_Claims_Of_MissouriKpiBeanNeedsRefresh = true;

	/**
	 * Returns the Missouri KPI as an XsDecimal, refreshing the cached bean once per instance
	 * before the first read; later calls reuse that bean without reloading it.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Missouri()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Missouri()";
		// The level check avoids building log arguments when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Missouri()", "Entry");
		}


		if(K_Total_Submitted_Claims_Of_MissouriKpiBeanNeedsRefresh){
           refreshK_Total_Submitted_Claims_Of_Missouri();
          // The flag is cleared only after the refresh returns normally; if the refresh throws, it
          // stays true, and the next call retries the refresh.
          K_Total_Submitted_Claims_Of_MissouriKpiBeanNeedsRefresh = false;
     }
		XsDecimal ret = null;
		BigDecimal value = null;
		// This line relies on the refresh having left a non-null bean in the field; the value
		// itself may still be null.
		value = K_Total_Submitted_Claims_Of_MissouriKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_Submitted_Claims_Of_Missouri()",
						"KPI Value received from KPI Bean=" + value);
			}
			// A bean value of 1250 becomes an XsDecimal holding 1250, and that is what the method
			// returns and logs on exit.
			ret = new XsDecimal(value);

		} else {
			// Pairs the KPI's display name with its identifier so the handler can report which KPI
			// had no value in this evaluation context.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Missouri",
					"Total_Submitted_Claims_of_Missouri");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// The handler decides what a missing value means; if it returns without throwing, ret
			// is still null and the caller receives null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Of_Missouri()", "Exit:" + ret);
		}
		return ret;
	}

	private KpiBean K_Total_Submitted_Claims_Of_MontanaKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_MontanaKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached Montana bean with a freshly loaded one and guarantees on normal return
	 * that the field is non-null; otherwise it throws StopFurtherExecutionException.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Montana()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Montana() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The field starts null, so the first refresh passes null to the service; whatever the
			// service returns overwrites the field, including null.
			K_Total_Submitted_Claims_Of_MontanaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MontanaKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// An access failure is reported first with the KPI's display name and identifier, so
			// the handler can log it before execution is stopped.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Montana",
					"Total_Submitted_Claims_of_Montana");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the cause in StopFurtherExecutionException halts the current evaluation;
			// the getter's NeedsRefresh flag stays set because its clearing line is never reached.
			throw new StopFurtherExecutionException(e);
		}

		// The service can return null without throwing; that is treated as the same refresh
		// failure, using a local KpiAccessException built only for reporting.
		if (K_Total_Submitted_Claims_Of_MontanaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Montana",
					"Total_Submitted_Claims_of_Montana");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			// Success is logged at FINER with the KPI's model path; nothing else changes on this
			// branch.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Montana");
			}

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Same lazy pattern as the Missouri getter: at most one successful refresh per instance, then
	 * a read of the cached Montana bean.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Montana()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Montana()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		// On the first call the flag is true, so refreshK_Total_Submitted_Claims_Of_Montana runs;
		// a thrown StopFurtherExecutionException leaves the flag true.
		if(K_Total_Submitted_Claims_Of_MontanaKpiBeanNeedsRefresh){
           refreshK_Total_Submitted_Claims_Of_Montana();
          K_Total_Submitted_Claims_Of_MontanaKpiBeanNeedsRefresh = false;
     }
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean cannot be null here: the Montana refresh either assigns a non-null bean or
		// throws before the flag is cleared.
		value = K_Total_Submitted_Claims_Of_MontanaKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Montana",
					"Total_Submitted_Claims_of_Montana");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// If the handler returns, execution falls through to the exit trace and null is
			// returned.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	private KpiBean K_Total_Submitted_Claims_Of_NebraskaKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_NebraskaKpiBeanNeedsRefresh = true;

	/**
	 * Reloads the Nebraska bean; a service exception or a null result is reported and then
	 * rethrown as StopFurtherExecutionException.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Nebraska()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Nebraska() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The previous bean is passed back to the service and replaced by its result.
			K_Total_Submitted_Claims_Of_NebraskaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_NebraskaKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Nebraska",
					"Total_Submitted_Claims_of_Nebraska");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null bean from the service is treated the same as a thrown access failure.
		if (K_Total_Submitted_Claims_Of_NebraskaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Nebraska",
					"Total_Submitted_Claims_of_Nebraska");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Nebraska");
			}

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the Nebraska KPI; the value is wrapped when present, and otherwise reported and
	 * returned as null if the handler does not throw.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Nebraska()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Nebraska()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		// Lazy refresh on the first call only; the flag stays set if the refresh throws.
		if(K_Total_Submitted_Claims_Of_NebraskaKpiBeanNeedsRefresh){
           refreshK_Total_Submitted_Claims_Of_Nebraska();
          K_Total_Submitted_Claims_Of_NebraskaKpiBeanNeedsRefresh = false;
     }
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because the Nebraska refresh throws rather than leave null.
		value = K_Total_Submitted_Claims_Of_NebraskaKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Nebraska",
					"Total_Submitted_Claims_of_Nebraska");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	private KpiBean K_Total_Submitted_Claims_Of_NevadaKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_NevadaKpiBeanNeedsRefresh = true;

	/**
	 * Nevada refresh, with the same guarantee: a non-null cached bean on normal return, and
	 * StopFurtherExecutionException after reporting on any failure.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Nevada()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Nevada() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// On the first call the field is null, and the service's result becomes the cached
			// bean.
			K_Total_Submitted_Claims_Of_NevadaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_NevadaKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Nevada",
					"Total_Submitted_Claims_of_Nevada");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// This null check catches a service that returns nothing without throwing.
		if (K_Total_Submitted_Claims_Of_NevadaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Nevada",
					"Total_Submitted_Claims_of_Nevada");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Nevada");
			}

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Nevada getter: refresh once, then read and wrap the cached value.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Nevada()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Nevada()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		// The flag is cleared after the refresh succeeds, so a failed first call is retried on the
		// next one.
		if(K_Total_Submitted_Claims_Of_NevadaKpiBeanNeedsRefresh){
           refreshK_Total_Submitted_Claims_Of_Nevada();
          K_Total_Submitted_Claims_Of_NevadaKpiBeanNeedsRefresh = false;
     }
		XsDecimal ret = null;
		BigDecimal value = null;
		// The refresh's null check ensures this dereference has a bean.
		value = K_Total_Submitted_Claims_Of_NevadaKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of Nevada",
					"Total_Submitted_Claims_of_Nevada");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// A null KPI value is reported rather than thrown here; any throwing is left to the
			// handler.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	private KpiBean K_Total_Submitted_Claims_Of_New_HampshireKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_New_HampshireKpiBeanNeedsRefresh = true;

	/**
	 * New Hampshire refresh, with the same contract as the other shown refresh methods: a non-null
	 * bean on return, or report and stop.
	 */
	public void refreshK_Total_Submitted_Claims_Of_New_Hampshire()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_New_Hampshire() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The returned bean replaces the cached one, even when the result is null, which the
			// check below handles.
			K_Total_Submitted_Claims_Of_New_HampshireKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_New_HampshireKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The same display name and identifier are used in all three New Hampshire reports, so
			// messages for this KPI can be matched to one another.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of New Hampshire ",
					"Total_Submitted_Claims_of_New_Hampshire");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null bean without an exception is reported and stops execution, like a thrown failure.
		if (K_Total_Submitted_Claims_Of_New_HampshireKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of New Hampshire ",
					"Total_Submitted_Claims_of_New_Hampshire");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_Hampshire");
			}

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * New Hampshire getter: the last of the five lazily refreshed KPI accessors.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_New_Hampshire()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_New_Hampshire()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		// Refresh runs only while the flag is true, and the flag is cleared only after the refresh
		// completes.
		if(K_Total_Submitted_Claims_Of_New_HampshireKpiBeanNeedsRefresh){
           refreshK_Total_Submitted_Claims_Of_New_Hampshire();
          K_Total_Submitted_Claims_Of_New_HampshireKpiBeanNeedsRefresh = false;
     }
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because the New Hampshire refresh would have thrown otherwise.
		value = K_Total_Submitted_Claims_Of_New_HampshireKpiBean
				.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims of New Hampshire ",
					"Total_Submitted_Claims_of_New_Hampshire");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// If the handler returns without throwing, ret stays null and null is returned to the
			// caller.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// The result is either the wrapped KPI value or null after a reported missing value.
		return ret;
	}
}
