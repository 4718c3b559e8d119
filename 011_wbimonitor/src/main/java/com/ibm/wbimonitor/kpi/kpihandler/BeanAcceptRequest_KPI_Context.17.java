/*
 * Five public accessors each return one bound of one KPI range as an XsDecimal, and all follow the
 * same path. On the first call to any of them, the shared needs-refresh flag triggers
 * refreshK_Inactive_Patient_Ratio_In_WA and is then cleared, so later calls reuse
 * K_Inactive_Patient_Ratio_In_WAKpiBean. The accessor then searches that bean's range list for one
 * fixed range id, reads the start or end value and wraps it. A missing range is reported to
 * MCExceptionHandler and ends in StopFurtherExecutionException. A null bound is also reported, and
 * the accessor returns null if the handler returns. The attention range has only a start-value
 * accessor.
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

// Accessors that read the start and end values of the acceptable, warning and
// attention ranges of the Inactive Patient ratio KPI in Washington, logging each access.
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	
	/**
	 * Taken from the runtime class, so an instance of a subclass logs under the subclass name. It
	 * is used as the source class of the FINER value messages, while entry and exit messages use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source label for the FINEST entry and exit messages; it is the logger name below with a
	 * trailing colon added.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * A single logger is shared by all instances; the second argument names the resource bundle
	 * the logger draws its localized messages from.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Cached KPI definition whose range beans every accessor searches. Each accessor dereferences
	 * it without a null check, so it must be set before the range lookup runs.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_WAKpiBean = null;
	/**
	 * Starts true so that the first accessor call refreshes the bean. The field is private and
	 * only the accessors here clear it, so each instance refreshes once after a successful
	 * refresh.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start of the acceptable range; for example, a matching range bean with start
	 * value 0.10 yields an XsDecimal wrapping 0.10.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Acceptable_6_KS_StartValue_3() throws OMRuntimeException {
		// Label passed to every log call in this method so that entry, value and exit messages can
		// be matched up.
		String METHOD = "getK_Inactive_Patient_Ratio_In_WA_KR_Acceptable_6_KS_StartValue_3()";

		// The isLoggable guard skips building the message when FINEST is disabled.
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The flag is cleared only after the refresh returns, so if the refresh throws, the next
		// accessor call tries the refresh again.
		if( K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh ) {
			refreshK_Inactive_Patient_Ratio_In_WA();
			K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		
		// getKpiRangeBeans may return null; in that case the search is skipped and kpiRangeBean
		// stays null, which leads into the missing-range handling below.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Linear search by exact range id in which the first match wins. With beans
				// [warning, acceptable], the loop skips warning and stops at the second bean.
				// equals is called on getKpiRangeId, so a bean with a null id that is reached
				// first would throw.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WA/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
				
		// Reached when the list is null or empty, or when it holds no bean with the acceptable id.
		if( kpiRangeBean == null ){
			// The context label and KPI id identify the KPI to the error handler; the range
			// execution info then adds the range id and name.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
				"acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			// The handler receives the configuration, the current event, the logger and the label
			// together with the range details.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
			
			// Thrown after the handler returns, with the same KpiAccessException as its cause, so
			// no value is produced for a missing range.
			throw new StopFurtherExecutionException(e);
		}
		
		// Stays null unless the bound is present, and that null is what the caller receives when
		// the value is missing and the handler returns.
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
		//extract field value from bean using kpiRangeBean object
		value = kpiRangeBean.getStartValue();
		
		// A range bean can leave a bound unset, so only a non-null BigDecimal is wrapped.
		if (value!=null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}else{

			// Unlike the missing-range case, only KPI-level execution info is built here, without
			// range info.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Nothing is thrown after this handler, so if it returns, execution continues to the
			// exit log and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
		
		}

		// The result is logged on exit and appears as null when the bound was missing.
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}		

		return ret;
	}
	
	/**
	 * Follows the same path as the acceptable start accessor, but returns getEndValue of the
	 * acceptable range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Acceptable_6_ES_EndValue_3() throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_WA_KR_Acceptable_6_ES_EndValue_3()";

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// This shares the one-time refresh with the other accessors; whichever accessor runs first
		// performs it.
		if( K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh ) {
			refreshK_Inactive_Patient_Ratio_In_WA();
			K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same acceptable id as the start accessor, so both bounds come from the first
				// bean that carries that id.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WA/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
				
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
				"acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
			
			// The end bound of a missing range ends execution just as the start bound does.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
		//extract field value from bean using kpiRangeBean object
		value = kpiRangeBean.getEndValue();
		
		if (value!=null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}else{

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Returns null when the acceptable range has no end value and the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
		
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}		

		return ret;
	}
	
	/**
	 * Returns the start of the warning range, which is found by the id ending in /warning.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Warning_8_KS_StartValue_4() throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_WA_KR_Warning_8_KS_StartValue_4()";

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if( K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh ) {
			refreshK_Inactive_Patient_Ratio_In_WA();
			K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the id differs from the acceptable accessors. A list that holds only
				// acceptable and attention beans sends this accessor to the missing-range path.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WA/warning") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
				
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
			// The range id and name are both given as warning so the handler can report which
			// range was missing.
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
				"warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
			
			// A missing warning range stops execution.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
		//extract field value from bean using kpiRangeBean object
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}else{

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Returns null when the warning range has no start value and the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
		
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}		

		return ret;
	}
	
	/**
	 * Returns the end of the warning range, taken from the first bean whose id matches.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Warning_8_ES_EndValue_4() throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_WA_KR_Warning_8_ES_EndValue_4()";

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if( K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh ) {
			refreshK_Inactive_Patient_Ratio_In_WA();
			K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// If two beans share the warning id, the loop stops at the first one, so later
				// duplicates are never read.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WA/warning") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
				
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
				"warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
			
			// A missing warning range stops execution, as it does for the start value.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
		//extract field value from bean using kpiRangeBean object
		value = kpiRangeBean.getEndValue();
		
		if (value!=null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}else{

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Returns null when the warning range has no end value and the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
		
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}		

		return ret;
	}
	
	/**
	 * Returns the start of the attention range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Attention_10_KS_StartValue_5() throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_WA_KR_Attention_10_KS_StartValue_5()";

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if( K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh ) {
			refreshK_Inactive_Patient_Ratio_In_WA();
			K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// A null list or a list without the attention id leads to the exception below.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WA/attention") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
				
		if( kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
				"attention", "attention");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
			
			// A missing attention range stops execution.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
		//extract field value from bean using kpiRangeBean object
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}else{

			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Returns null when the attention range has no start value and the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
		
		}

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}		

		// Holds the wrapped start value, or null after a null-value report.
		return ret;
	}
	
}
