/*
 * Serves KPI numbers to monitor model logic: the warning and attention range bounds of the New
 * York request total, and the current value and target of the Alabama request ratio. Each getter
 * checks a per-KPI refresh flag and calls that KPI's refresh method once if the flag is set. It
 * then reads one BigDecimal, either from the KPI bean or from a range bean picked out by its id
 * path, and wraps it as an XsDecimal. A missing bean or range bean is reported through
 * MCExceptionHandler and then aborts with StopFurtherExecutionException. A null value is only
 * reported, so the getter returns null if the handler returns.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// KPI context accessors for the total-number-of-requests-in-NY and request-ratio-in-AL KPIs,
// which read range and target values from cached KPI beans and refresh those beans when needed.
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context 
 implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass would log under its own name; it is the source
	 * class for the FINER value messages, while the entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME	= this.getClass().getName();
	/**
	 * Source class for the FINEST entry and exit traces and the name handed to every
	 * MCExceptionHandler call; unlike the logger name below, it ends with a colon.
	 */
	private String LOGGER_NAME	= "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so one logger serves every instance; the second argument names the resource bundle
	 * used for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and nothing in this class assigns it, yet refreshK_Request_Ratio_In_AL
	 * dereferences it, so it must be set before the first Alabama getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Read by all four New York range getters; each dereferences it directly and then calls
	 * getKpiRangeBeans on it.
	 */
	private KpiBean K_Total_No_Of_Request_In_NYKpiBean = null;
	/**
	 * Starts true so the first New York getter triggers a refresh; getters set it false only after
	 * the refresh returns, and nothing in this class sets it back to true.
	 */
	private Boolean K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = true;
	/**
	 * Null until the first refresh, then replaced by whatever refreshKpiValueTargetRanges returns;
	 * the current bean is passed into that call.
	 */
	private KpiBean K_Request_Ratio_In_ALKpiBean = null;
	/**
	 * Shared by the value and target getters, so whichever runs first does the one refresh and the
	 * other reuses the cached bean.
	 */
	private Boolean K_Request_Ratio_In_ALKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the New York warning range, locating that range bean among the
	 * KPI bean's ranges by its id path.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Warning_1094_KS_StartValue_547()
		throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_NY_KR_Warning_1094_KS_StartValue_547()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Warning_1094_KS_StartValue_547()",
				"Entry");
		
		// The flag is cleared only after the refresh returns normally, so a refresh that throws
		// leaves it true and the next call tries again.
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NY();
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = false;
		} // end if
		
		KpiRangeBean kpiRangeBean = null;
		// The list itself may be null, which is handled the same way as a list with no matching
		// range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Linear scan in which the first matching id wins; for ranges with ids ".../attention"
			// and ".../warning", the first is skipped and the second chosen.
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NY/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				} // end if
			} // end while
		} // end if
		
		
		// Unlike a null value below, a missing range aborts: it is reported and then rethrown
		// wrapped, so the caller never sees a null result for this case.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			// Names the range "warning" for the handler, in addition to the KPI details held in
			// kpiExecInfo.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} // end if
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start value is read here; the matching end-value getter reads getEndValue from
		// this same range bean.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getK_Total_No_Of_Request_In_NY_KR_Warning_1094_KS_StartValue_547()",
					"KPI Value received from KPI Bean=" + value);
			// Wraps the BigDecimal unchanged, for example 250 becomes an XsDecimal of 250.
			ret = new XsDecimal(value);
		} else {
			// The null value is passed to handleKpiRangeValueNullThrowable without any throw here,
			// so if the handler returns, ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} // end if
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Warning_1094_KS_StartValue_547()",
				"Exit:" + ret);
		
		// Null only when the range value was null and the handler returned; otherwise it holds the
		// wrapped start value.
		return ret;
	} // end getK_Total_No_Of_Request_In_NY_KR_Warning_1094_KS_StartValue_547()

	/**
	 * Same steps as the warning start getter, but it reads getEndValue from the warning range
	 * bean, so both bounds come from the one cached KPI bean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Warning_1094_ES_EndValue_547()
		throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_NY_KR_Warning_1094_ES_EndValue_547()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Warning_1094_ES_EndValue_547()",
				"Entry");
		
		// Whichever New York getter runs first performs the refresh; the others see the flag
		// already false.
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NY();
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = false;
		} // end if
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NY/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				} // end if
			} // end while
		} // end if
		
		
		// Reports the warning range as missing and aborts, exactly as the start-value getter does.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} // end if
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getK_Total_No_Of_Request_In_NY_KR_Warning_1094_ES_EndValue_547()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// The end value being null is reported under the same KPI details as the start value,
			// with no range name attached.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} // end if
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Warning_1094_ES_EndValue_547()",
				"Exit:" + ret);
		
		return ret;
	} // end getK_Total_No_Of_Request_In_NY_KR_Warning_1094_ES_EndValue_547()

	/**
	 * Returns the start value of the New York attention range; it shares the cached bean and
	 * refresh flag with the warning getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Attention_1096_KS_StartValue_548()
		throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_NY_KR_Attention_1096_KS_StartValue_548()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Attention_1096_KS_StartValue_548()",
				"Entry");
		
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NY();
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = false;
		} // end if
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the attention id path, so a bean list holding only the warning range
				// leads to the abort below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				} // end if
			} // end while
		} // end if
		
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			// Names the range "attention" so the handler reports it separately from the warning
			// range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} // end if
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getK_Total_No_Of_Request_In_NY_KR_Attention_1096_KS_StartValue_548()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} // end if
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Attention_1096_KS_StartValue_548()",
				"Exit:" + ret);
		
		return ret;
	} // end getK_Total_No_Of_Request_In_NY_KR_Attention_1096_KS_StartValue_548()

	/**
	 * Reads getEndValue from the attention range bean; apart from that it follows the attention
	 * start getter step by step.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Attention_1096_ES_EndValue_548()
		throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_NY_KR_Attention_1096_ES_EndValue_548()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Attention_1096_ES_EndValue_548()",
				"Entry");
		
		if (K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NY();
			K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = false;
		} // end if
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				} // end if
			} // end while
		} // end if
		
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} // end if
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value does not abort; it is reported below and the method returns null if the
		// handler returns.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getK_Total_No_Of_Request_In_NY_KR_Attention_1096_ES_EndValue_548()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NY", "Total_No._of_Request_in_NY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} // end if
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Total_No_Of_Request_In_NY_KR_Attention_1096_ES_EndValue_548()",
				"Exit:" + ret);
		
		return ret;
	} // end getK_Total_No_Of_Request_In_NY_KR_Attention_1096_ES_EndValue_548()

	/**
	 * Refreshes the Alabama KPI bean unconditionally; it does not read or clear the refresh flag,
	 * so calling it directly adds a refresh without affecting the getters' own one-time refresh.
	 */
	public void refreshK_Request_Ratio_In_AL()
		throws OMRuntimeException {
		String METHOD = "refreshK_Request_Ratio_In_AL() ";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"refreshK_Request_Ratio_In_AL() ",
				"Entry");
		try {
			// Hands the current bean (null on the first call) to kpiAccess and overwrites the
			// field with the result, which is checked for null below.
			K_Request_Ratio_In_ALKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_ALKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// The catch is for the SPI KpiAccessException, a different class from the imported one
			// of the same simple name, so other exceptions pass through untouched.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Requests", "Request_ratio_in_AL");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),		 						    			 
				e, 
				execInfo, 
				null,  
				getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
			// Wrapping in StopFurtherExecutionException aborts the caller, so the getter's flag
			// reset never runs and the next getter retries the refresh.
			throw new StopFurtherExecutionException(e);
			
		} // end try
		
			
			// The null result has already replaced the cached bean, so aborting here keeps the
			// getters from dereferencing it.
			if (K_Request_Ratio_In_ALKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Requests", "Request_ratio_in_AL");
				
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),		 						    			 
					e, 
					execInfo, 
					null,  
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			
			} // end if
			
			// Logged only after both the access call and the null check succeed.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER, 
					CLASSNAME,
					"refreshK_Request_Ratio_In_AL() ",
					"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_AL");
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"refreshK_Request_Ratio_In_AL() ",
				"Exit");
	
	} // end refreshK_Request_Ratio_In_AL()

	/**
	 * Returns the current Alabama request ratio from the cached KPI bean, refreshing it once first
	 * if the flag is set.
	 */
	public XsDecimal getK_Request_Ratio_In_AL()
		throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Request_Ratio_In_AL()",
				"Entry");
		
		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		} // end if
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// getKpiValue is the KPI's current value, distinct from the target read by the getter
		// below.
		value = K_Request_Ratio_In_ALKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getK_Request_Ratio_In_AL()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null KPI value goes to handleKpiValueNullThrowable and is not thrown here; if the
			// handler returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} // end if
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Request_Ratio_In_AL()",
				"Exit:" + ret);
		
		return ret;
	} // end getK_Request_Ratio_In_AL()

	/**
	 * Returns the target of the Alabama request ratio from the same cached bean as the value
	 * getter, so one refresh serves both.
	 */
	public XsDecimal getK_Request_Ratio_In_AL_Target_185()
		throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_AL_Target_185()";
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Request_Ratio_In_AL_Target_185()",
				"Entry");
		
		if (K_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AL();
			K_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		} // end if
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads getTarget; for a bean with target 0.75 the method returns an XsDecimal of 0.75.
		value = K_Request_Ratio_In_ALKpiBean.getTarget();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"getK_Request_Ratio_In_AL_Target_185()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null target is reported through handleKpiTargetValueNullThrowable, the
			// target-specific handler, and the method returns null if that handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		} // end if
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST, 
				LOGGER_NAME,
				"getK_Request_Ratio_In_AL_Target_185()",
				"Exit:" + ret);
		
		return ret;
	} // end getK_Request_Ratio_In_AL_Target_185()

} // end BeanHealthcarePayer_Transaction_KPI_Context
