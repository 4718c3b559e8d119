/*
 * Serves the start and end bounds of three ranges (acceptable, warning, attention) of one KPI,
 * each converted to an XsDecimal. Each getter first makes sure the shared KpiBean has been
 * refreshed, then scans that bean's range list for the entry whose id matches a fixed path, and
 * reads either its start or its end value. The refresh flag lets one refresh serve all six
 * getters. A missing range is reported to MCExceptionHandler and then aborted with
 * StopFurtherExecutionException. A missing value is also reported, but the getter then returns
 * null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

 /**
  * Extends the base context class, which supplies refreshK_Total_No_Of_Request_In_NM, getConfig,
  * getCurrentEvent and getKPIContextDefinitionExecutionInformation. The getters rely on these to
  * load the bean and to describe failures.
  */
 public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * Runtime class name, used as the source class for the FINER messages that show each value
	 * read; an instance of a subclass would log the subclass name here.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class text for the entry and exit messages; it is also passed with the logger to
	 * MCExceptionHandler so that failure reports are tied to this context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	
	/**
	 * The standard logger to use for logging messages 
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * The KpiBean from which the KpiRangeBeans are read for range access.
	 */
	private KpiBean K_Total_No_Of_Request_In_NMKpiBean = null;

	
	/**
	 * Whether the KpiBean has to be refreshed before it is next read.
	 */
	private Boolean K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = true;
	
	
	/**
	 * This method allows access  to the "start value" of the "540" Key Comparison for 
	 * the "acceptable" range in the Total No. of Request in NM Key Indicator which converts 
	 * the start value of that comparison to an <code>XsDecimal</code>.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Acceptable_1080_KS_StartValue_540() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NM_KR_Acceptable_1080_KS_StartValue_540()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The refresh runs before the flag is cleared, so if the refresh throws, the flag stays
		// true and the next call to any getter tries again.
		if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NM();
			K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
		}
	
		KpiRangeBean kpiRangeBean = null;
		// The range list comes from the shared bean; a null list is handled the same as a list
		// with no matching entry and leads to the failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NMKpiBean.getKpiRangeBeans();		
		if (kpiRangeBeans != null) {
			// Linear scan that breaks on the first match, so if two entries share an id the
			// earlier one in list order wins. Example: ids [.../warning, .../acceptable] skip the
			// first entry and select the second.
			for (KpiRangeBean curKpiRangeBean : kpiRangeBeans) {
				String KPI_RANGE_ID_FOR_ELEMENT = "/HealthcarePayer/Total_No._of_Request_in_NM/acceptable";
				
				if (curKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_FOR_ELEMENT)) {
					kpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		// No matching range: the failure is reported with both KPI and range details, and the
		// method then throws, so the caller never receives a value for an absent range.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the same exception that was just handed to the handler, so the report and the
			// thrown cause describe one failure.
			throw new StopFurtherExecutionException( e );
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Reads only the start bound; the matching end-value getter differs from this method only
		// in this read.
		value = kpiRangeBean.getStartValue();
		// Example: a start value of 100 is logged at FINER and returned wrapped as an XsDecimal
		// holding 100.
		if (value != null) {	
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			// Null value: only KPI-level information is built, with no range details. The handler
			// is called but nothing is thrown here, so if the handler returns, the getter falls
			// through and returns null.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The exit message includes the result, which prints as null in the missing-value case.
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * This method allows access  to the "end value" of the "540" Key Comparison for 
	 * the "acceptable" range in the Total No. of Request in NM Key Indicator which converts 
	 * the end value of that comparison to an <code>XsDecimal</code>.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Acceptable_1080_ES_EndValue_540() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NM_KR_Acceptable_1080_ES_EndValue_540()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the flag with the other five getters, so if the start-value getter already ran,
		// no second refresh happens here.
		if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NM();
			K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
		}
	
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NMKpiBean.getKpiRangeBeans();		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean curKpiRangeBean : kpiRangeBeans) {
				// Same acceptable path as the start-value getter, so both bounds come from one
				// range entry and stay consistent after a single refresh.
				String KPI_RANGE_ID_FOR_ELEMENT = "/HealthcarePayer/Total_No._of_Request_in_NM/acceptable";
				
				if (curKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_FOR_ELEMENT)) {
					kpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Reads the end bound of the acceptable range, which is the only difference from the
		// start-value getter above.
		value = kpiRangeBean.getEndValue();
		if (value != null) {	
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end value is only reported through the handler; the caller then receives null
			// rather than an exception.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * This method allows access  to the "start value" of the "541" Key Comparison for 
	 * the "warning" range in the Total No. of Request in NM Key Indicator which converts 
	 * the start value of that comparison to an <code>XsDecimal</code>.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Warning_1082_KS_StartValue_541() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NM_KR_Warning_1082_KS_StartValue_541()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NM();
			K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
		}
	
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NMKpiBean.getKpiRangeBeans();		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean curKpiRangeBean : kpiRangeBeans) {
				// Selects the warning entry. The range names passed in the failure branch below
				// should stay in step with the last segment of this path, so that reports name the
				// range that was searched.
				String KPI_RANGE_ID_FOR_ELEMENT = "/HealthcarePayer/Total_No._of_Request_in_NM/warning";
				
				if (curKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_FOR_ELEMENT)) {
					kpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			// The two warning strings identify the range in the failure report and match the last
			// segment of the searched path.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Reads the lower bound of the warning range; a null start value gives a null return after
		// the handler call.
		value = kpiRangeBean.getStartValue();
		if (value != null) {	
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * This method allows access  to the "end value" of the "541" Key Comparison for 
	 * the "warning" range in the Total No. of Request in NM Key Indicator which converts 
	 * the end value of that comparison to an <code>XsDecimal</code>.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Warning_1082_ES_EndValue_541() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NM_KR_Warning_1082_ES_EndValue_541()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NM();
			K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
		}
	
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NMKpiBean.getKpiRangeBeans();		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean curKpiRangeBean : kpiRangeBeans) {
				// Same warning path as the start-value getter, so both warning bounds come from
				// one entry of the refreshed bean.
				String KPI_RANGE_ID_FOR_ELEMENT = "/HealthcarePayer/Total_No._of_Request_in_NM/warning";
				
				if (curKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_FOR_ELEMENT)) {
					kpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Reads the end bound of the warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {	
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns either the wrapped end value or null; a missing range never reaches this point
		// because the failure branch throws.
		return ret;
	}
	/**
	 * This method allows access  to the "start value" of the "542" Key Comparison for 
	 * the "attention" range in the Total No. of Request in NM Key Indicator which converts 
	 * the start value of that comparison to an <code>XsDecimal</code>.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Attention_1084_KS_StartValue_542() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NM_KR_Attention_1084_KS_StartValue_542()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NM();
			K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
		}
	
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NMKpiBean.getKpiRangeBeans();		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean curKpiRangeBean : kpiRangeBeans) {
				// Selects the attention entry. When the list is null or has no entry with this
				// exact id, the method throws instead of returning.
				String KPI_RANGE_ID_FOR_ELEMENT = "/HealthcarePayer/Total_No._of_Request_in_NM/attention";
				
				if (curKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_FOR_ELEMENT)) {
					kpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown only after the handler call, so the failure is reported before the stop
			// exception ends the caller's evaluation.
			throw new StopFurtherExecutionException( e );
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Reads the start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {	
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * This method allows access  to the "end value" of the "542" Key Comparison for 
	 * the "attention" range in the Total No. of Request in NM Key Indicator which converts 
	 * the end value of that comparison to an <code>XsDecimal</code>.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Attention_1084_ES_EndValue_542() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NM_KR_Attention_1084_ES_EndValue_542()";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NM();
			K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
		}
	
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NMKpiBean.getKpiRangeBeans();		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean curKpiRangeBean : kpiRangeBeans) {
				// Same attention path as the start-value getter, so both attention bounds come
				// from one range entry.
				String KPI_RANGE_ID_FOR_ELEMENT = "/HealthcarePayer/Total_No._of_Request_in_NM/attention";
				
				if (curKpiRangeBean.getKpiRangeId().equals(KPI_RANGE_ID_FOR_ELEMENT)) {
					kpiRangeBean = curKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Same stop behaviour as the other getters: a missing attention range never produces a
			// null return, only this exception.
			throw new StopFurtherExecutionException( e );
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Reads the end bound of the attention range, the last of the six bounds this context
		// serves.
		value = kpiRangeBean.getEndValue();
		if (value != null) {	
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NM", "Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported with KPI-level details only; if the handler returns, ret is still null and
			// is returned below.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the end bound as an XsDecimal, or null when the range exists but has no end
		// value.
		return ret;
	}
}
