/*
 * Exposes the start and end boundaries of three ranges (acceptable, warning, attention) of one KPI
 * as XsDecimal values. Each of the six getters takes the same path: load the KPI bean on first
 * use, scan its range beans for a fixed range id, then read either the start or the end value of
 * the match. All getters share the KPI bean field and its refresh flag, so whichever getter runs
 * first triggers the load and later calls reuse it. A missing range is reported through
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A missing
 * boundary value is reported and null is returned.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context{

	/**
	 * Runtime class name, used as the source class only in the FINER value-trace lines; entry and
	 * exit traces pass LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/** Class Variables */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so it is shared by all instances; bound to the runtimeMessages resource bundle, and
	 * passed on to the MCExceptionHandler calls below.
	 */
	private static Logger logger = Logger.getLogger
	("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** Data Members */
	  private	KpiBean												K_Ratio_Minnesota_ClaimsKpiBean 	= null;
	  /**
	   * Starts true, and within this class it is only ever set to false, so the getters here call
	   * the refresh at most once per instance. Being a boxed Boolean, it is unboxed by each if
	   * test.
	   */
	  private	Boolean												K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = true;

	
	
	

	  /*-----------------------------------------------------*/
	  /* Methods definitions for KPI Range: acceptable */
	  /*-----------------------------------------------------*/
	  
	
	 /*-----------------------------------------------------*/
	  /* Methods definitions for K_Ratio_Minnesota_Claims */
   /*-----------------------------------------------------*/
	   
	   
		public XsDecimal getK_Ratio_Minnesota_Claims_KR_Acceptable_404_KS_StartValue_202() throws OMRuntimeException
		{
			// Getter for the lower boundary of the acceptable range; METHOD only labels the trace
			// output of this call.
			String METHOD = "getK_Ratio_Minnesota_Claims_KR_Acceptable_404_KS_StartValue_202()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Load the KPI and range boundaries value
			if(K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Ratio_Minnesota_Claims();
				K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			// The bean field is dereferenced with no null check, so it must be set by this point.
			// A null list is treated the same as a list with no matching range.
			List<KpiRangeBean> kpiRangeBeans = K_Ratio_Minnesota_ClaimsKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans != null) {
				// Linear scan where the first range whose id equals the fixed path wins, so later
				// duplicates are ignored. For example, with ids ending in warning, acceptable and
				// attention in that order, this loop stops at the second entry.
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Minnesota_Claims/acceptable")) {
				kpiRangeBean = currentKpiRangeBean;
					  break;
					}
				}
			}
			// Reached when the list is null, is empty or has no matching id. The handler gets a
			// range-level context wrapped around the KPI-level one, and the throw after it keeps
			// the method from reading a boundary off a null bean.
			if(kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			  
			XsDecimal ret = null;
			BigDecimal value = null;
			// Lower boundary. The end-value getters call getEndValue at this point instead, which
			// is the only difference between the two getters of one range.
			value  = kpiRangeBean.getStartValue();
			if(value != null ) {
				if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				// Only a non-null value is wrapped; because ret starts as null, the other branch
				// leaves it null.
				ret = new XsDecimal(value);
			}
			else {
				// Unlike the missing-range case, nothing is thrown after this handler, so if it
				// returns normally the caller receives null. The context passed here is KPI-level
				// only, with no range information.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				// Logs the value being returned, so a missing boundary shows up as Exit:null.
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
				
			return ret;
		}

	/**
	 * Upper boundary of the acceptable range; same refresh and lookup as the start getter above,
	 * but reads getEndValue from the matched bean.
	 */
	public XsDecimal getK_Ratio_Minnesota_Claims_KR_Acceptable_404_ES_EndValue_202() throws OMRuntimeException
		{
			String METHOD = "getK_Ratio_Minnesota_Claims_KR_Acceptable_404_ES_EndValue_202()";
				if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Load the KPI and range boundaries value
			if(K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Ratio_Minnesota_Claims();
				K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			List<KpiRangeBean> kpiRangeBeans = K_Ratio_Minnesota_ClaimsKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same range id as the acceptable start getter, so both getters resolve to the
				// same range bean of the shared KPI bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Minnesota_Claims/acceptable")) {
				kpiRangeBean = currentKpiRangeBean;
					  break;
					}
				}
			}
			if(kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// Thrown after the handler so the end value is never read from a null bean,
				// whatever the handler does.
				throw new StopFurtherExecutionException(e);
			}
			  
			XsDecimal ret = null;
			BigDecimal value = null;
			// Upper boundary of the acceptable range.
			value  = kpiRangeBean.getEndValue();
			if(value != null ) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Reports the null end value; execution continues and null is returned.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
				
			return ret;
		}

/**
 * Lower boundary of the warning range; the lookup key and the names in the failure context use
 * warning in place of acceptable.
 */
public XsDecimal getK_Ratio_Minnesota_Claims_KR_Warning_406_KS_StartValue_203() throws OMRuntimeException
		{
			String METHOD = "getK_Ratio_Minnesota_Claims_KR_Warning_406_KS_StartValue_203()";
				if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Load the KPI and range boundaries value
			if(K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Ratio_Minnesota_Claims();
				K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			List<KpiRangeBean> kpiRangeBeans = K_Ratio_Minnesota_ClaimsKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive comparison on the full path, so an id that differs only in
				// case or has a trailing slash is not found and takes the failure path.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Minnesota_Claims/warning")) {
				kpiRangeBean = currentKpiRangeBean;
					  break;
					}
				}
			}
			if(kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				// Range name passed in both name slots of the range context, as with the other two
				// ranges.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			  
			XsDecimal ret = null;
			BigDecimal value = null;
			// Lower boundary of the warning range.
			value  = kpiRangeBean.getStartValue();
			if(value != null ) {
				if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// A null start value is reported but not thrown, so this getter can return null.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
				
			return ret;
		}

		/**
		 * Upper boundary of the warning range, the counterpart of the warning start getter, which
		 * uses the same range bean.
		 */
		public XsDecimal getK_Ratio_Minnesota_Claims_KR_Warning_406_ES_EndValue_203() throws OMRuntimeException
		{
			String METHOD = "getK_Ratio_Minnesota_Claims_KR_Warning_406_ES_EndValue_203()";
				if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Load the KPI and range boundaries value
			if(K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh) {
				// If this getter is the first one called on an instance, the shared KPI bean is
				// loaded here for all six getters.
				this.refreshK_Ratio_Minnesota_Claims();
				K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			List<KpiRangeBean> kpiRangeBeans = K_Ratio_Minnesota_ClaimsKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Minnesota_Claims/warning")) {
				kpiRangeBean = currentKpiRangeBean;
					  break;
					}
				}
			}
			if(kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				// Same warning context as the start getter, so a failure reported from either
				// getter carries the same range identification.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			  
			XsDecimal ret = null;
			BigDecimal value = null;
			// Upper boundary of the warning range.
			value  = kpiRangeBean.getEndValue();
			if(value != null ) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Returns null after reporting if the handler does not throw.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
				
			return ret;
		}

		/*-----------------------------------------------------*/
	  /* Methods definitions for KPI Range: attention */
	  /*-----------------------------------------------------*/
	  
	
	 /*-----------------------------------------------------*/
	  /* Methods definitions for K_Ratio_Minnesota_Claims */
   /*-----------------------------------------------------*/
	   
	   
		public XsDecimal getK_Ratio_Minnesota_Claims_KR_Attention_408_KS_StartValue_204() throws OMRuntimeException
		{
			// Lower boundary of the attention range, the third range of this KPI; same steps as
			// the other start getters with attention as the lookup key.
			String METHOD = "getK_Ratio_Minnesota_Claims_KR_Attention_408_KS_StartValue_204()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Load the KPI and range boundaries value
			if(K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh) {
				// Skipped once any of the six getters has already run the refresh on this
				// instance.
				this.refreshK_Ratio_Minnesota_Claims();
				K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			List<KpiRangeBean> kpiRangeBeans = K_Ratio_Minnesota_ClaimsKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Lookup key for the attention range; a list holding only acceptable and warning
				// ranges ends the loop with no match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Minnesota_Claims/attention")) {
				kpiRangeBean = currentKpiRangeBean;
					  break;
					}
				}
			}
			if(kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// Stops further execution after the handler reports the missing attention range.
				throw new StopFurtherExecutionException(e);
			}
			  
			XsDecimal ret = null;
			BigDecimal value = null;
			// Lower boundary of the attention range.
			value  = kpiRangeBean.getStartValue();
			if(value != null ) {
				if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Reports the null start value; the method then logs Exit:null and returns null.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
				
			return ret;
		}

		/**
		 * Upper boundary of the attention range; pairs with the attention start getter and reads
		 * getEndValue from the same range bean.
		 */
		public XsDecimal getK_Ratio_Minnesota_Claims_KR_Attention_408_ES_EndValue_204() throws OMRuntimeException
		{
			String METHOD = "getK_Ratio_Minnesota_Claims_KR_Attention_408_ES_EndValue_204()";
				if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Load the KPI and range boundaries value
			if(K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Ratio_Minnesota_Claims();
				K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = false;
			}
			KpiRangeBean kpiRangeBean = null;
			// Reuses the KPI bean loaded by whichever getter ran first; no reload happens here
			// once the flag is cleared.
			List<KpiRangeBean> kpiRangeBeans = K_Ratio_Minnesota_ClaimsKpiBean.getKpiRangeBeans();
			if(kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Minnesota_Claims/attention")) {
				kpiRangeBean = currentKpiRangeBean;
					  break;
					}
				}
			}
			if(kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// Thrown unconditionally after the handler, as in every getter, so the end value
				// is only read from a range bean that was found.
				throw new StopFurtherExecutionException(e);
			}
			  
			XsDecimal ret = null;
			BigDecimal value = null;
			// Upper boundary of the attention range.
			value  = kpiRangeBean.getEndValue();
			if(value != null ) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Minnesota_Claims", "Ratio_Minnesota_Claims");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// No throw follows this handler, so the null end value reaches the caller as a
				// null return.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
				
			// Null only when the matched range had no end value and the handler returned normally.
			return ret;
		}

}
