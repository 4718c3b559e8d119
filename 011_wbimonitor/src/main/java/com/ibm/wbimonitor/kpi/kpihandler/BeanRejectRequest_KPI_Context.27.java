/*
 * Serves the lower and upper bounds of the acceptable, warning and attention ranges of one KPI as
 * XsDecimal values. Each of the five getters follows the same path: refresh the shared KPI bean on
 * first use, scan its range beans for a fixed range id, then wrap the chosen BigDecimal bound. The
 * bean field and its refresh flag are shared by all getters, so whichever getter runs first
 * triggers the one refresh and the others reuse that bean. A missing range is reported to
 * MCExceptionHandler and then aborts with StopFurtherExecutionException, while a missing bound is
 * only reported.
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
 * Implements RejectRequest_KPI_Context on top of the base context, whose config, current event and
 * KPI context execution information feed every failure report built below.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context{

    /**
     * Resolved at runtime from the concrete class, so a subclass would log under its own name; it
     * is used only as the source class of the FINER messages that show a bound value.
     */
    private final String CLASSNAME= this.getClass().getName();
    /**
     * Source class name for the FINEST entry and exit traces, and also passed to the exception
     * handler; the trailing colon is part of the string.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:" ;
    /**
     * One static logger is shared by all instances; the second argument names the resource bundle
     * that java.util.logging uses to localize message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * KPI bean whose range list every getter searches; it starts null and no getter here assigns
	 * it, so it must be set by the time the refresh step has run.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NVKpiBean = null;
	/**
	 * Starts true, is cleared after the first refresh and is never set back to true in this class,
	 * so later calls on the same instance reuse the same bean and ranges.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = true;

     /**
      * Returns the start value of the acceptable range.
      */
     public XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_KS_StartValue_643() throws OMRuntimeException{
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_KS_StartValue_643()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_KS_StartValue_643()", "Entry");
    	}

        // The flag is cleared only after the refresh returns, so if the refresh throws, the next
        // getter call tries again.
        if(K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_NV();
    		K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
    	}
    	// The bean is dereferenced directly; if it is still null after the refresh, a
    	// NullPointerException occurs instead of the reported access failure below.
    	List<KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_NVKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean=null;
    	// A null list is handled like an empty one: no range is found and the missing-range path
    	// below is taken.
    	if(kpiRangeBeans!=null){
    		Iterator iterator=kpiRangeBeans.iterator();
    	while(iterator.hasNext()){
    		KpiRangeBean currentKpiRangeBean=(KpiRangeBean) iterator.next();
    		// Exact, case-sensitive match on the full range path; the first match wins and any
    		// later duplicates are ignored. equals is called on each bean's id, so every id in the
    		// list must be non-null.
    		if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NV/acceptable")){
				kpiRangeBean = currentKpiRangeBean;
				break;
    		}
    	}
    	}

		// Reached when the list is null, empty or has no bean with the acceptable id.
		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The report carries the config, the event being processed and this class's logger, so
			// the failure is tied to that event.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
			// Thrown even if the handler returns normally, so a caller never gets a value for a
			// missing range.
			throw new StopFurtherExecutionException(e);
		}

		// Stays null unless the range holds a start value.
		XsDecimal ret= null;
		BigDecimal valueobj = null;
		// The start-value and end-value getters differ only in this call.
		valueobj = kpiRangeBean.getStartValue();
		// A range that exists but has no bound set is reported below without stopping execution.
		if(valueobj!=null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_KS_StartValue_643()", "KPI Value received from KPI Bean="+valueobj);
		    }
			ret = new XsDecimal(valueobj);
		} else {
			// Unlike the missing-range path, this report carries only KPI-level information, with
			// no range details.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Nothing is thrown here; if the handler returns, ret is still null and null is
			// returned, so callers must accept a null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
		}
	   	// The exit trace prints the returned value, which can be "null" after the missing-bound
	   	// path.
	   	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_KS_StartValue_643()", "Exit:" +ret);
    	}
        return ret;
    }
     /**
      * Returns the end value of the acceptable range; for a range bean with start 0 and end 10,
      * the getter above returns 0 and this one 10.
      */
     public XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_ES_EndValue_643() throws OMRuntimeException{
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_ES_EndValue_643()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_ES_EndValue_643()", "Entry");
    	}

        // When the getter above has already run on this instance, the flag is false and the
        // refresh is skipped.
        if(K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_NV();
    		K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
    	}
    	List<KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_NVKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean=null;
    	if(kpiRangeBeans!=null){
    		Iterator iterator=kpiRangeBeans.iterator();
    	while(iterator.hasNext()){
    		KpiRangeBean currentKpiRangeBean=(KpiRangeBean) iterator.next();
    		// Same range id as the acceptable start getter, so both bounds come from the same
    		// range bean.
    		if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NV/acceptable")){
				kpiRangeBean = currentKpiRangeBean;
				break;
    		}
    	}
    	}

		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		BigDecimal valueobj = null;
		// Reads the upper bound from the matched range bean.
		valueobj = kpiRangeBean.getEndValue();
		if(valueobj!=null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_ES_EndValue_643()", "KPI Value received from KPI Bean="+valueobj);
		    }
			ret = new XsDecimal(valueobj);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
		}
	   	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Acceptable_1286_ES_EndValue_643()", "Exit:" +ret);
    	}
        return ret;
    }
     /**
      * Returns the start value of the warning range, in the same steps as the acceptable getters.
      */
     public XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_KS_StartValue_644() throws OMRuntimeException{
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_KS_StartValue_644()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_KS_StartValue_644()", "Entry");
    	}

        if(K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_NV();
    		K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
    	}
    	List<KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_NVKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean=null;
    	if(kpiRangeBeans!=null){
    		Iterator iterator=kpiRangeBeans.iterator();
    	while(iterator.hasNext()){
    		KpiRangeBean currentKpiRangeBean=(KpiRangeBean) iterator.next();
    		// Only the last path segment differs from the acceptable lookup; a range id that
    		// differs in any character, case included, is not found.
    		if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NV/warning")){
				kpiRangeBean = currentKpiRangeBean;
				break;
    		}
    	}
    	}

		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			// The range report names the warning range, so a failure points at the range that was
			// sought.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		BigDecimal valueobj = null;
		// Lower bound of the warning range.
		valueobj = kpiRangeBean.getStartValue();
		if(valueobj!=null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_KS_StartValue_644()", "KPI Value received from KPI Bean="+valueobj);
		    }
			ret = new XsDecimal(valueobj);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
		}
	   	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_KS_StartValue_644()", "Exit:" +ret);
    	}
        return ret;
    }
     /**
      * Returns the end value of the warning range, found by the same id as the warning start
      * getter.
      */
     public XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_ES_EndValue_644() throws OMRuntimeException{
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_ES_EndValue_644()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_ES_EndValue_644()", "Entry");
    	}

        if(K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_NV();
    		K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
    	}
    	List<KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_NVKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean=null;
    	if(kpiRangeBeans!=null){
    		Iterator iterator=kpiRangeBeans.iterator();
    	while(iterator.hasNext()){
    		KpiRangeBean currentKpiRangeBean=(KpiRangeBean) iterator.next();
    		if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NV/warning")){
				kpiRangeBean = currentKpiRangeBean;
				break;
    		}
    	}
    	}

		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		BigDecimal valueobj = null;
		// Upper bound of the warning range; a null here is reported but not thrown.
		valueobj = kpiRangeBean.getEndValue();
		if(valueobj!=null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_ES_EndValue_644()", "KPI Value received from KPI Bean="+valueobj);
		    }
			ret = new XsDecimal(valueobj);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
		}
	   	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Warning_1288_ES_EndValue_644()", "Exit:" +ret);
    	}
        return ret;
    }
     /**
      * Returns the start value of the attention range; this class offers no getter for the
      * attention end value.
      */
     public XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_KS_StartValue_645() throws OMRuntimeException{
    	final String METHOD = "getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_KS_StartValue_645()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_KS_StartValue_645()", "Entry");
    	}

        if(K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh){
    		refreshK_Total_No_Of_Reject_Request_In_NV();
    		K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
    	}
    	List<KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_NVKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean=null;
    	if(kpiRangeBeans!=null){
    		Iterator iterator=kpiRangeBeans.iterator();
    	while(iterator.hasNext()){
    		KpiRangeBean currentKpiRangeBean=(KpiRangeBean) iterator.next();
    		// Matches only the attention range path, so the acceptable and warning beans in the
    		// same list are skipped.
    		if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NV/attention")){
				kpiRangeBean = currentKpiRangeBean;
				break;
    		}
    	}
    	}

		if(kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			// The range report names the attention range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret= null;
		BigDecimal valueobj = null;
		// Lower bound of the attention range.
		valueobj = kpiRangeBean.getStartValue();
		if(valueobj!=null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_KS_StartValue_645()", "KPI Value received from KPI Bean="+valueobj);
		    }
			ret = new XsDecimal(valueobj);
		} else {
			// KPI-level report for a missing attention bound; execution continues and null is
			// returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger, LOGGER_NAME);
		}
	   	if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_KS_StartValue_645()", "Exit:" +ret);
    	}
        // Holds the wrapped start value, or null if the handler returned after the missing-bound
        // report.
        return ret;
    }
}
