/*
 * Provides the values of two KPIs to the monitor model logic: the start and end of the KY KPI's
 * attention range, and the LA KPI's current value, target and acceptable-range start and end. Each
 * getter first checks a needs-refresh flag for its KPI and, while it is set, refreshes the cached
 * KpiBean through kpiAccess and then clears the flag, so later getters reuse the same bean. Range
 * getters scan the bean's range list for one fixed range id. A missing bean or range is passed to
 * MCExceptionHandler and ends execution with StopFurtherExecutionException, while a null number is
 * passed to a null-value handler and the getter then returns null.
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

import java.math.BigDecimal;

/**
 * Methods here return XsDecimal wrappers around BigDecimal values taken from the cached beans, and
 * declare OMRuntimeException for failures.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source class in FINER value and refresh messages, while
	 * entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class string for entry and exit trace messages, and the name handed to each
	 * MCExceptionHandler call; its trailing colon is part of the string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:" ; 
	/**
	 * One logger shared by all instances, created with the runtime messages resource bundle so
	 * that handlers logging through it can use message keys.
	 */
	private static java.util.logging.Logger logger =
	java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null and is not assigned in this class, so it must be set before
	 * refreshK_Total_No_Of_Reject_Request_In_LA runs or the refresh call cannot be made on it.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for the KY KPI, read by the two attention-range getters after they have run the
	 * KY refresh.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_KYKpiBean = null;
	/**
	 * Set to true until the first KY getter refreshes successfully, and nothing in this class sets
	 * it back to true, so the bean is fetched once for each instance.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = true; 
	/**
	 * Cached bean for the LA KPI; it starts null and is replaced by whatever
	 * refreshKpiValueTargetRanges returns, and the refresh rejects a null result.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_LAKpiBean = null;
	/**
	 * Works like the KY flag and is shared by all four LA getters, so whichever of them runs first
	 * does the refresh for the rest.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = true; 

	/**
	 * Returns the start value of the KY attention range, or null after the null-value handler has
	 * run if the range has no start value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Attention_1740_KS_StartValue_870()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_KY_KR_Attention_1740_KS_StartValue_870()"; 
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Entry");
		}
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays set and the next call refreshes again.
		if (K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_KY();
			K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
		}	
		// A null range list is treated like a list that lacks the range, and both lead to the
		// range-bean failure below.
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The first range whose id matches exactly is used, so if two ranges share this
				// id, the later ones are never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KY/attention")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
				}
			}
		}
		
		// With no matching range, the handler is given the KPI and range details and the current
		// event, and execution is then stopped explicitly whatever the handler does.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME
				);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
				// The cast assumes the range stores its start as a BigDecimal, so any other Number
				// type would fail here with a ClassCastException. For example, a stored start of 5
				// is returned as an XsDecimal holding 5.
				value = (BigDecimal) kpiRangeBean.getStartValue();
				if ( value != null) {
					if (logger.isLoggable(
							com.ibm.websphere.logging.WsLevel.FINER)) {
						logger.logp(
								com.ibm.websphere.logging.WsLevel.FINER,
								CLASSNAME,METHOD,
								"KPI Value received from KPI Bean=" + value);
					}
					ret = new XsDecimal(value);
				} else {
					// Unlike the missing-range case, this branch does not throw itself: if the
					// handler returns, ret stays null and is returned to the caller.
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							this.getKPIContextDefinitionExecutionInformation(),
							"Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
					KpiAccessException t = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
							t, execInfo,
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
			}
		
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same lookup as the start-value getter for the same KY attention range, but it reads the
	 * range's end value instead.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Attention_1740_ES_EndValue_870()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_KY_KR_Attention_1740_ES_EndValue_870()"; 
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_KY();
			K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
		}	
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KY/attention")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME
				);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
				// Only the accessor differs from the start-value getter, so the missing-range and
				// null-value handling are the same for both ends.
				value = (BigDecimal) kpiRangeBean.getEndValue();
				if ( value != null) {
					if (logger.isLoggable(
							com.ibm.websphere.logging.WsLevel.FINER)) {
						logger.logp(
							com.ibm.websphere.logging.WsLevel.FINER,
							CLASSNAME,METHOD,
							"KPI Value received from KPI Bean=" + value);
					}
					ret = new XsDecimal(value);
				} else {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							this.getKPIContextDefinitionExecutionInformation(),
							"Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
					KpiAccessException t = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
							t, execInfo,
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
			}
		
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Reloads the LA bean, including its value, target and ranges, from kpiAccess, and throws
	 * StopFurtherExecutionException if loading fails or yields no bean. Callers depend on it
	 * returning only with a non-null bean in place.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_LA() 
			throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_LA() "; 
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Entry");
		}
		
		try {
			// On the first call the cached bean is still null, and that null is what gets passed
			// to refreshKpiValueTargetRanges.
			K_Total_No_Of_Reject_Request_In_LAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_LAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {			
			// The KPI-layer exception is reported through the refresh-failure handler and then
			// wrapped, so callers see StopFurtherExecutionException rather than the access
			// exception.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		// This check ensures that the getters can dereference the bean after a successful refresh,
		// since they do not test it for null themselves.
		if (K_Total_No_Of_Reject_Request_In_LAKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");		
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINER,
					CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_LA");
		}
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Exit");
		}
	}
	
	/**
	 * Returns the LA KPI's current value, refreshing the bean first if this is the first LA read
	 * on this instance.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_LA()"; 
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Entry");
		}
		// Whichever LA getter runs first triggers the refresh, so calling the value and then the
		// target causes one refresh, not two.
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_LA();
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;
		}	
		XsDecimal ret=null;
		BigDecimal value=null;
		// The value is read from the cached bean, so it is the value as of the last refresh, not a
		// fresh read for each call.
		value = (BigDecimal) K_Total_No_Of_Reject_Request_In_LAKpiBean.getKpiValue();
		if ( value != null) {
			if (logger.isLoggable(
					com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(
						com.ibm.websphere.logging.WsLevel.FINER,
						CLASSNAME,METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value goes to the value-null handler with no range details attached, and if
			// the handler returns, the getter returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");		
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), t, execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the LA KPI's target from the cached bean, handled like the value getter but reported
	 * through the target-null handler.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_Target_293()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_LA_Target_293()"; 
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_LA();
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;
		}	
		XsDecimal ret=null;
		BigDecimal value=null;
		// The cast, like the others here, expects the bean to hold its target as a BigDecimal.
		value = (BigDecimal) K_Total_No_Of_Reject_Request_In_LAKpiBean.getTarget();
		if ( value != null) {
			if (logger.isLoggable(
					com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(
						com.ibm.websphere.logging.WsLevel.FINER,
						CLASSNAME,METHOD, 
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");		
			KpiAccessException t = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), t, execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the LA acceptable range, using the same search and failure path
	 * as the KY getters but keyed by the LA acceptable range id.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Acceptable_1742_KS_StartValue_871()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_LA_KR_Acceptable_1742_KS_StartValue_871()"; 
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_LA();
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;
		}	
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_LAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only this exact id is matched, so a range with any other id on the LA bean is
				// skipped, and if no range matches, the failure below is reported as the
				// acceptable range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_LA/acceptable")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME
				);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
				// A null start here goes to the range-value-null handler with the KPI details only
				// and leaves ret null.
				value = (BigDecimal) kpiRangeBean.getStartValue();
				if ( value != null) {
					if (logger.isLoggable(
							com.ibm.websphere.logging.WsLevel.FINER)) {
						logger.logp(
								com.ibm.websphere.logging.WsLevel.FINER,
								CLASSNAME,METHOD, 
								"KPI Value received from KPI Bean=" + value);
					}
					ret = new XsDecimal(value);
				} else {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							this.getKPIContextDefinitionExecutionInformation(),
							"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
					KpiAccessException t = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
							t, execInfo,
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
			}
		
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the end value of the LA acceptable range, refreshing the shared LA bean only if no
	 * earlier LA getter has done so.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Acceptable_1742_ES_EndValue_871()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_LA_KR_Acceptable_1742_ES_EndValue_871()"; 
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_LA();
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;
		}	
		java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_LAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_LA/acceptable")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
					execInfo, null,
					getCurrentEvent(),
					logger, LOGGER_NAME
				);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
				// If the range exists but has no end value, the handler runs and this method
				// returns null rather than throwing.
				value = (BigDecimal) kpiRangeBean.getEndValue();
				if ( value != null) {
					if (logger.isLoggable(
							com.ibm.websphere.logging.WsLevel.FINER)) {
						logger.logp(
								com.ibm.websphere.logging.WsLevel.FINER,
								CLASSNAME,METHOD, 
								"KPI Value received from KPI Bean=" + value);
					}
					ret = new XsDecimal(value);
				} else {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							this.getKPIContextDefinitionExecutionInformation(),
							"Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
					KpiAccessException t = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
							t, execInfo,
							null,
							getCurrentEvent(),
							logger, LOGGER_NAME);
			}
		
		if (logger.isLoggable(
				com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,  "Exit:" + ret);
		}
		// Reaching this line means the range was found; ret is null only when the end value was
		// null and the handler returned.
		return ret;
	}
}
