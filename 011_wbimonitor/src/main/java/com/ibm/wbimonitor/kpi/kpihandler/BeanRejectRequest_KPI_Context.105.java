/*
 * Provides decimal values for two KPIs: a current value, a target, and the start or end values of
 * named ranges. Each value comes from a KpiBean that is cached per KPI and fetched through
 * kpiAccess. Every getter checks that KPI's refresh flag, refreshes the bean once, clears the
 * flag, and then reads from the cached bean, so later getters on the same instance reuse it. A
 * failed refresh or a missing range is passed to MCExceptionHandler and then thrown as
 * StopFurtherExecutionException. A null value is also reported, but the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Uses getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, which are
 * inherited, to build the execution context passed to every error handler call.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context  
{
	/**
	 * Resolved at run time through getClass, so a subclass instance logs under its own name. It is
	 * the source class for the FINER value traces, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Ends with a colon. It serves as the source class for entry and exit traces and is passed to
	 * every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler." + BeanRejectRequest_KPI_Context.class.getSimpleName()+":";
    /**
     * One static logger is shared by all instances and carries a resource bundle name for
     * localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts null and every refresh dereferences it, so it must be assigned before the first
     * getter that triggers a refresh.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Cached bean for the AK KPI. It is null until the AK refresh runs and is read without a null
     * check after that.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_AKKpiBean = null;
    /**
     * Cached bean for the AZ KPI. It is passed to refreshKpiValueTargetRanges and replaced by what
     * that call returns, so it is null only before the first refresh.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_AZKpiBean = null;
    
    
    // Private Booleans which denotes if the KPI needs refresh 
    private Boolean K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh=true;

    private Boolean K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh=true;
	
	
    /**
     * Returns the end value of the AK attention range, refreshing the AK bean first if it has not
     * been refreshed yet.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_ES_EndValue_816()throws OMRuntimeException{
String METHOD = "getK_Total_No_Of_Reject_Request_In_AK_KR_Attention_1632_ES_EndValue_816()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    		
    	}
    	
    	
    	// The flag is cleared only after the refresh returns normally. If the refresh throws, the
    	// flag stays true and the next getter tries again.
    	if(K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_AK();
    		K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh=false;
    	}
    	
    	// The range list may be null. That case is handled below in the same way as a list with no
    	// matching entry.
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AKKpiBean.getKpiRangeBeans();

    	
    	KpiRangeBean kpiRangeBean = null;
    	if(kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Matches on the full range id, and the first match wins. Any later entries with
    			// the same id are ignored.
    			if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AK/attention")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Reached when the list is null or has no match. The failure is reported with range-level
    	// execution info and then thrown, so the caller does not go on with a missing range.
    	if (kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    				"Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    		// The range exists but its end value may be null. That case is handled below without
    		// throwing.
    		value = kpiRangeBean.getEndValue();
    		
    	if (value != null) {
	    	if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);
			}
	    	
			ret = new XsDecimal(value);
    	}
		else{
			// A null end value is reported to the handler, but this branch does not throw. Once
			// the handler returns, ret is still null and is returned to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AK", "Total_No._of_Reject_Request_in_AK");
				KpiAccessException e = new KpiAccessException("KPI range value was null"); 
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);    		
    	}
    	
    	return ret;
    }

    
/**
 * Replaces the cached AZ bean with a freshly fetched one. A failed fetch and a null result are
 * both reported and end execution with StopFurtherExecutionException, so callers may assume the
 * bean is non-null after this method returns.
 */
public void refreshK_Total_No_Of_Reject_Request_In_AZ() throws OMRuntimeException
    {    	
    	String METHOD = "refreshK_Total_No_Of_Reject_Request_In_AZ() ";
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    		
    	}
    	
    	
    	
    	try{
    		// On the first call the bean passed in is still null. The returned bean replaces the
    		// cached one outright.
    		K_Total_No_Of_Reject_Request_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_AZKpiBean);
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        				"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");    		 
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
    	}
    	
    	// A null result counts as a refresh failure and goes to the same handler as a thrown
    	// exception. This keeps the getters free of null checks on the bean.
    	if(K_Total_No_Of_Reject_Request_In_AZKpiBean == null){
    		
    		KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        				"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");    		 
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
    	}
    	
    	if(logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean="+ "/HealthcarePayer/Total_No._of_Reject_Request_in_AZ");
    	}

    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");    		
    	}
    }    
    
/**
 * Returns the current value of the AZ KPI. It shares the AZ refresh flag with the other AZ
 * getters, so whichever of them runs first performs the refresh.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ() throws OMRuntimeException {

	String METHOD = "getK_Total_No_Of_Reject_Request_In_AZ()";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    		
	}

	
	
	if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh){
		refreshK_Total_No_Of_Reject_Request_In_AZ();
		K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh=false;
	}

	
	XsDecimal ret = null;
	
	BigDecimal value = null;
	// The bean is non-null here because the refresh either succeeded earlier or has just
	// succeeded. Only the value itself can be null.
	value = K_Total_No_Of_Reject_Request_In_AZKpiBean.getKpiValue();

	
	if (value != null) {
    	if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);
		}
    	
		ret = new XsDecimal(value);
	}
	else {
		// A missing KPI value uses the value-null handler, which differs from the handlers for
		// target and range. The method still returns null rather than throwing.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
		KpiAccessException e = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);    		
	}
	
	return ret;
}
    
/**
 * Returns the target of the AZ KPI from the same cached bean as the current value, without a
 * second fetch.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_Target_275() throws OMRuntimeException {

	String METHOD = "getK_Total_No_Of_Reject_Request_In_AZ_Target_275()";
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    		
	}

	
	
	if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh){
		refreshK_Total_No_Of_Reject_Request_In_AZ();
		K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh=false;
	}

	
	XsDecimal ret = null;
	
	BigDecimal value = null;
	// The target comes straight from the bean, not from a range. A null target is reported through
	// the target-specific handler below.
	value = K_Total_No_Of_Reject_Request_In_AZKpiBean.getTarget();

	
	if (value != null) {
    	if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);
		}
    	
		ret = new XsDecimal(value);
	}
	else {
		// Like the value getter, this reports the null and then returns null.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
		KpiAccessException e = new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if (logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);    		
	}
	
	return ret;
}
    
/**
 * Returns the start value of the AZ acceptable range. The search below is the same as in the
 * end-value getter, so both find the same range bean.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Acceptable_1634_KS_StartValue_817()throws OMRuntimeException{
    	String METHOD = "getK_Total_No_Of_Reject_Request_In_AZ_KR_Acceptable_1634_KS_StartValue_817()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    		
    	}
    	
    	
    	// Shares the AZ flag with every other AZ getter. After any one of them succeeds, this
    	// check is false.
    	if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_AZ();
    		K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh=false;
    	}
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AZKpiBean.getKpiRangeBeans();

    	
    	KpiRangeBean kpiRangeBean = null;
    	if(kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Ids are compared as whole strings with equals, so a range is found only if its
    			// id matches in full.
    			if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AZ/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Range-level execution info names the acceptable range, so the handler can tell which
    	// range was missing.
    	if (kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    				"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    		// Reads the lower bound of the range. A null start is reported but not thrown.
    		value = kpiRangeBean.getStartValue();
    		
    	if (value != null) {
	    	if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);
			}
	    	
			ret = new XsDecimal(value);
    	}
		else{
			// The handler gets KPI-level execution info here rather than the range-level info used
			// for a missing range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
				KpiAccessException e = new KpiAccessException("KPI range value was null"); 
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);    		
    	}
    	
    	return ret;
    }

    
/**
 * Returns the end value of the same acceptable range whose start the previous getter returns.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Acceptable_1634_ES_EndValue_817()
    	throws OMRuntimeException{
    	String METHOD = "getK_Total_No_Of_Reject_Request_In_AZ_KR_Acceptable_1634_ES_EndValue_817()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    		
    	}
    	
    	
    	if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_AZ();
    		K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh=false;
    	}
    	
    	// The range list is read again on every call instead of being cached, so each getter scans
    	// the list separately.
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AZKpiBean.getKpiRangeBeans();

    	
    	KpiRangeBean kpiRangeBean = null;
    	if(kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AZ/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if (kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    				"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			// Both the id and the display argument are the range name, the same pattern used for
			// the other ranges.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    		// Reads the upper bound. A null end is treated the same way as a null start in the
    		// previous getter.
    		value = kpiRangeBean.getEndValue();
    		
    	if (value != null) {
	    	if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);
			}
	    	
			ret = new XsDecimal(value);
    	}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
				KpiAccessException e = new KpiAccessException("KPI range value was null"); 
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);    		
    	}
    	
    	return ret;
    }
    
/**
 * Returns the start value of the AZ warning range, following the same refresh, search and null
 * handling as the acceptable-range getters.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_AZ_KR_Warning_1636_KS_StartValue_818()throws OMRuntimeException{
    	String METHOD = "getK_Total_No_Of_Reject_Request_In_AZ_KR_Warning_1636_KS_StartValue_818()";
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    		
    	}
    	
    	
    	if(K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_AZ();
    		K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh=false;
    	}
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_AZKpiBean.getKpiRangeBeans();

    	
    	KpiRangeBean kpiRangeBean = null;
    	if(kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Differs from the acceptable getters only in this id suffix and the range name
    			// passed to the error info below.
    			if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AZ/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if (kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    				"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// If the warning range is missing, execution stops here even when the acceptable range
			// exists, because each getter searches only for its own range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    		// Reads the lower bound of the warning range. If it is null, the method reports it and
    		// returns null.
    		value = kpiRangeBean.getStartValue();
    		
    	if (value != null) {
	    	if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);
			}
	    	
			ret = new XsDecimal(value);
    	}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in AZ", "Total_No._of_Reject_Request_in_AZ");
				KpiAccessException e = new KpiAccessException("KPI range value was null"); 
				// This reports the null warning start value through the same range-value handler
				// the acceptable getters use.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
    	
    	
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);    		
    	}
    	
    	return ret;
    }
    
    
	}
