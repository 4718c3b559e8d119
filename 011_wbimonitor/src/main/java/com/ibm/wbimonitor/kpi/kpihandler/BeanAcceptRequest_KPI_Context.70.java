/*
 * Reads the target and the range boundaries of a single KPI from a KpiBean and hands them back as
 * XsDecimal values. Every public getter first checks the shared needs-refresh flag, calls
 * refreshK_Total_No_Of_Inactive_Patient_In_TX() and clears the flag, so whichever getter runs
 * first loads the bean and the later ones reuse it. The range getters scan the bean's range list
 * for an id made of the KPI path plus a suffix (acceptable, warning or attention) and read the
 * start or end value of that range. If the range is missing, the failure goes to
 * MCExceptionHandler and a StopFurtherExecutionException is thrown. If a value is null, it goes to
 * the handler and, should the handler return, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Context For MM KPI
 */

public class BeanAcceptRequest_KPI_Context extends 
BaseBeanAcceptRequest_KPI_Context
implements AcceptRequest_KPI_Context
{
	// Logger stuff
	//------------------------------------------------------------------------------------------------------
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * The source class name passed to the logger for entry and exit tracing.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	
	/**
	 * The logger which will be used to output all logging and tracing.
	 */
	private static Logger logger;
	
	static {
		// The second argument to Logger.getLogger names a resource bundle, so localized messages
		// come from runtimeMessages. The logger is static, so every instance of this context
		// shares it.
		logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	}
	//------------------------------------------------------------------------------------------------------	

	
	private KpiBean K_Total_No_Of_Inactive_Patient_In_TXKpiBean = null; 
	/**
	 * Starts TRUE so the first getter call loads the bean. Nothing in this class sets it back to
	 * TRUE, so the loaded bean is used for the rest of this object's life. The if tests unbox this
	 * Boolean.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = Boolean.TRUE;
	
	/**
	 * Returns the KPI target as an XsDecimal, or null when the target is null and the exception
	 * handler returns normally.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_Target_39() 
	throws OMRuntimeException {
		
		// Passed to logp as the source method name, so trace lines say which getter produced them.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX_Target_39()";
		// The level check keeps the log call, and the string building in the other traced calls,
		// off the normal path when finest tracing is disabled.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The KPI bean is refreshed only on first access
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh) {
			// Has to run before the bean is dereferenced below, because the field starts as null
			// and getTarget would otherwise throw NullPointerException.
			refreshK_Total_No_Of_Inactive_Patient_In_TX();
			// The flag is cleared only after the refresh returns, so a refresh that throws leaves
			// it TRUE and the next getter tries again.
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
		// Stays null unless the bean supplies a value.
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// The target is read from the cached bean on every call, not copied into a field of this
		// class.
		value = K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getTarget();
		
		
		// For example, a target of 25 from the bean becomes an XsDecimal wrapping 25 and is
		// returned.
		if (value != null) { 
	            if (logger.isLoggable(WsLevel.FINER)) {
	                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
	            }	             
	            ret = new XsDecimal(value);
		} else {
			// Identifies the KPI to the handler by its display name and its id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
		    // This exception is passed to MCExceptionHandler, not thrown here. If the handler
		    // returns, ret stays null and the method returns null.
		    KpiAccessException e = new KpiAccessException("KPI target value was null");
		    MCExceptionHandler.handleKpiTargetValueNullThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
		}
		
		
		// On the null-target path this trace records "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
		
	}

	/**
	 * Returns the start value of the acceptable range, after the same one-time bean load as the
	 * target getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Acceptable_234_KS_StartValue_117() 
	throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX_KR_Acceptable_234_KS_StartValue_117()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_TX();
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		// The ranges all belong to the one cached bean, so the range getters share a single load.
		List<KpiRangeBean> kpiRangeBeans =
			K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null; 
		// A null list is handled like a list with no matching range, and leads to the failure
		// branch below.
		if (kpiRangeBeans != null) {
			// The search stops at the first range whose id matches, so any later range with the
			// same id is ignored.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// The match is exact and case-sensitive against the concatenated id
				// "/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX/acceptable".
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX" + "/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range takes a stricter path than a null value. After the handler call, this
		// method always throws, unless the handler throws first.
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
			// Wraps the KPI information with the range id and range name, both "acceptable", so
			// the handler can tell which range is missing.
			KPIRangeExecutionInformation execInfo =
		            new KPIRangeExecutionInformation(kpiExecInfo,
		            		"acceptable",
		            		"acceptable");
		    KpiAccessException e = new KpiAccessException
		        ("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    // Throwing here keeps the null kpiRangeBean from being dereferenced below, and tells
		    // the caller to stop.
		    throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// The lower bound of the acceptable range, for example 0 when the range is defined as 0 to
		// 10.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) { 
	            if (logger.isLoggable(WsLevel.FINER)) {
	                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
	            }	            
	            ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range branch, this report carries only KPI-level information and
			// no range identification.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
		
	}

	/**
	 * Returns the end value of the acceptable range. The lookup and error handling match the
	 * start-value getter; only the field read changes.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Acceptable_234_ES_EndValue_117() 
	throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX_KR_Acceptable_234_ES_EndValue_117()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_TX();
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		// The list is fetched from the bean again on each call; nothing from the start-value
		// getter is reused except the loaded bean.
		List<KpiRangeBean> kpiRangeBeans =
			K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null; 
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX" + "/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// As in the start-value getter, a missing acceptable range is reported and then ends the
		// call with StopFurtherExecutionException.
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
			KPIRangeExecutionInformation execInfo =
		            new KPIRangeExecutionInformation(kpiExecInfo,
		            		"acceptable",
		            		"acceptable");
		    KpiAccessException e = new KpiAccessException
		        ("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// The upper bound of the acceptable range, for example 10 when the range is defined as 0
		// to 10.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) { 
	            if (logger.isLoggable(WsLevel.FINER)) {
	                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
	            }	            
	            ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    // If the handler returns normally, the method goes on to return null.
		    MCExceptionHandler.handleKpiRangeValueNullThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;		
	}

	/**
	 * Returns the start value of the warning range. It follows the acceptable-range getters except
	 * for the id suffix and the range name given to the handler.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Warning_236_KS_StartValue_118() 
	throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX_KR_Warning_236_KS_StartValue_118()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_TX();
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List<KpiRangeBean> kpiRangeBeans =
			K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null; 
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Matches "/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX/warning".
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX" + "/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
			// The id and name "warning" passed here have to match the suffix searched for above,
			// so that error reports point at the range that was looked up.
			KPIRangeExecutionInformation execInfo =
		            new KPIRangeExecutionInformation(kpiExecInfo,
		            		"warning",
		            		"warning");
		    KpiAccessException e = new KpiAccessException
		        ("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// The lower bound of the warning range.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) { 
	            if (logger.isLoggable(WsLevel.FINER)) {
	                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
	            }	            
	            ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;
		
	}

	/**
	 * Returns the end value of the warning range, with the same lookup and failure handling as the
	 * warning start getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Warning_236_ES_EndValue_118() 
	throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX_KR_Warning_236_ES_EndValue_118()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_TX();
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List<KpiRangeBean> kpiRangeBeans =
			K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null; 
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// The suffix must match the one in the warning start getter, or the two bounds
				// would come from different ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX" + "/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
			KPIRangeExecutionInformation execInfo =
		            new KPIRangeExecutionInformation(kpiExecInfo,
		            		"warning",
		            		"warning");
		    KpiAccessException e = new KpiAccessException
		        ("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// The upper bound of the warning range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) { 
	            if (logger.isLoggable(WsLevel.FINER)) {
	                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
	            }	            
	            ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		return ret;	
	}

	/**
	 * Returns the start value of the attention range. This class defines no matching end-value
	 * getter for attention.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_KS_StartValue_119() 
	throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_KS_StartValue_119()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_TX();
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List<KpiRangeBean> kpiRangeBeans =
			K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null; 
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Matches "/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX/attention".
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX" + "/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
			// Attention-specific range information for the handler when the attention range is
			// absent.
			KPIRangeExecutionInformation execInfo =
		            new KPIRangeExecutionInformation(kpiExecInfo,
		            		"attention",
		            		"attention");
		    KpiAccessException e = new KpiAccessException
		        ("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// The lower bound of the attention range.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) { 
	            if (logger.isLoggable(WsLevel.FINER)) {
	                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
	            }	            
	            ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
		            "Total Inactive Patients in TX",
		            "Total_No._of_Inactive_Patient_in_TX");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable
		        (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		
		// Returns null only when the start value was null and the handler returned normally.
		return ret;
		
	}
}
