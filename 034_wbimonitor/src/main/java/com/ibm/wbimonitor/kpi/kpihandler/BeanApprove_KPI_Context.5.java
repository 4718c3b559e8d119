/*
 * Serves one KPI to callers as XsDecimal values: its current value, its target, and the start and
 * end bounds of its Acceptable and Warning ranges, all read from a single cached KpiBean fetched
 * through kpiAccess. Every getter first checks a shared refresh flag, and while it is true calls
 * refreshK_Total_Processed_ECRs, which replaces the cached bean, then clears the flag so later
 * getters read that same bean. A failed or null refresh, or a range that cannot be found, is
 * reported to MCExceptionHandler and then ends the call with StopFurtherExecutionException. A
 * missing value, target or bound is reported to the handler as well, but the getter itself does
 * not throw and returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each getter follows the same steps: refresh if flagged, find the source object, convert a
 * non-null BigDecimal into XsDecimal, and log entry, value and exit at FINEST and FINER levels.
 */
public class BeanApprove_KPI_Context extends
		BaseBeanApprove_KPI_Context implements
		Approve_KPI_Context {
	private final String CLASSNAME = this.getClass().getName();

/**
 * Passed as the source class for FINEST entry and exit traces and to every MCExceptionHandler
 * call, while FINER detail messages use CLASSNAME instead.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";
	/**
	 * Static, so one logger serves all instances; it is bound to the runtime messages resource
	 * bundle so the handler can log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); 

	
	/**
	 * KPI Access object
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Holds value, target and range list for the KPI; null until the first refresh, after which
	 * the refresh either leaves it non-null or throws.
	 */
	private KpiBean K_Total_Processed_ECRsKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh; getters clear it only after the refresh
	 * returns normally, so a refresh that throws leaves it true and the next getter tries again.
	 */
	private Boolean K_Total_Processed_ECRsKpiBeanNeedsRefresh = true;
	 
	/**
	 * Refreshes the Total Processed ECRs KPI bean 
	 * @throws OMRuntimeException
	 */
	 

	public void refreshK_Total_Processed_ECRs() throws OMRuntimeException {
		// Passes the currently cached bean to kpiAccess, which is null on the first call, and
		// keeps whatever comes back, so kpiAccess must be assigned before any getter runs.
		final String METHOD = "refreshK_Total_Processed_ECRs() ";
		KPIExecutionInformation execInfo = null;
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Total_Processed_ECRsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Processed_ECRsKpiBean);
		}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the SPI KpiAccessException is caught here; the handler receives the KPI display
			// name and id, and the throw that follows stops the caller even if the handler itself
			// returns.
			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
				
        // A null result is treated like an access failure, so getters never go on to dereference a
        // null bean.
        if (K_Total_Processed_ECRsKpiBean == null){
			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			// Built locally from the server common exception type, not the SPI type caught above,
			// so the same refresh-failure handler can report it.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
			// Because this throws, the caller skips clearing the refresh flag.
			throw new StopFurtherExecutionException(e);
		}

		// The isLoggable guards keep message strings from being built when the level is off.
		if(logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_Processed_ECRs");		    	
		}
    
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
			
	
	/**
	 * Get the value of the Total Processed ECRs KPI 
	 * 
	 * @return the value of Total Processed ECRs
	 */         
	 
	 
	public XsDecimal getK_Total_Processed_ECRs() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Processed_ECRs()";
		KPIExecutionInformation execInfo = null;
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh call, because a throwing refresh must skip
		// the assignment so a later call retries.
		if (this.K_Total_Processed_ECRsKpiBeanNeedsRefresh == true){
			refreshK_Total_Processed_ECRs();
			this.K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
        BigDecimal value = null; 
		// The bean is non-null here because the refresh either succeeded once or threw.
		value = K_Total_Processed_ECRsKpiBean.getKpiValue();
		if (value != null){
			if(logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged, so a bean value of 42 is returned as XsDecimal 42.
			ret = new XsDecimal(value);

		}else{

			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			KpiAccessException e = new KpiAccessException("KPI value was null"); 
	        
	        // No throw follows, unlike the refresh path; if the handler returns, ret is still null
	        // and null is returned.
	        MCExceptionHandler.handleKpiValueNullThrowable(this
					.getConfig(), e, execInfo, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret; 
	}
		 
	/**
	 * The Target value
	 * 
	 * @return the get target value of Total Processed ECRs 
	 */      
		          
	public XsDecimal getK_Total_Processed_ECRs_Target_5() throws OMRuntimeException{

		final String METHOD = "getK_Total_Processed_ECRs_Target_5()";
		KPIExecutionInformation execInfo = null;
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Same lazy refresh as the value getter; whichever getter runs first does the refresh for
		// all of them.
		if (this.K_Total_Processed_ECRsKpiBeanNeedsRefresh == true){
			refreshK_Total_Processed_ECRs();
			this.K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null; 
        BigDecimal value = null; 
		// Reads the target from the same cached bean, so value and target come from one refresh.
		value = K_Total_Processed_ECRsKpiBean.getTarget();
		if (value != null){
			if(logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			KpiAccessException e = new KpiAccessException("KPI target value was null");  
			// Uses the target-specific handler; as with the value, ret stays null if the handler
			// returns.
			MCExceptionHandler
					.handleKpiTargetValueNullThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	
	public XsDecimal getK_Total_Processed_ECRs_KR_Acceptable_18_KS_StartValue_9() throws OMRuntimeException {

        final String METHOD = "getK_Total_Processed_ECRs_KR_Acceptable_18_KS_StartValue_9()";
		KPIExecutionInformation execInfo = null;
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (this.K_Total_Processed_ECRsKpiBeanNeedsRefresh == true){
			refreshK_Total_Processed_ECRs();
			this.K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}
		
		// The range list lives on the KPI bean, so the range bounds are read from the same refresh
		// as value and target.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Processed_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		if (kpiRangeBeans != null) {
			// Linear scan that keeps the first range whose id matches and stops there; with ids
			// ending in Warning then Acceptable, the first is skipped and the second chosen.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	            currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Compares the full path id, so a range is found only under this exact model and
				// KPI path, ending in Acceptable.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Processed_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A null list, an empty list and a list with no matching id all reach this branch.
		if (kpiRangeBean == null){

			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			// Wraps the KPI information with the range display name and id so the handler can
			// report which range was missing.
			KPIRangeExecutionInformation range = new KPIRangeExecutionInformation(
					execInfo, "Acceptable", "Acceptable"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, range, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null bound below, a missing range always ends the call.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
        BigDecimal value = null; 
        // Start bound of the Acceptable range; a range of 10 to 20 yields XsDecimal 10.
        value = kpiRangeBean.getStartValue();
		if (value != null){
			if(logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			// A null bound goes to the range-value handler with the KPI information only, not the
			// range information built above.
			KpiAccessException e = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
    
	/**
	 * Same lookup as the Acceptable start getter, but returns the end bound; a range of 10 to 20
	 * yields XsDecimal 20.
	 */
	public XsDecimal getK_Total_Processed_ECRs_KR_Acceptable_18_ES_EndValue_9() throws OMRuntimeException {

        final String METHOD = "getK_Total_Processed_ECRs_KR_Acceptable_18_ES_EndValue_9()";
		KPIExecutionInformation execInfo = null;
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (this.K_Total_Processed_ECRsKpiBeanNeedsRefresh == true){
			refreshK_Total_Processed_ECRs();
			this.K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Processed_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	            currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Processed_ECRs/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){

			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			KPIRangeExecutionInformation range = new KPIRangeExecutionInformation(
					execInfo, "Acceptable", "Acceptable"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, range, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
        BigDecimal value = null; 
        // Reads the end bound of the matched range; only this line differs from the start-value
        // getter.
        value = kpiRangeBean.getEndValue();
		if (value != null){
			if(logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			KpiAccessException e = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	                
	
	/**
	 * Same steps as the Acceptable getters, but the lookup searches for the range whose id ends in
	 * Warning.
	 */
	public XsDecimal getK_Total_Processed_ECRs_KR_Warning_20_KS_StartValue_10() throws OMRuntimeException {

        final String METHOD = "getK_Total_Processed_ECRs_KR_Warning_20_KS_StartValue_10()";
		KPIExecutionInformation execInfo = null;
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (this.K_Total_Processed_ECRsKpiBeanNeedsRefresh == true){
			refreshK_Total_Processed_ECRs();
			this.K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Processed_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	            currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The match must be exact, so an id that differs in case or path fails and leads
				// to StopFurtherExecutionException below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Processed_ECRs/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;

				}
			}
		}
		if (kpiRangeBean == null){

			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			// Range information names Warning so the handler reports the right range when it is
			// missing.
			KPIRangeExecutionInformation range = new KPIRangeExecutionInformation(
					execInfo, "Warning", "Warning"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, range, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
        BigDecimal value = null; 
        value = kpiRangeBean.getStartValue();
		if (value != null){
			if(logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			KpiAccessException e = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
    
	
	
	
	/**
	 * Returns the end bound of the Warning range using the same lookup and null handling as the
	 * other range getters.
	 */
	public XsDecimal getK_Total_Processed_ECRs_KR_Warning_20_ES_EndValue_10() throws OMRuntimeException {

        final String METHOD = "getK_Total_Processed_ECRs_KR_Warning_20_ES_EndValue_10()";
		KPIExecutionInformation execInfo = null;
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (this.K_Total_Processed_ECRsKpiBeanNeedsRefresh == true){
			refreshK_Total_Processed_ECRs();
			this.K_Total_Processed_ECRsKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Processed_ECRsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
	            currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Processed_ECRs/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;

				}
			}
		}
		if (kpiRangeBean == null){

			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			KPIRangeExecutionInformation range = new KPIRangeExecutionInformation(
					execInfo, "Warning", "Warning"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, range, null, this
					.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null; 
        BigDecimal value = null; 
        // End bound of the Warning range; a null end bound is reported but not thrown.
        value = kpiRangeBean.getEndValue();
		if (value != null){
			if(logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Processed ECRs", "Total_Processed_ECRs"
					);
			KpiAccessException e = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), e,
							execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
    
	                   	
	
	
	
	
	  		
}
