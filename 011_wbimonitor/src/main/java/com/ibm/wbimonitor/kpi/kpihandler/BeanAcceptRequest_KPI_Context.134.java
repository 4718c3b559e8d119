/*
 * Serves, as XsDecimal values, the start and end values of the warning and attention ranges of the
 * WV KPI and the current value of the WY KPI, all read from KpiBean objects fetched through
 * KpiAccess. Each getter checks a per-KPI needs-refresh flag, loads the bean once through a
 * refresh method, and then clears the flag so later getters on the same instance reuse the cached
 * bean. Range getters scan the bean's range list for a fixed range id. A missing range is reported
 * through MCExceptionHandler and then stops execution with StopFurtherExecutionException, while a
 * null value is reported and the getter returns null if the handler returns. kpiAccess must be
 * assigned before the WY refresh runs, because that refresh dereferences it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	
	/**
	 * Runtime class name, so a subclass logs under its own name; it is the source class for the
	 * FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Ends in a colon; passed as the source class for FINEST entry and exit traces and handed to
	 * every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	
	/**
	 * One static logger shared by all instances, bound to the runtimeMessages resource bundle for
	 * message lookup.
	 */
	private static Logger logger = Logger
		.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// None of the KPI beans are refreshed at instantiation
	// The refresh methods of this class load the state before it is read

	protected KpiAccess kpiAccess = null;
	
	// KPI beans are not refreshed at instantiation
	// Once the refresh<KPI>() method is called the bean is cached and its needs-refresh flag is cleared
	private KpiBean K_Total_No_Of_Inactive_Patient_In_WVKpiBean = null;
	/**
	 * Boxed flag starting at true and unboxed in each if test; it becomes false only after the
	 * refresh call returns normally.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = true;
	/**
	 * Stays null until refreshK_Total_No_Of_Inactive_Patient_In_WY stores what
	 * refreshKpiValueTargetRanges returns.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_WYKpiBean = null;
	private Boolean K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = true;
	
	/**
	 * Start value of the warning range of the WV KPI; the four WV getters differ only in range id,
	 * labels and whether they read the start or end value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Warning_492_KS_StartValue_246() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV_KR_Warning_492_KS_StartValue_246()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the refresh throws, the assignment below is skipped and the flag stays true, so the
		// next getter call tries the refresh again.
		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) {
			// refresh bean
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}
		
		// The cached WV bean is shared by all four WV getters, so whichever getter runs first
		// performs the refresh for the rest.
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_WVKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		// A null or empty list leaves kpiRangeBean null and leads to the failure branch below.
		if( kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The first match wins and later duplicates are ignored; for a list holding the
				// attention range and then the warning range, this getter takes the second entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The range labels given to the handler are "warning" for both arguments, alongside the
		// KPI-level labels.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"warning", 
				"warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   // Thrown whether or not the handler itself throws, so a missing range never yields a
		   // null return.
		   throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// Retrieve the range start value
		BigDecimal value = null;
		
				// The start value may be null, which is handled by the else branch below.
				value = kpiRangeBean.getStartValue();
		
		// A non-null value is wrapped unchanged; a BigDecimal of 25 becomes an XsDecimal of 25.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			// create the value and return it
			
						ret = new XsDecimal(value);
					
		}
		else {
			// Only KPI-level execution information is passed here, without range labels, and
			// nothing is thrown afterwards, so if the handler returns, ret stays null and the
			// method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// In the null-value case this traces "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
		
	}
	
	/**
	 * Same lookup and failure handling as the warning start getter, but reads getEndValue from the
	 * matched range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Warning_492_ES_EndValue_246() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV_KR_Warning_492_ES_EndValue_246()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) {
			// refresh bean
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_WVKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if( kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"warning", 
				"warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// Retrieve the range end value
		BigDecimal value = null;
		
				// The end value may be null independently of the start value.
				value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			// create the value and return it
			
						ret = new XsDecimal(value);
					
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
		
	}
	
	/**
	 * Start value of the attention range of the WV KPI; its range id and handler labels use
	 * "attention" instead of "warning".
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Attention_494_KS_StartValue_247() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV_KR_Attention_494_KS_StartValue_247()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) {
			// refresh bean
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_WVKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if( kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id differs from the warning getters only in its last path segment.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"attention", 
				"attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// Retrieve the range start value
		BigDecimal value = null;
		
				value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			// create the value and return it
			
						ret = new XsDecimal(value);
					
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
		
	}
	
	/**
	 * End value of the attention range of the WV KPI; same flow as its start-value counterpart
	 * apart from reading getEndValue.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Attention_494_ES_EndValue_247() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV_KR_Attention_494_ES_EndValue_247()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) {
			// refresh bean
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_WVKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if( kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"attention", 
				"attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// Retrieve the range end value
		BigDecimal value = null;
		
				value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			// create the value and return it
			
						ret = new XsDecimal(value);
					
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WV", 
				"Total_No._of_Inactive_Patient_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
		
	}
	
	/**
	 * Reloads the WY bean by passing the currently cached bean to refreshKpiValueTargetRanges,
	 * which is null on the first call, and caching the result; every failure is reported and then
	 * ends in StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_WY() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_WY() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The returned bean replaces the cached one, and kpiAccess must already be set here.
			K_Total_No_Of_Inactive_Patient_In_WYKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(
							K_Total_No_Of_Inactive_Patient_In_WYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The SPI-level KpiAccessException is caught here and reported under the WY KPI
			// labels, and then it is wrapped so processing stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WY", 
				"Total_No._of_Inactive_Patient_in_WY");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
		}

		// A normal return with null is reported through the same refresh-failure handler, so after
		// this method returns normally the cached WY bean is non-null.
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WY", 
				"Total_No._of_Inactive_Patient_in_WY");
			// Unlike the catch branch, this exception is the server-common KpiAccessException
			// imported at the top.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		   throw new StopFurtherExecutionException(e);
		}

		// Reached only after both failure checks pass.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}
	/**
	 * Current value of the WY KPI, read from the bean itself rather than from one of its ranges.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after a normal return from the refresh, which has already
		// rejected a null bean, so the read below has a bean to use.
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh) {
			// refresh bean
			refreshK_Total_No_Of_Inactive_Patient_In_WY();
			K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		// Retrieve the KPI value
		BigDecimal value = null;
		
				// Uses getKpiValue, the KPI's own current value, and not a range boundary.
				value = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getKpiValue();
		
		// A value of 12 becomes an XsDecimal of 12.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			// create the value and return it
			
						ret = new XsDecimal(value);
					
		} else {
			// A null KPI value goes to handleKpiValueNullThrowable rather than the range-value
			// handler, and is not followed by a throw here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in WY", 
				"Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns the wrapped value, or null when the value was null and the handler returned.
		return ret;
	}

}
