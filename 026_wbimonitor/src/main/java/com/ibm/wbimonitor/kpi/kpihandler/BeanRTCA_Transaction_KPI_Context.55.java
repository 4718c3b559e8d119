/*
 * Looks up the start and end bounds of three threshold ranges of one KPI (acceptable, warning and
 * attention) and returns each bound as an XsDecimal, with one getter per bound. All six getters
 * share one cached KpiBean and a refresh flag: whichever getter runs first calls
 * refreshK_Ratio_North_Corolina_Claims and clears the flag, and later calls skip the refresh. Each
 * getter then searches the bean's range list for one fixed range id. A missing range is reported
 * through MCExceptionHandler and ends execution with StopFurtherExecutionException. A null bound
 * is reported too, but the getter then returns null instead of throwing.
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

@SuppressWarnings("all")
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance would report its own name; it is used
	 * only as the source class of the FINER value traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source class name for the entry and exit traces and for every MCExceptionHandler call, which
	 * receive it alongside the logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Shared by all instances; it is created with the runtime messages resource bundle, which the
     * exception handler can use when it logs through this logger.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * The bean whose range list every getter searches; it is read after the refresh check, never
	 * assigned in this class, and shared by all six getters.
	 */
	private KpiBean K_Ratio_North_Corolina_ClaimsKpiBean = null;
	/**
	 * Starts true, so the first getter call on an instance runs the refresh; nothing in this class
	 * sets it back to true, so later calls on the same instance reuse whatever the first refresh
	 * produced.
	 */
	private Boolean K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = true;


	/**
	* This method gets the value for the startValue thresholds.acceptable threshold parent for KPI 
	* called Ratio North Corolina Claims.
	*/
	public XsDecimal getK_Ratio_North_Corolina_Claims_KR_Acceptable_422_KS_StartValue_211() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims_KR_Acceptable_422_KS_StartValue_211()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The refresh must come before the range list is read below, and the flag is cleared only
		// after the refresh returns, so a refresh that throws leaves the flag set and the next
		// call retries.
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_North_Corolina_Claims();
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		// A null list skips the search, and so does an empty one; either way kpiRangeBean stays
		// null and the missing-range branch runs.
		List<KpiRangeBean>kpiRangeBeans = K_Ratio_North_Corolina_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			// search the KPI Range Beans for the one we care about
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
			// Exact, case-sensitive match on the full range path; the break means the first
			// matching entry wins and any later duplicate with the same id is ignored.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Corolina_Claims/acceptable"))
			{
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		// Reached when no entry carried the acceptable range id.
		if(kpiRangeBean == null ){
			// report the missing range and stop further execution.
			final KPIExecutionInformation kpiExecInfo = 
			new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
		
			// Wraps the KPI-level execution information with the range id and name, so the failure
			// report names both the KPI and the range that was missing.
			final KPIRangeExecutionInformation execInfo = 
			new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// The handler gets the config, the exception, the range context and the current event;
			// whatever it does, the throw on the next line still ends this call if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the same KpiAccessException that was passed to the handler, so callers that
			// catch the stop can reach the original cause.
			throw new StopFurtherExecutionException(e);
		}
		
		// The acceptable range supplies both of its bounds; this getter reads only the start.
		value = kpiRangeBean.getStartValue();
		if(value!=null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
		}
			// The BigDecimal is passed into XsDecimal unchanged; for example, a start value of
			// 0.25 yields an XsDecimal built from 0.25, and that value is also what the FINER
			// trace above prints.
			ret = new XsDecimal(value);
		}else{
			// This report carries only KPI-level information, with no range-level wrapper, unlike
			// the missing-range branch.
			final KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
	
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			
	        // No throw follows this call, so if the handler returns normally, ret stays null and
	        // the getter returns null.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		// Either the wrapped bound or null; a missing range never gets here because it always
		// throws first.
		return ret;
	}

	/**
	* This method gets the value for the endValue thresholds.acceptable threshold parent for KPI 
	* called Ratio North Corolina Claims.
	*/
	public XsDecimal getK_Ratio_North_Corolina_Claims_KR_Acceptable_422_ES_EndValue_211() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims_KR_Acceptable_422_ES_EndValue_211()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// If the start getter already ran on this instance, the flag is false and this call goes
		// straight to the cached bean without a new refresh.
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_North_Corolina_Claims();
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean>kpiRangeBeans = K_Ratio_North_Corolina_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			// search the KPI Range Beans for the one we care about
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
			// Uses the same acceptable id as the start getter, so both bounds come from one range
			// entry.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Corolina_Claims/acceptable"))
			{
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		if(kpiRangeBean == null ){
			// report the missing range and stop further execution.
			final KPIExecutionInformation kpiExecInfo = 
			new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
		
			final KPIRangeExecutionInformation execInfo = 
			new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Reads the upper bound of the same range; nothing here checks it against the start value,
		// so start greater than end passes through unchanged.
		value = kpiRangeBean.getEndValue();
		if(value!=null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
		}
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
	
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			
	        // As in the start getter, a null end value is reported but not thrown, which leaves
	        // ret null.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}

	/**
	* This method gets the value for the startValue thresholds.warning threshold parent for KPI 
	* called Ratio North Corolina Claims.
	*/
	public XsDecimal getK_Ratio_North_Corolina_Claims_KR_Warning_424_KS_StartValue_212() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims_KR_Warning_424_KS_StartValue_212()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The shared flag means the refresh runs at most once per instance, whichever of the six
		// getters is called first.
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_North_Corolina_Claims();
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean>kpiRangeBeans = K_Ratio_North_Corolina_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			// search the KPI Range Beans for the one we care about
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
			// Matches only the warning range; an acceptable or attention entry earlier in the list
			// is skipped even when its bounds are set.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Corolina_Claims/warning"))
			{
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		if(kpiRangeBean == null ){
			// report the missing range and stop further execution.
			final KPIExecutionInformation kpiExecInfo = 
			new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
		
			final KPIRangeExecutionInformation execInfo = 
			new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Start bound of the warning range, taken from the entry matched above.
		value = kpiRangeBean.getStartValue();
		if(value!=null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
		}
			// A warning start of 0.5 would come back as an XsDecimal built from 0.5.
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
	
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}

	/**
	* This method gets the value for the endValue thresholds.warning threshold parent for KPI 
	* called Ratio North Corolina Claims.
	*/
	public XsDecimal getK_Ratio_North_Corolina_Claims_KR_Warning_424_ES_EndValue_212() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims_KR_Warning_424_ES_EndValue_212()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_North_Corolina_Claims();
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean>kpiRangeBeans = K_Ratio_North_Corolina_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			// search the KPI Range Beans for the one we care about
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
			// Repeats the warning lookup from the start getter; the two getters do not share the
			// matched entry between calls, so each call rescans the list.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Corolina_Claims/warning"))
			{
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		if(kpiRangeBean == null ){
			// report the missing range and stop further execution.
			final KPIExecutionInformation kpiExecInfo = 
			new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
		
			final KPIRangeExecutionInformation execInfo = 
			new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Ends the call here; the lines after it run only when a warning range was found.
			throw new StopFurtherExecutionException(e);
		}
		
		// Upper bound of the warning range.
		value = kpiRangeBean.getEndValue();
		if(value!=null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
		}
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
	
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		// Null only after a null end value whose report did not throw.
		return ret;
	}

	/**
	* This method gets the value for the startValue thresholds.attention threshold parent for KPI 
	* called Ratio North Corolina Claims.
	*/
	public XsDecimal getK_Ratio_North_Corolina_Claims_KR_Attention_426_KS_StartValue_213() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims_KR_Attention_426_KS_StartValue_213()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_North_Corolina_Claims();
			// After this assignment, no other getter on this instance refreshes again.
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean>kpiRangeBeans = K_Ratio_North_Corolina_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			// search the KPI Range Beans for the one we care about
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
			// Matches only the attention range path; the comparison is against the full path, not
			// the trailing attention segment alone.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Corolina_Claims/attention"))
			{
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		if(kpiRangeBean == null ){
			// report the missing range and stop further execution.
			final KPIExecutionInformation kpiExecInfo = 
			new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
		
			final KPIRangeExecutionInformation execInfo = 
			new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		if(value!=null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
		}
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
	
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			
	        // Reports a null attention start; the getter continues and returns null if the handler
	        // does not throw.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		return ret;
	}

	/**
	* This method gets the value for the endValue thresholds.attention threshold parent for KPI 
	* called Ratio North Corolina Claims.
	*/
	public XsDecimal getK_Ratio_North_Corolina_Claims_KR_Attention_426_ES_EndValue_213() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_North_Corolina_Claims_KR_Attention_426_ES_EndValue_213()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		if(K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_North_Corolina_Claims();
			K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean>kpiRangeBeans = K_Ratio_North_Corolina_ClaimsKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			// search the KPI Range Beans for the one we care about
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
			// Same id as the attention start getter, so both attention bounds come from one entry.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Corolina_Claims/attention"))
			{
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		if(kpiRangeBean == null ){
			// report the missing range and stop further execution.
			final KPIExecutionInformation kpiExecInfo = 
			new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
		
			final KPIRangeExecutionInformation execInfo = 
			new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Throws after the report, so a missing attention range ends execution just as the
			// other two ranges do.
			throw new StopFurtherExecutionException(e);
		}
		
		// Upper bound of the attention range, read from the entry matched above.
		value = kpiRangeBean.getEndValue();
		if(value!=null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
		}
			// An end value of 1.0 would come back as an XsDecimal built from 1.0, and the FINER
			// trace above would log it first.
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), "Ratio_North_Corolina_Claims", "Ratio_North_Corolina_Claims");
	
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			
	        // Same null handling as the other getters: the report goes out and the method falls
	        // through with ret still null.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);
		}
		// The exit trace above logs this same value, printed as null when no bound was found.
		return ret;
	}

}
