/*
 * Serves stored KPI numbers for two KPIs, "Request_ratio_in_DE" and "Request_ratio_in_DC", as
 * XsDecimal values: each getter refreshes its KPI's cached KpiBean through kpiAccess on first use,
 * then reads the KPI value, the target, or the start or end of a named range. The DE and DC caches
 * each have a needs-refresh flag shared by all getters of that KPI, so whichever getter runs first
 * pays for the refresh. A missing bean or range bean is passed to MCExceptionHandler and then
 * aborts with StopFurtherExecutionException. A null number is passed to a handler, and the getter
 * itself returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name; used as the source
	 * class of the FINER value messages, while entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Also handed to every MCExceptionHandler call, so failure reports carry this name, trailing
	 * colon included.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * One logger shared by all instances, bound to the runtime message bundle so the exception
	 * handler can look up message keys through it.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null; both refresh paths dereference it, so it must be set before the first getter
	 * runs or a NullPointerException results.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cache for the DE KPI, filled by refreshK_Request_Ratio_In_DE.
	 */
	private KpiBean K_Request_Ratio_In_DEKpiBean = null;

	/**
	 * True until the first successful DE refresh in this instance; the DE getter reads it before
	 * touching the cached bean.
	 */
	private Boolean K_Request_Ratio_In_DEKpiBeanNeedsRefresh = true;

	/**
	 * Cache for the DC KPI; shared by all four DC getters below and replaced wholesale by each
	 * refresh.
	 */
	private KpiBean K_Request_Ratio_In_DCKpiBean = null;

	/**
	 * Checked by every DC getter; clearing it after one refresh lets the other DC getters reuse
	 * the same bean without another kpiAccess call.
	 */
	private Boolean K_Request_Ratio_In_DCKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end of the DE "attention" range, refreshing the DE bean first if needed and
	 * aborting when no such range exists.
	 */
	public XsDecimal getK_Request_Ratio_In_DE_KR_Attention_664_ES_EndValue_332()
			throws OMRuntimeException {

		String METHOD = "getK_Request_Ratio_In_DE_KR_Attention_664_ES_EndValue_332()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh) {

			refreshK_Request_Ratio_In_DE();
			K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
		}

		// Relies on the refresh having thrown for a null bean, so the cached bean is non-null
		// here.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// Linear search on the full range id; the first match wins, so a duplicate id later in the
		// list is never read, and a null list behaves like no match.
		if (kpiRangeBeans != null)
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_DE/attention")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}

		// Reported with range details ("attention" given as both range values) and then thrown, so
		// execution stops instead of returning null.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Delaware Requests", "Request_ratio_in_DE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException kpiAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value =  null;

		value = kpiRangeBean.getEndValue();
		
		// A range that exists but has no end value is reported, not thrown here; unless the
		// handler throws, ret stays null and the exit log shows "Exit:null".
		if ( value != null) {
		
			if ( logger.isLoggable( WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
		
			ret = new XsDecimal( value);
			
		} else {
			
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Requests", "Request_ratio_in_DE");
        	KpiAccessException kpiAccessException = new KpiAccessException ( "KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
 		
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;

	}

	/**
	 * Replaces the cached DC bean with a freshly loaded one; it does not touch the needs-refresh
	 * flag, which its callers clear.
	 */
	public void refreshK_Request_Ratio_In_DC() throws OMRuntimeException {

		final String METHOD = "refreshK_Request_Ratio_In_DC() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {

			// On the first call the cached bean is still null, so a null is passed in; the
			// returned bean overwrites the cache even on later calls.
			K_Request_Ratio_In_DCKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Request_Ratio_In_DCKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException mex) {

			// The SPI exception is reported with KPI details, then wrapped so callers stop rather
			// than read a stale bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"District of Columbia Requests", "Request_ratio_in_DC");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
							mex, execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);

			throw new StopFurtherExecutionException(mex);
		}

		// A refresh that returns no bean counts as a failure; without this check every getter
		// would hit a NullPointerException on the cached bean.
		if (K_Request_Ratio_In_DCKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"District of Columbia Requests", "Request_ratio_in_DC");
			KpiAccessException kpiAccessException = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kpiAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(kpiAccessException);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_DC");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Returns the current DC KPI value, refreshing the cached bean on first use.
	 */
	public XsDecimal getK_Request_Ratio_In_DC() throws OMRuntimeException {

		String METHOD = "getK_Request_Ratio_In_DC()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {

			refreshK_Request_Ratio_In_DC();
			K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value =  null;

		// getKpiValue gives the measured value, unlike the target or range bounds read by the
		// other DC getters.
		value = K_Request_Ratio_In_DCKpiBean.getKpiValue();
		
		if ( value != null) {
		
			if ( logger.isLoggable( WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
		
			ret = new XsDecimal( value);
			
		} else {
			
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Requests", "Request_ratio_in_DC");
        	KpiAccessException kpiAccessException = new KpiAccessException ( "KPI value was null");
    		// Uses the value-null handler, distinct from the target and range handlers, so each
    		// kind of missing number is reported separately.
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
 		
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;

	}

	/**
	 * Returns the DC target from the same cached bean, so a call after getK_Request_Ratio_In_DC
	 * makes no second refresh.
	 */
	public XsDecimal getK_Request_Ratio_In_DC_Target_113()
			throws OMRuntimeException {

		String METHOD = "getK_Request_Ratio_In_DC_Target_113()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {

			refreshK_Request_Ratio_In_DC();
			K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value =  null;

		value = K_Request_Ratio_In_DCKpiBean.getTarget();
		
		if ( value != null) {
		
			if ( logger.isLoggable( WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
		
			ret = new XsDecimal( value);
			
		} else {
			
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Requests", "Request_ratio_in_DC");
        	KpiAccessException kpiAccessException = new KpiAccessException ( "KPI target value was null");
    		// Only a null target reaches this handler; the method then returns null unless the
    		// handler throws.
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
 		
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;

	}

	/**
	 * Returns the start of the DC "acceptable" range; with ranges listed as warning then
	 * acceptable, the loop skips warning, stops on acceptable and reads its start value.
	 */
	public XsDecimal getK_Request_Ratio_In_DC_KR_Acceptable_666_KS_StartValue_333()
			throws OMRuntimeException {

		String METHOD = "getK_Request_Ratio_In_DC_KR_Acceptable_666_KS_StartValue_333()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {

			refreshK_Request_Ratio_In_DC();
			K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DCKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_DC/acceptable")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}

		// Reached when the list is null, empty or lacks the acceptable id; the range is named
		// "acceptable" in the report before execution stops.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"District of Columbia Requests", "Request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value =  null;

		value = kpiRangeBean.getStartValue();
		
		if ( value != null) {
		
			if ( logger.isLoggable( WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
		
			ret = new XsDecimal( value);
			
		} else {
			
        	// The null-value report carries only KPI details, not the range name, unlike the
        	// missing-range report above.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Requests", "Request_ratio_in_DC");
        	KpiAccessException kpiAccessException = new KpiAccessException ( "KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
 		
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;

	}

	/**
	 * Same lookup as the acceptable start getter, but reads the end value, so the two bound one
	 * range from one cached bean.
	 */
	public XsDecimal getK_Request_Ratio_In_DC_KR_Acceptable_666_ES_EndValue_333()
			throws OMRuntimeException {

		String METHOD = "getK_Request_Ratio_In_DC_KR_Acceptable_666_ES_EndValue_333()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {

			refreshK_Request_Ratio_In_DC();
			K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DCKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// Searched again on each call rather than stored, so a refresh that changes the ranges is
		// seen by the next call.
		if (kpiRangeBeans != null)
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_DC/acceptable")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}

		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"District of Columbia Requests", "Request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value =  null;

		value = kpiRangeBean.getEndValue();
		
		if ( value != null) {
		
			if ( logger.isLoggable( WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
		
			ret = new XsDecimal( value);
			
		} else {
			
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Requests", "Request_ratio_in_DC");
        	KpiAccessException kpiAccessException = new KpiAccessException ( "KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
 		
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;

	}

	/**
	 * Returns the start of the DC "warning" range, found by its full id in the cached bean.
	 */
	public XsDecimal getK_Request_Ratio_In_DC_KR_Warning_668_KS_StartValue_334()
			throws OMRuntimeException {

		String METHOD = "getK_Request_Ratio_In_DC_KR_Warning_668_KS_StartValue_334()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Request_Ratio_In_DCKpiBeanNeedsRefresh) {

			refreshK_Request_Ratio_In_DC();
			K_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DCKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_DC/warning")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}

		// A missing warning range stops execution even if other DC ranges are present.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"District of Columbia Requests", "Request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException kpiAccessException = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kpiAccessException, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;

		BigDecimal value =  null;

		value = kpiRangeBean.getStartValue();
		
		// A null start value is logged through the handler, and null is returned to the caller
		// unless the handler throws.
		if ( value != null) {
		
			if ( logger.isLoggable( WsLevel.FINER))
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
		
			ret = new XsDecimal( value);
			
		} else {
			
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"District of Columbia Requests", "Request_ratio_in_DC");
        	KpiAccessException kpiAccessException = new KpiAccessException ( "KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
 		
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;

	}

	
}
