/*
 * Serves the lower and upper bounds of three named ranges, acceptable, warning and attention,
 * defined on one KPI, and wraps each bound as an XsDecimal. All six getters share one cached KPI
 * bean field and one refresh flag. The first getter to run calls the refresh routine and clears
 * the flag, and later calls in any getter read the same cached bean. Each getter then scans the
 * bean's range list for a fixed range id. A missing range is reported through the exception
 * handler and aborts with StopFurtherExecutionException, while a null bound is reported through a
 * separate handler call and does not throw here.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// Range-value getters for the Total Requests in OH KPI: each looks up a range bean by id
// and returns its start or end value.
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	// Instance Variables
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source-class string for the FINEST entry and exit traces. The FINER value traces use
	 * CLASSNAME instead, which is the runtime class name from getClass(), so the two kinds of
	 * trace can carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances. The second argument names the resource
	 * bundle used for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Cached KPI bean whose range list every getter searches. It starts null, so every read of it
	 * depends on the refresh call having set it first.
	 */
	private KpiBean K_Total_No_Of_Request_In_OHKpiBean = null;
	/**
	 * Boxed flag that starts true, so the first call to any of the six getters triggers the
	 * refresh. Each getter sets it false afterwards, so later calls reuse the cached bean without
	 * refreshing again.
	 */
	private Boolean K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = true;
	/**
	 * Returns the start value of the acceptable range. For example, if the list holds a warning
	 * range and then an acceptable range with start 10, the loop skips the first entry, stops at
	 * the second, and the method returns an XsDecimal wrapping 10.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_OH_KR_Acceptable_870_KS_StartValue_435() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_OH_KR_Acceptable_870_KS_StartValue_435()";
		// The isLoggable guard skips the trace call entirely when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// The refresh must come before the bean is read below. The flag is cleared only after the
		// call returns, so a refresh that throws leaves the flag true and the next getter call
		// tries again.
		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
				// Relies on the bean field being non-null by this point, since it starts null in
				// its declaration.
				List<KpiRangeBean> kpiRangeBeanList = K_Total_No_Of_Request_In_OHKpiBean.getKpiRangeBeans();
				// A null list skips the search and leaves kpiRangeBean null, so the missing-range
				// branch below handles it. An empty list, or one without this id, ends the same
				// way.
				if (kpiRangeBeanList != null) {
					Iterator<KpiRangeBean> rangeBeanItr = kpiRangeBeanList.iterator();
					while (rangeBeanItr.hasNext()) {
						KpiRangeBean tempKpiRangeBean = rangeBeanItr.next();
						// Exact, case-sensitive match on the full range id. The break keeps the
						// first match, so if two beans share the id, the later ones are ignored.
						if (tempKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OH/acceptable")) {
							kpiRangeBean = tempKpiRangeBean;
							break;
						}
					}
				}
	
				if(kpiRangeBean == null) {
					// The error context names the KPI by display name and id. The range context
					// built next adds the range's name and id, both "acceptable".
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
					KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		         	KpiAccessException ome = new KpiAccessException("KPI Range Bean was null");
		         	// The handler receives the config, the exception, the range context and the
		         	// current event for reporting. If the handler returns, the throw below aborts
		         	// evaluation, so a missing range never yields a return value.
		         	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ome, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		        	throw new StopFurtherExecutionException(ome);
				}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// The start getter reads getStartValue; its paired end getter differs only in reading
		// getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// On the null-bound path only the KPI context is passed, without range details, and
			// nothing is thrown here. If the handler returns, ret stays null and the method
			// returns null to its caller.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			KpiAccessException ome = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ome, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the end value of the acceptable range, using the same search and error handling as
	 * the start getter above.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_OH_KR_Acceptable_870_ES_EndValue_435() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_OH_KR_Acceptable_870_ES_EndValue_435()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Uses the same shared flag, so if the start getter already ran, this skips the refresh
		// and reads the cached bean.
		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
				List<KpiRangeBean> kpiRangeBeanList = K_Total_No_Of_Request_In_OHKpiBean.getKpiRangeBeans();
				if (kpiRangeBeanList != null) {
					Iterator<KpiRangeBean> rangeBeanItr = kpiRangeBeanList.iterator();
					while (rangeBeanItr.hasNext()) {
						KpiRangeBean tempKpiRangeBean = rangeBeanItr.next();
						// Same id as the acceptable start getter, so both getters resolve to the
						// same range bean.
						if (tempKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OH/acceptable")) {
							kpiRangeBean = tempKpiRangeBean;
							break;
						}
					}
				}
	
				if(kpiRangeBean == null) {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
					KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		         	KpiAccessException ome = new KpiAccessException("KPI Range Bean was null");
		         	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ome, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		        	throw new StopFurtherExecutionException(ome);
				}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Supplies the upper bound. A range with start 10 and end 20 makes this return
		// XsDecimal(20), while the start getter returns XsDecimal(10).
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			KpiAccessException ome = new KpiAccessException("KPI range value was null");
			// As in the start getter, a null end value is reported without throwing here, so the
			// result can be null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ome, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the start value of the warning range, searched in the same cached list as the
	 * acceptable range.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_OH_KR_Warning_872_KS_StartValue_436() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_OH_KR_Warning_872_KS_StartValue_436()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
				List<KpiRangeBean> kpiRangeBeanList = K_Total_No_Of_Request_In_OHKpiBean.getKpiRangeBeans();
				if (kpiRangeBeanList != null) {
					Iterator<KpiRangeBean> rangeBeanItr = kpiRangeBeanList.iterator();
					while (rangeBeanItr.hasNext()) {
						KpiRangeBean tempKpiRangeBean = rangeBeanItr.next();
						// Warning range id. The missing-range context below uses "warning" as both
						// name and id, so a failure report points at this range and not the
						// acceptable one.
						if (tempKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OH/warning")) {
							kpiRangeBean = tempKpiRangeBean;
							break;
						}
					}
				}
	
				if(kpiRangeBean == null) {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
					KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		         	KpiAccessException ome = new KpiAccessException("KPI Range Bean was null");
		         	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ome, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		        	throw new StopFurtherExecutionException(ome);
				}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the warning range. If the bean holds 5 here, the method returns
		// XsDecimal(5).
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			KpiAccessException ome = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ome, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the end value of the warning range and pairs with the start getter above on the same
	 * range bean.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_OH_KR_Warning_872_ES_EndValue_436() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_OH_KR_Warning_872_ES_EndValue_436()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
				List<KpiRangeBean> kpiRangeBeanList = K_Total_No_Of_Request_In_OHKpiBean.getKpiRangeBeans();
				if (kpiRangeBeanList != null) {
					Iterator<KpiRangeBean> rangeBeanItr = kpiRangeBeanList.iterator();
					while (rangeBeanItr.hasNext()) {
						KpiRangeBean tempKpiRangeBean = rangeBeanItr.next();
						if (tempKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OH/warning")) {
							kpiRangeBean = tempKpiRangeBean;
							break;
						}
					}
				}
	
				if(kpiRangeBean == null) {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
					KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		         	KpiAccessException ome = new KpiAccessException("KPI Range Bean was null");
		         	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ome, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		        	throw new StopFurtherExecutionException(ome);
				}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the warning range. With start 5 and end 10, this getter returns
		// XsDecimal(10) while its start getter returns XsDecimal(5).
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			KpiAccessException ome = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ome, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the start value of the attention range, the third of the three ranges looked up in
	 * the shared list.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_OH_KR_Attention_874_KS_StartValue_437() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_OH_KR_Attention_874_KS_StartValue_437()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
				List<KpiRangeBean> kpiRangeBeanList = K_Total_No_Of_Request_In_OHKpiBean.getKpiRangeBeans();
				if (kpiRangeBeanList != null) {
					Iterator<KpiRangeBean> rangeBeanItr = kpiRangeBeanList.iterator();
					while (rangeBeanItr.hasNext()) {
						KpiRangeBean tempKpiRangeBean = rangeBeanItr.next();
						// If the list holds only acceptable and warning ranges, no entry matches
						// this id. The loop then runs to the end, and the method aborts through
						// the missing-range branch below.
						if (tempKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OH/attention")) {
							kpiRangeBean = tempKpiRangeBean;
							break;
						}
					}
				}
	
				if(kpiRangeBean == null) {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
					KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		         	KpiAccessException ome = new KpiAccessException("KPI Range Bean was null");
		         	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ome, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		        	throw new StopFurtherExecutionException(ome);
				}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			KpiAccessException ome = new KpiAccessException("KPI range value was null");
			// A null start bound for this range is reported under the KPI context alone, so the
			// report does not name the attention range.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ome, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the end value of the attention range, using the same lookup as the attention start
	 * getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_OH_KR_Attention_874_ES_EndValue_437() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_OH_KR_Attention_874_ES_EndValue_437()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Any of the other getters may already have cleared the flag, in which case the cached
		// bean is reused as is.
		if (K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_OH();
			K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
				List<KpiRangeBean> kpiRangeBeanList = K_Total_No_Of_Request_In_OHKpiBean.getKpiRangeBeans();
				if (kpiRangeBeanList != null) {
					Iterator<KpiRangeBean> rangeBeanItr = kpiRangeBeanList.iterator();
					while (rangeBeanItr.hasNext()) {
						KpiRangeBean tempKpiRangeBean = rangeBeanItr.next();
						if (tempKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OH/attention")) {
							kpiRangeBean = tempKpiRangeBean;
							break;
						}
					}
				}
	
				if(kpiRangeBean == null) {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
					KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		         	KpiAccessException ome = new KpiAccessException("KPI Range Bean was null");
		         	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ome, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
		        	// Callers see StopFurtherExecutionException wrapping the KpiAccessException,
		        	// never a null result, when the range is absent.
		        	throw new StopFurtherExecutionException(ome);
				}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OH", "Total_No._of_Request_in_OH");
			KpiAccessException ome = new KpiAccessException("KPI range value was null");
			// A null end value is reported through the value-null handler with KPI context only.
			// If the handler returns, ret remains null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ome, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Returns either the wrapped end value or null from the value-null path; the missing-range
		// path never reaches this line.
		return ret;
	}
}
