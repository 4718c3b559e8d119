/*
 * Serves KPI values, target values and range bounds for two KPIs, converting each BigDecimal into
 * an XsDecimal. Each KPI's KpiBean is cached in a field, with a Boolean flag that starts true. The
 * first getter to see the flag set refreshes the bean, and the getters after it reuse the cached
 * bean. Range getters search the bean's range list for one fixed range id. A missing bean or a
 * missing range is passed to MCExceptionHandler and ends processing with
 * StopFurtherExecutionException. A null value is passed to the handler and the getter then returns
 * null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Extends the base transaction KPI context and adds typed getters. Each getter reads only from the
 * KpiBean cached for its KPI.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * Resolved at runtime, so a subclass shows its own name. It is used only as the source class
	 * of the FINER value messages; entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class in entry and exit traces, and handed to every MCExceptionHandler
	 * call so that handler output is labelled with this context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance. It is bound to the runtimeMessages
	 * resource bundle, which the exception handler can use for localized messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// This object provides the gateway to the KPI Access APIs.
	protected KpiAccess kpiAccess = null;

	//KPIBean object and refresh flag for K_Total_Claims_In_TX
	private KpiBean K_Total_Claims_In_TXKpiBean = null;
	/**
	 * Starts true so that the first TX getter triggers a refresh. It is cleared only after the
	 * refresh returns normally, so a refresh that throws leaves it true and the next call retries.
	 */
	private Boolean K_Total_Claims_In_TXKpiBeanNeedsRefresh = Boolean
			.valueOf(true);

	//KPIBean object and refresh flag for K_Total_Claims_In_NY
	private KpiBean K_Total_Claims_In_NYKpiBean = null;
	/**
	 * Shared by the three NY getters. Whichever of them runs first pays for the refresh, and the
	 * other two reuse the same bean without another KpiAccess call.
	 */
	private Boolean K_Total_Claims_In_NYKpiBeanNeedsRefresh = Boolean
			.valueOf(true);

	
	/**
	 * Returns the start bound of the TX "high" range. The steps are: refresh if flagged, find the
	 * range by id, then convert its start value. The range must be present, or the method throws.
	 */
	public XsDecimal getK_Total_Claims_In_TX_KR_High_476_KS_StartValue_238()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_TX_KR_High_476_KS_StartValue_238()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh comes before any read because the cached bean field begins as null.
		if (K_Total_Claims_In_TXKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Claims_In_TX();
			K_Total_Claims_In_TXKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}
		
		// Dereferences the cached bean directly, so it relies on the refresh above having stored a
		// non-null bean.
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_Claims_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan using exact, case-sensitive equals; the first match wins. A null list
			// and a list without this id both leave kpiRangeBean null. For example, with ids
			// ending "/low" and "/high", the loop skips the first and stops on the second.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_TX/high")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}
		// Unlike a null value, a missing range is fatal. The range name "high" is recorded in the
		// execution info so the handler can report which range was absent.
		if (kpiRangeBean == null) {
			// KPI Range Bean could not be retrieved so log the exception and error message and throw an execution exception
			// to indicate that processing could not proceed normally
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX", "Total_Claims_In_TX");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Thrown only after the handler has run, so the failure is logged before execution
			// stops.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// For example, a start value of BigDecimal 100 becomes an XsDecimal holding 100. A null
		// start value takes the else branch instead.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// convert the java.math.BigDecimal to the compatible XS object type
			ret = new XsDecimal(value);
		} else {
			// KPI value was null so log the exception and error message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_TX", "Total_Claims_In_TX");
			// This path does not throw here. After the handler returns, ret is still null and is
			// returned, so callers must accept a null XsDecimal.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler
				.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
				+ ret);
	}
	// Null only when the range exists but has no value for this bound.
	return ret;
}
	/**
	 * Same flow as the TX high start getter, but it reads getEndValue from the same
	 * "/ProcessClaim/Total_Claims_In_TX/high" range. It shares the TX refresh flag, so calling
	 * both getters refreshes once.
	 */
	public XsDecimal getK_Total_Claims_In_TX_KR_High_476_ES_EndValue_238()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_TX_KR_High_476_ES_EndValue_238()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_Claims_In_TXKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Claims_In_TX();
			K_Total_Claims_In_TXKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}
		
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_Claims_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_TX/high")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// KPI Range Bean could not be retrieved so log the exception and error message and throw an execution exception
			// to indicate that processing could not proceed normally
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_TX", "Total_Claims_In_TX");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end bound, read from the range found above. A null end bound is logged and null is
		// returned rather than thrown.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// convert the java.math.BigDecimal to the compatible XS object type
			ret = new XsDecimal(value);
		} else {
			// KPI value was null so log the exception and error message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_TX", "Total_Claims_In_TX");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler
				.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
				+ ret);
	}
	return ret;
}
	/**
	 * Replaces the cached NY bean with the one returned by KpiAccess. Both failure modes, an SPI
	 * exception and a null result, are logged through the same handler method and end with
	 * StopFurtherExecutionException. The method does not touch the refresh flag; its callers clear
	 * the flag afterwards.
	 */
	public void refreshK_Total_Claims_In_NY() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Claims_In_NY() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// Passes in the current bean, which is null on the first call, and stores the result
			// in its place. kpiAccess must be assigned before this runs, or a NullPointerException
			// occurs here.
			K_Total_Claims_In_NYKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_NYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// KPI Bean could not be retrieved so log the exception and error message and throw an execution exception
			// to indicate that processing could not proceed normally
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_NY", "Total_Claims_In_NY");
			// The caught exception is the SPI KpiAccessException, which is a different type from
			// the server.common KpiAccessException created below for the null case. Both are
			// wrapped in StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null return would make every later getter fail on dereference, so it is treated as a
		// refresh failure rather than stored silently.
		if (K_Total_Claims_In_NYKpiBean == null) {
			// KPI Bean refresh returned null so log the exception and error message and throw an execution exception
			// to indicate that processing could not proceed normally
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_NY", "Total_Claims_In_NY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the bean is non-null, so this trace marks a successful refresh.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_NY");
		}
	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
}
	//implementation of the getK_Total_Claims_In_NY()
	public XsDecimal getK_Total_Claims_In_NY() throws OMRuntimeException {
		// Returns the current value of the NY KPI from the cached bean. It refreshes first only if
		// the shared NY flag is still set.
		final String METHOD = "getK_Total_Claims_In_NY()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_Claims_In_NYKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Claims_In_NY();
			K_Total_Claims_In_NYKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Read straight from the bean with no range lookup, so a missing KPI value shows up here
		// as null rather than as a thrown exception.
		value = K_Total_Claims_In_NYKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// convert the java.math.BigDecimal to the compatible XS object type
			ret = new XsDecimal(value);
		} else {
			// KPI value was null so log the exception and error message
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_NY", "Total_Claims_In_NY");
			// Logged through handleKpiValueNullThrowable, separate from the range and target null
			// handlers, so each kind of null is reported distinctly. The method then returns null.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler
					.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		
		// Null when the bean carried no KPI value.
		return ret;
	}
	//implementation of the getK_Total_Claims_In_NY_Target_106()
		public XsDecimal getK_Total_Claims_In_NY_Target_106() throws OMRuntimeException {
			// Returns the NY target from the same cached bean as the KPI value, so both reflect
			// one refresh.
			final String METHOD = "getK_Total_Claims_In_NY_Target_106()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			if (K_Total_Claims_In_NYKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Total_Claims_In_NY();
				K_Total_Claims_In_NYKpiBeanNeedsRefresh = Boolean
						.valueOf(false);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;

			// A bean with a value but no target yields null here, after the target-specific
			// handler has been called.
			value = K_Total_Claims_In_NYKpiBean.getTarget();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				// convert the java.math.BigDecimal to the compatible XS object type
				ret = new XsDecimal(value);
			} else {
				// KPI target value was null so log the exception and error message
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Total_Claims_In_NY", "Total_Claims_In_NY");
				// Same non-fatal pattern as the value getter: log through the handler, then return
				// null.
				KpiAccessException e = new KpiAccessException("KPI target value was null");
				MCExceptionHandler
						.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
								LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
						+ ret);
			}
			
			return ret;
		}

		/**
		 * Returns the start bound of the NY "low" range. It uses the NY flag and bean, so it never
		 * triggers the TX refresh.
		 */
		public XsDecimal getK_Total_Claims_In_NY_KR_Low_478_KS_StartValue_239()
				throws OMRuntimeException {
			final String METHOD = "getK_Total_Claims_In_NY_KR_Low_478_KS_StartValue_239()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			if (K_Total_Claims_In_NYKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Total_Claims_In_NY();
				K_Total_Claims_In_NYKpiBeanNeedsRefresh = Boolean
						.valueOf(false);
			}
			
			List<KpiRangeBean> kpiRangeBeans = this.K_Total_Claims_In_NYKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
					// The id must match exactly. A range whose id differs only in case, or a
					// "high" range, is skipped.
					if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NY/low")) {
						kpiRangeBean=currentKpiRangeBean;
						break;
					}
				}
			}
			if (kpiRangeBean == null) {
				// KPI Range Bean could not be retrieved so log the exception and error message and throw an execution exception
				// to indicate that processing could not proceed normally
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_NY", "Total_Claims_In_NY");
				KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler
						.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
								LOGGER_NAME);
				// Thrown both when the list is null and when no element carries the "low" id; the
				// handler sees the same range info in either case.
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				// convert the java.math.BigDecimal to the compatible XS object type
				ret = new XsDecimal(value);
			} else {
				// KPI value was null so log the exception and error message
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Total_Claims_In_NY", "Total_Claims_In_NY");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	}
		/**
		 * Mirror of the NY low start getter, but it reads getEndValue from the same
		 * "/ProcessClaim/Total_Claims_In_NY/low" range. Together the two give the bounds of that
		 * range.
		 */
		public XsDecimal getK_Total_Claims_In_NY_KR_Low_478_ES_EndValue_239()
				throws OMRuntimeException {
			final String METHOD = "getK_Total_Claims_In_NY_KR_Low_478_ES_EndValue_239()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			if (K_Total_Claims_In_NYKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Total_Claims_In_NY();
				K_Total_Claims_In_NYKpiBeanNeedsRefresh = Boolean
						.valueOf(false);
			}
			
			List<KpiRangeBean> kpiRangeBeans = this.K_Total_Claims_In_NYKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
				for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
					// Repeats the same search as the start getter, so each call scans the list
					// again instead of caching the found range.
					if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NY/low")) {
						kpiRangeBean=currentKpiRangeBean;
						break;
					}
				}
			}
			if (kpiRangeBean == null) {
				// KPI Range Bean could not be retrieved so log the exception and error message and throw an execution exception
				// to indicate that processing could not proceed normally
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_NY", "Total_Claims_In_NY");
				KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler
						.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
								LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			// A null end bound is reported through handleKpiRangeValueNullThrowable and is not
			// fatal.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				// convert the java.math.BigDecimal to the compatible XS object type
				ret = new XsDecimal(value);
			} else {
				// KPI value was null so log the exception and error message
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Total_Claims_In_NY", "Total_Claims_In_NY");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler
					.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		
		// Null only when the low range exists but has no end value.
		return ret;
	}
}
