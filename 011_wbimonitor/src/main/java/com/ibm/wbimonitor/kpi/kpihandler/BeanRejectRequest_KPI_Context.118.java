/*
 * Returns the start and end values of three ranges of one KPI (acceptable, warning and attention)
 * as XsDecimal values. Each getter follows the same path: it calls
 * refreshK_Total_No_Of_Reject_Request_In_FL() if the shared needs-refresh flag is set, then scans
 * the range list of the shared KpiBean field for one fixed range id, and wraps the BigDecimal it
 * finds. If no range matches, the getter reports the failure through MCExceptionHandler and throws
 * StopFurtherExecutionException. If the range exists but its value is null, the getter reports it
 * through the same handler and returns null. The bean field and the flag are shared by all
 * getters, so whichever getter runs first clears the flag for the others.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Holds the runtime class name. It is the source class only for the FINER value messages;
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class for entry and exit traces and to every MCExceptionHandler call.
	 * The trailing colon is part of the string as passed.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * One logger is shared by all instances. It is created with a resource bundle name so that the
	 * handler can log localized runtime messages through it.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Read by every getter after the refresh check. It starts as null, and nothing in this class
	 * assigns it.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_FLKpiBean = null;
	/**
	 * Starts true, and each getter sets it to false right after the refresh call returns. If the
	 * refresh throws, the flag stays true and the next getter call tries again. No shown code sets
	 * it back to true, so the refresh runs at most once per instance when it succeeds.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the acceptable range. It returns null when that range has no
	 * start value, and it throws StopFurtherExecutionException when the range itself is absent.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Acceptable_1688_KS_StartValue_844() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_FL_KR_Acceptable_1688_KS_StartValue_844()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh has to come before the bean is read, because the range list below is taken
		// from K_Total_No_Of_Reject_Request_In_FLKpiBean.
		if (K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_FL();  
			K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list without a match. Both lead to the missing-range
		// branch.
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The match is exact and case-sensitive, and the first match wins. For example,
				// with ranges [".../warning", ".../acceptable", ".../acceptable"], the second
				// entry is chosen and the loop stops.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_FL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // end of for	
		} // end of if
		// Reached when the list is null, empty, or has no acceptable entry. The range execution
		// information names the KPI and the range so the handler can record which lookup failed.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The getter throws after the handler returns, so callers never receive a value for a
			// missing range.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// A zero start value is not null, so it becomes an XsDecimal of 0. Only an actual null
		// takes the else branch.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String sampleMsg = "KPI Value received from KPI Bean="+value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, sampleMsg);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// The value is either the wrapped BigDecimal or null. The exit trace records which one.
		return ret;
	} // end of method
	/**
	 * Same lookup as the acceptable start getter, for the same acceptable range, but it reads
	 * getEndValue(). A null end value gives null, and a missing range throws
	 * StopFurtherExecutionException.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Acceptable_1688_ES_EndValue_844() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_FL_KR_Acceptable_1688_ES_EndValue_844()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Whichever getter is called first does the refresh. If the start getter already ran, this
		// check is skipped.
		if (K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_FL();  
			K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_FL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // end of for	
		} // end of if
		// The range name "acceptable" is passed as both arguments here, the same as in the start
		// getter.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end value comes from the same range bean that the start getter reads, so the two
		// getters always describe one range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String sampleMsg = "KPI Value received from KPI Bean="+value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, sampleMsg);
			}
			ret = new XsDecimal(value);
		} else {
			// A null end value is reported without range information, only KPI information, and
			// the getter then returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	} // end of method
	/**
	 * Returns the start value of the warning range, found by the ".../warning" id. It follows the
	 * same null and missing-range rules as the acceptable getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Warning_1690_KS_StartValue_845() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_FL_KR_Warning_1690_KS_StartValue_845()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_FL();  
			K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Only this id differs from the acceptable lookup. An acceptable entry earlier in
				// the list is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // end of for	
		} // end of if
		// A list that holds only acceptable and attention ranges ends up here, and the handler is
		// told the range is "warning".
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start value of the warning range; the warning end getter reads the end value
		// from the same bean.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String sampleMsg = "KPI Value received from KPI Bean="+value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, sampleMsg);
			}
			ret = new XsDecimal(value);
		} else {
			// The warning range exists but has no start value, so the handler is called and null
			// is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	} // end of method
	/**
	 * Returns the end value of the warning range. A missing range throws
	 * StopFurtherExecutionException, and a null end value is reported and returned as null.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Warning_1690_ES_EndValue_845() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_FL_KR_Warning_1690_ES_EndValue_845()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_FL();  
			K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same id as the warning start getter, so both getters read from the same range
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // end of for	
		} // end of if
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The throw comes after the handler call, so the handler sees the failure before
			// execution stops.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// For example, a warning range with start 5 and end 10 gives 10 here and 5 from the start
		// getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String sampleMsg = "KPI Value received from KPI Bean="+value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, sampleMsg);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	} // end of method
	/**
	 * Returns the start value of the attention range, found by the ".../attention" id. It is
	 * handled like the other start getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Attention_1692_KS_StartValue_846() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_FL_KR_Attention_1692_KS_StartValue_846()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_FL();  
			K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The first range whose id is exactly ".../attention" is used. Entries for other
				// ranges of this KPI are passed over.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_FL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} // end of for	
		} // end of if
		// Reached when there is no attention entry; the handler gets "attention" as the range
		// name.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start of the attention range is read in this method.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String sampleMsg = "KPI Value received from KPI Bean="+value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, sampleMsg);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The null start value is reported, execution goes on, and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	} // end of method
}
