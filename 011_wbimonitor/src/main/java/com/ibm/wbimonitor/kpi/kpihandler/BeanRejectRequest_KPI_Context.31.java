/*
 * Exposes one KPI's current value, its target, and the start and end of its acceptable and warning
 * ranges as XsDecimal values. Each getter first makes sure the shared KpiBean field has been
 * refreshed, then reads one number from it. The range getters also scan the bean's range list for
 * a fixed range id. A null number is reported to MCExceptionHandler with details naming the KPI,
 * while a missing range is reported and then aborts the call with StopFurtherExecutionException.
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

/**
 * All six getters share one bean and one refresh flag, so calling any of them first loads the data
 * the others then reuse.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
    /**
     * Resolved from the runtime class, so a subclass would log under its own name; it is used as
     * the source class only for the FINER value messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class for entry and exit traces and handed to every MCExceptionHandler
     * call, so the handler's messages carry this name with its trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    
    /**
     * Shared by all instances and bound to the runtimeMessages resource bundle, so keyed messages
     * logged through it can be looked up there.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Every getter dereferences this without a null check, so it must hold a bean by the time any
     * getter reads it.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_NMKpiBean = null;

	/**
	 * Starts true so the first getter call on an instance triggers a refresh; each getter sets it
	 * back to false, and nothing in this class sets it to true again, so later calls reuse the
	 * same bean. The boxed Boolean is auto-unboxed in each if.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = true;	
	 
	/**
	 * Returns the KPI's current value, or reports a null value to the exception handler.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NM() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NM()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				// The refresh has to come before the bean is read; the flag is only cleared after
				// refresh returns, so if refresh throws, the next call tries again.
				if ( K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh ) {
			//need to get new values
			refreshK_Total_No_Of_Reject_Request_In_NM();
			//reset the flag
			K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		
		// A null here means the bean holds no value; it is not converted to zero.
		value = K_Total_No_Of_Reject_Request_In_NMKpiBean.getKpiValue();
		
		if ( value != null ) { 
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			 ret = new XsDecimal(value);
		} else {
			 // Names the KPI by its display name and its id so the handler can report which KPI
			 // had no value.
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			 
			 KpiAccessException e = new KpiAccessException("KPI value was null");
			 
			 // The handler may throw; if it returns instead, ret is still null and the method
			 // returns null.
			 MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Same flow as the value getter, but reads the bean's target and routes a null to the
	 * target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NM_Target_220() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NM_Target_220()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        if ( K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh ) {
			//need to get new values
			refreshK_Total_No_Of_Reject_Request_In_NM();
			//reset the flag
			K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		
		// The target is read from the same refreshed bean as the value, so the two come from one
		// load.
		value = K_Total_No_Of_Reject_Request_In_NMKpiBean.getTarget();
		
		if ( value != null ) { 
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			 ret = new XsDecimal(value);
		} else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			 
			 KpiAccessException e = new KpiAccessException("KPI target value was null");
			 
			 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
		
	/**
	 * Returns the start of the acceptable range, which is located by its full range id in the
	 * bean's range list.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304_KS_StartValue_652() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304_KS_StartValue_652()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh ) {
			//need to get new values
			refreshK_Total_No_Of_Reject_Request_In_NM();
			//reset the flag
			K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
		}
		
		// A null list is treated the same as a list without a matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
    		// Linear scan: the first range whose id exactly equals the path wins, and the
    		// comparison is case-sensitive. For example, a list with ids ".../warning" and
    		// ".../acceptable" stops at the second entry.
    		Iterator iterator = kpiRangeBeans.iterator();
    		while(iterator.hasNext()){
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next(); 
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NM/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		// A missing range is handled more strictly than a null value: after reporting, the method
		// always throws, so no caller receives a value from a range that does not exist.
		if (kpiRangeBean == null) {
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
		    // The range is named "acceptable" both as its display name and as its id inside the
		    // KPI's execution info.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); 
    		
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		
            // Thrown whether or not the handler itself throws, so execution never reaches the
            // start-value read with a null range.
            throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The range is present but may still have no start value; that case goes to the
		// range-value handler rather than aborting.
		value = kpiRangeBean.getStartValue();
		if ( value != null ) { 
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			 ret = new XsDecimal(value);
		} else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			 
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
			 
			 // If this handler returns, ret stays null and null is returned, unlike the
			 // missing-range case above.
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Mirrors the acceptable start getter but reads the range's end value; the lookup and its
	 * failure handling are the same.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304_ES_EndValue_652() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NM_KR_Acceptable_1304_ES_EndValue_652()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh ) {
			//need to get new values
			refreshK_Total_No_Of_Reject_Request_In_NM();
			//reset the flag
			K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
    		Iterator iterator = kpiRangeBeans.iterator();
    		while(iterator.hasNext()){
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next(); 
    			// Must match the id used by the acceptable start getter so both ends come from one
    			// range.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NM/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		if (kpiRangeBean == null) {
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); 
    		
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		
            throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start and end are read separately, so nothing here checks that the end is greater than
		// the start.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) { 
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			 ret = new XsDecimal(value);
		} else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			 
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
			 
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Returns the start of the warning range, located the same way as the acceptable range but
	 * under the warning id.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306_KS_StartValue_653() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306_KS_StartValue_653()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh ) {
			//need to get new values
			refreshK_Total_No_Of_Reject_Request_In_NM();
			//reset the flag
			K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
    		Iterator iterator = kpiRangeBeans.iterator();
    		while(iterator.hasNext()){
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next(); 
    			// Only the last path segment differs from the acceptable lookup; a bean with no
    			// warning range makes this getter throw.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NM/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		if (kpiRangeBean == null) {
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
		    // The execution info names the warning range, so failure reports tell the two ranges
		    // apart.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); 
    		
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		
            throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if ( value != null ) { 
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			 ret = new XsDecimal(value);
		} else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			 
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
			 
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Returns the end of the warning range, with the same lookup, abort and null handling as the
	 * warning start getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306_ES_EndValue_653() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NM_KR_Warning_1306_ES_EndValue_653()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if ( K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh ) {
			//need to get new values
			refreshK_Total_No_Of_Reject_Request_In_NM();
			//reset the flag
			K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
    		Iterator iterator = kpiRangeBeans.iterator();
    		while(iterator.hasNext()){
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next(); 
    			// Kept identical to the warning start getter's id so both bounds are read from the
    			// same range bean.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NM/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		if (kpiRangeBean == null) {
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); 
    		
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		
            throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value is reported but does not abort, so this getter can return null while
		// the start getter returns a value.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) { 
			 if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			 ret = new XsDecimal(value);
		} else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NM", "Total_No._of_Reject_Request_in_NM");
			 
			 KpiAccessException e = new KpiAccessException("KPI range value was null");
			 
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
