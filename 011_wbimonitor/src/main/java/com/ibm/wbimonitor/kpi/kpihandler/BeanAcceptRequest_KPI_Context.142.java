/*
 * Reads the start and end bounds of the acceptable, warning and attention ranges of one KPI and
 * returns each as an XsDecimal. Every getter follows the same path: refresh the KPI bean once if
 * the shared flag says so, scan its range beans for one fixed range id, then read the start or end
 * value. A missing range bean is reported to MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A null bound is reported through a different handler method, and
 * the getter then returns null. The refresh flag is shared across all five getters, so only the
 * first getter called pays for the refresh.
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
 * Accessors for the start and end values of the Inactive Patient ratio KPI range beans in Vermont.
 * Each accessor looks up a range bean by its identifier, reports a failure if the
 * bean is missing or its value is null, and returns the value wrapped as an XsDecimal.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Taken from getClass() at run time, so a subclass instance logs its own class name here; it
	 * is used only as the source class of the FINER value messages.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source class of entry and exit trace messages and passed to both
	 * MCExceptionHandler calls, so handler output and trace output share one source name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * look up localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Each getter reads the range beans from this field right after the refresh check, so they
	 * rely on the refresh having left it usable before the first read.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_VTKpiBean = null;
	/**
	 * Starts true, so the first getter called on an instance triggers the refresh; each getter
	 * sets it to false afterwards, and nothing shown sets it back to true.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = true;

	/**
	 * Returns the lower bound of the acceptable range; the paired end-value getter below searches
	 * for the same range id and differs only in reading getEndValue.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_KS_StartValue_262() 
		throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_KS_StartValue_262()";
		// The isLoggable guard keeps trace calls cheap when FINEST is off; the same guard wraps
		// the exit trace, which includes the returned value.
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after refresh returns, so if refresh throws, the next getter
		// call tries it again.
		if(K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_VT();
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		// A null list is treated like a list with no matching id and leads to the missing-bean
		// path below.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan that keeps the first bean whose id equals the literal path; for example,
			// with beans ordered warning then acceptable, the loop skips the first and breaks on
			// the second.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the list is null, empty, or holds no bean with the wanted id.
		if ( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			
			// Wraps the KPI-level information with the range name, so the handler can report which
			// of the three ranges was missing.
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");			

			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// MC Exception handler handles the message per the config
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler runs, whatever the handler did, so the caller never gets a
			// value when the range bean is missing.
			throw new StopFurtherExecutionException(t);
		}		

		XsDecimal ret = null;
		BigDecimal value = null;
		// A range bean may exist with no bound set, so the value is checked for null before
		// wrapping.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String logmsg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_KS_StartValue_262()",logmsg);
			}
			// For example, a start value of 0.25 is returned as an XsDecimal holding 0.25.
			ret = new XsDecimal(value);			
		} else {
			// Unlike the missing-bean case, this reports only KPI-level information without the
			// range name, and nothing is thrown here.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// If the handler returns normally, ret is still null and that null becomes the
			// method's result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}		
		
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Returns either the wrapped bound or null when the bound was null and the handler did not
		// throw.
		return ret;
	}




/**
 * Same lookup as the start-value getter above, with the same acceptable range id, but it returns
 * the upper bound from getEndValue.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_ES_EndValue_262() 
		throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_ES_EndValue_262()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");

		// Shares the flag with the other getters, so no refresh happens here if any getter has
		// already been called on this instance.
		if(K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_VT();
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}			
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Same missing-bean handling as above; the range name passed in is acceptable.
		if ( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret = null;		
		BigDecimal value = null;
		// Reading the end value from the same bean means the start and end getters both return
		// bounds of one range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String logmsg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_ES_EndValue_262()", logmsg);
			}
			ret = new XsDecimal(value);			
		} else {			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Reports the null end value; the method then returns null unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
		}		

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}




/**
 * Returns the lower bound of the warning range, found by its own id, with the same refresh, search
 * and failure handling as the acceptable getters.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_KS_StartValue_263() 
		throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_KS_StartValue_263()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");

		if(K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_VT();
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}				
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Only this literal differs from the acceptable search; it must match the range id
				// held by the bean exactly, because equals is used rather than a pattern match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			
			// The range name passed here is warning, so a missing warning bean is reported
			// separately from a missing acceptable bean.
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");			
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// MC Exception handler handles the message per the config
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Ends execution instead of returning null, so callers never see a warning start bound
			// taken from another range.
			throw new StopFurtherExecutionException(t);
		}		

		XsDecimal ret = null;		
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String logmsg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_KS_StartValue_263()", logmsg);
			}
			// Wraps the non-null lower bound; the logged value above is the same number.
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// After this report ret is still null, so the method returns null unless the handler
			// throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}		

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}




/**
 * Returns the upper bound of the warning range, using the same search and checks as the warning
 * start getter but reading getEndValue.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_ES_EndValue_263() 
		throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_ES_EndValue_263()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");

		if(K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_VT();
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}				
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same warning id as the start getter, so both warning getters always resolve to
				// the same bean when one is present.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");			
			
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");			
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// MC Exception handler handles the message per the config
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As in the other getters, the KpiAccessException is wrapped, so the cause stays
			// available to whoever catches the stop exception.
			throw new StopFurtherExecutionException(t);
		}		

		XsDecimal ret = null;		
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String logmsg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_ES_EndValue_263()", logmsg);
			}
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");			
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// The null end bound is reported, and then control falls through to the exit trace
			// with ret still null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}		

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}


/**
 * Returns the lower bound of the attention range; there is no paired end-value getter for this
 * range here, so only its start bound is read.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_KS_StartValue_264() 
		throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_KS_StartValue_264()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");

		if(K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_VT();
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}				
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Searches for the attention range id with the same first-match rule as the other
				// getters.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");			
			
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// MC Exception handler handles the message per the config
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing attention bean stops execution, just as a missing acceptable or warning
			// bean does.
			throw new StopFurtherExecutionException(t);
		}		

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				String logmsg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_KS_StartValue_264()", logmsg);
			}
			// The attention start value, once non-null, is wrapped exactly as in the other
			// getters.
			ret = new XsDecimal(value);			
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Reports the null attention start bound with KPI-level information only, leaving ret
			// null for the return below.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}		

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);
		// Returns the wrapped lower bound, or null after a reported null value.
		return ret;
	}



}
