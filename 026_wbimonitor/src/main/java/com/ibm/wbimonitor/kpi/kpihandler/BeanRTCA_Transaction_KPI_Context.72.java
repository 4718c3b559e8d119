/*
 * Exposes the value, target and range bounds of two KPIs as XsDecimal values, each read from a
 * cached KpiBean. Each KPI has its own bean field and needs-refresh flag. Every getter first
 * refreshes the bean when the flag is set and then clears the flag, so the first call in an
 * instance fetches the bean and later calls reuse it. Range getters scan the bean's range list for
 * one fixed range id and read that range's start or end value. Failures are reported through
 * MCExceptionHandler with execution information naming the KPI and range. A missing bean or range
 * then stops execution, while a null value is handed to a handler and otherwise yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Relies on inherited getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation,
 * which feed every failure report sent to MCExceptionHandler.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
		implements RTCA_Transaction_KPI_Context {


	/**
	 * Runtime class name, used as the source class in FINER value messages; FINEST entry and exit
	 * messages use LOGGER_NAME instead, so records at the two levels carry different source names.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle used to localize
     * messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Source of refreshed beans; it starts null, so it has to be assigned before any refresh runs,
     * because refreshK_Total_Claims_In_CA calls it directly.
     */
    protected KpiAccess kpiAccess = null;	
	/**
	 * Cached bean for Total_Claims_In_AZ, filled by refreshK_Total_Claims_In_AZ; the flag below
	 * starts true so the first AZ getter triggers that refresh.
	 */
	private KpiBean K_Total_Claims_In_AZKpiBean = null;
	private Boolean K_Total_Claims_In_AZKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for Total_Claims_In_CA; it is passed into the refresh call and replaced by its
	 * result, so it is still null on the first refresh.
	 */
	private KpiBean K_Total_Claims_In_CAKpiBean = null;
	private Boolean K_Total_Claims_In_CAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the high range of Total_Claims_In_AZ. Example: with ranges
	 * /ProcessClaim/Total_Claims_In_AZ/low and /ProcessClaim/Total_Claims_In_AZ/high, the high one
	 * starting at 500, the loop skips low, stops at high and the method returns XsDecimal 500.
	 */
	public XsDecimal getK_Total_Claims_In_AZ_KR_High_496_KS_StartValue_248() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AZ_KR_High_496_KS_StartValue_248()";
		
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");	
		
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// set and the next call tries again.
		if(K_Total_Claims_In_AZKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_AZ();		
		K_Total_Claims_In_AZKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans=K_Total_Claims_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full range id; the first match wins and ends
				// the scan.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AZ/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the list is null, empty or holds no matching id; the handler gets both the
		// KPI and the range name before execution is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret=null;
		BigDecimal value=null;
		value= kpiRangeBean.getStartValue();
		// A null start value does not stop execution here: the value-null handler is called and,
		// if it returns normally, the method returns null.
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);	 
    	return ret;
	}
	/**
	 * Same lookup as the high-range start getter, but returns the range's end value; for a high
	 * range of 500 to 1000 it returns XsDecimal 1000.
	 */
	public XsDecimal getK_Total_Claims_In_AZ_KR_High_496_ES_EndValue_248() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AZ_KR_High_496_ES_EndValue_248()";
		
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");	
		
		if(K_Total_Claims_In_AZKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_AZ();		
		K_Total_Claims_In_AZKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans=K_Total_Claims_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_AZ/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret=null;
		BigDecimal value=null;
		value= kpiRangeBean.getEndValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_AZ", "Total_Claims_In_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);	 
    	return ret;
	}
	/**
	 * Replaces the cached CA bean with the result of kpiAccess.refreshKpiValueTargetRanges,
	 * passing in the current bean.
	 */
	public void refreshK_Total_Claims_In_CA() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Claims_In_CA() ";
		
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			try {
				K_Total_Claims_In_CAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_CAKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
		// A null result is treated like an access failure, so any getter that sees this method
		// return normally can dereference the bean without a null check.
		if (K_Total_Claims_In_CAKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	    if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_CA");
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");		
	}
	/**
	 * Returns the KPI's current value. All CA getters share one refresh flag, so calling this
	 * getter and then the target getter fetches the bean only once.
	 */
	public XsDecimal getK_Total_Claims_In_CA() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CA()";
		
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");	
		
        if(K_Total_Claims_In_CAKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_CA();		
		K_Total_Claims_In_CAKpiBeanNeedsRefresh=false;
	}

        XsDecimal ret=null;
		BigDecimal value=null;
		// The bean is non-null here: either it was refreshed just now, or the flag was cleared by
		// an earlier successful refresh.
		value= K_Total_Claims_In_CAKpiBean.getKpiValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Unlike a missing bean or range, a null value is not followed by a throw in this
			// method; the handler decides, and a normal return yields null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);	 
    return ret;
	}
	/**
	 * Reads the target from the same cached bean as the value getter; a null target goes to the
	 * target-specific handler instead of the value one.
	 */
	public XsDecimal getK_Total_Claims_In_CA_Target_111() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CA_Target_111()";
		
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");	
		
        if(K_Total_Claims_In_CAKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_CA();		
		K_Total_Claims_In_CAKpiBeanNeedsRefresh=false;
	}

        XsDecimal ret=null;
		BigDecimal value=null;
		value= K_Total_Claims_In_CAKpiBean.getTarget();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);	 
		return ret;
	}
	/**
	 * Returns the start value of the range whose id is /ProcessClaim/Total_Claims_In_CA/low, using
	 * the bean refreshed by refreshK_Total_Claims_In_CA.
	 */
	public XsDecimal getK_Total_Claims_In_CA_KR_Low_498_KS_StartValue_249() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CA_KR_Low_498_KS_StartValue_249()";
		
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");	
		
		if(K_Total_Claims_In_CAKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_CA();		
		K_Total_Claims_In_CAKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans=K_Total_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// An id of /ProcessClaim/Total_Claims_In_CA/high or one that differs only in case
				// does not match, so only the low range can be chosen.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CA/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range-level execution information carries the range name low, so the report points
		// to the range and not just the KPI.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret=null;
		BigDecimal value=null;
		value= kpiRangeBean.getStartValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);	 
    	return ret;
	}
	/**
	 * Mirrors the low-range start getter but returns the end value; for a low range of 0 to 100 it
	 * returns XsDecimal 100.
	 */
	public XsDecimal getK_Total_Claims_In_CA_KR_Low_498_ES_EndValue_249() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CA_KR_Low_498_ES_EndValue_249()";
		
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");	
		
		if(K_Total_Claims_In_CAKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_CA();		
		K_Total_Claims_In_CAKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans=K_Total_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CA/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret=null;
		BigDecimal value=null;
		// Start and end are read separately from the same range bean, so each bound is checked for
		// null on its own and one can be null while the other is set.
		value= kpiRangeBean.getEndValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER))
		    	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_CA", "Total_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);	 
    	return ret;
	}
}
