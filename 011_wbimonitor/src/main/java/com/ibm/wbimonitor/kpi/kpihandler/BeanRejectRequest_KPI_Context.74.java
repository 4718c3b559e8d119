/*
 * Supplies the start and end bounds of the attention, warning and acceptable ranges of one KPI as
 * XsDecimal values, through six getters that follow the same steps. Each getter first makes sure
 * the shared KPI bean has been refreshed, using a flag that all six share. It then scans the
 * bean's range list for one exact range id and reads either the start or the end value from the
 * matching range. If no range matches, the failure goes to MCExceptionHandler and a
 * StopFurtherExecutionException ends processing. If the range is found but its value is null, the
 * failure is reported in the same way, and the getter returns null if the handler returns.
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
import java.util.List;
import java.util.logging.Logger;

// Getters for the Kansas reject-request ratio KPI range values (start and end
// values for the attention, warning and acceptable ranges).
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	
	/**
	 * Built from getClass(), so a subclass instance logs under its own runtime class name. It is
	 * used only as the source class of the FINER value log, while entry and exit logs use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName(); 
	
                /**
                 * The source-class string for entry and exit logs, and the name passed to
                 * MCExceptionHandler with every failure. It ends in a colon, unlike the logger
                 * name below.
                 */
                private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
                /**
                 * Static, so one logger and its message resource bundle serve all instances. The
                 * isLoggable guards below keep the log strings from being built when the level is
                 * off.
                 */
                private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", 
                                               "com.ibm.wbimonitor.server.common.runtimeMessages");	

    /**
     * Holds the KPI whose range list every getter scans. All six getters read it only after the
     * refresh check.
     */
    private KpiBean K_Reject_Request_Ratio_In_KSKpiBean = null;
    /**
     * Starts true and is private, and the only assignments in this class set it to false. So
     * refresh runs at most once per instance, on whichever getter is called first, and later calls
     * reuse whatever state that refresh left. The boxed Boolean is auto-unboxed in each if test.
     */
    private Boolean K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = true;

           /**
            * Returns the start value of the attention range. For example, a stored start of 0.25
            * is logged at FINER and returned as an XsDecimal wrapping 0.25.
            */
           public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_KS_StartValue_748() throws OMRuntimeException {
         	final String METHOD = "getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_KS_StartValue_748()"; 
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME , METHOD, "Entry");
                KPIExecutionInformation kpiExecInfo;
                KPIRangeExecutionInformation execInfo;
                
                KpiRangeBean kpiRangeBean = null;
                // The flag is cleared only after refresh returns normally. If the refresh throws,
                // the flag stays true and the next getter call tries the refresh again.
                if(K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
                        refreshK_Reject_Request_Ratio_In_KS();
                        K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
                }
                
                // A null list is not an error here. It leaves kpiRangeBean null and falls through
                // to the same handling as a list with no matching id.
                List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
                if (kpiRangeBeans != null) {
                        // Linear scan with an early break. If two ranges share the id, the first
                        // one in list order is used.
                        for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                                // An exact, case-sensitive equals on the full range id path. A
                                // range whose id ends in "/Attention" or has a trailing slash
                                // would not match.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KS/attention")) {
                                        kpiRangeBean = currentKpiRangeBean;
                                        break;
                                }
                        }
                } 
                
                // Reached when the list is null, is empty, or has no matching id. The context is
                // wrapped in a KPIRangeExecutionInformation naming the range, so the handler can
                // report which range was missing.
                if(kpiRangeBean == null) {
                        kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
                        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			// The handler gets the config, the exception, the range context and the current
    			// event. A null is passed in the fourth position.
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                        // Thrown after the handler returns, so a missing range never yields a
                        // value to the caller.
                        throw new StopFurtherExecutionException(e);
                }
                
                XsDecimal ret = null;
                                                                           // Stays null unless the range holds a start value.
                                                                           BigDecimal value = null;
                value = kpiRangeBean.getStartValue();
                // A null start value does not stop execution here. ret stays null and is returned
                // after the handler call, unless the handler itself throws.
                if (value != null) {
                        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME , 
                                        "getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_KS_StartValue_748()", "KPI Value received from KPI Bean=" + value);
                        ret =  new XsDecimal(value);
                }
                else {
                        // Unlike the missing-range case, this context is a plain
                        // KPIExecutionInformation without the range name.
                        KPIExecutionInformation execInfo1 = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");                
                        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(),logger,LOGGER_NAME);
                }
	     	       // In the null-value case this logs "Exit:null".
	     	       if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			       METHOD, "Exit:" + ret);
        	return ret;
           } 
           /**
            * Returns the end value of the attention range. Its steps match the start-value getter
            * above, except that it calls getEndValue.
            */
           public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_ES_EndValue_748() throws OMRuntimeException {
         	final String METHOD = "getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_ES_EndValue_748()"; 
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME , METHOD, "Entry");
                KPIExecutionInformation kpiExecInfo;
                KPIRangeExecutionInformation execInfo;
                
                KpiRangeBean kpiRangeBean = null;
                // The same shared flag, so calling this getter after the start getter skips the
                // refresh.
                if(K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
                        refreshK_Reject_Request_Ratio_In_KS();
                        K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
                }
                
                List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
                if (kpiRangeBeans != null) {
                        for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                                // The same id as the attention start getter, so both bounds come
                                // from one range bean in the list.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KS/attention")) {
                                        kpiRangeBean = currentKpiRangeBean;
                                        break;
                                }
                        }
                } 
                
                // A missing attention range is reported with the same labels as in the start
                // getter, so the report does not show which bound was being read.
                if(kpiRangeBean == null) {
                        kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
                        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                        throw new StopFurtherExecutionException(e);
                }
                
                XsDecimal ret = null;
                                                                           BigDecimal value = null;
                // The end bound, which may be null even when the start is set. In that case this
                // getter alone reports the null and returns null.
                value = kpiRangeBean.getEndValue();
                if (value != null) {
                        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME , 
                                        "getK_Reject_Request_Ratio_In_KS_KR_Attention_1496_ES_EndValue_748()", "KPI Value received from KPI Bean=" + value);
                        ret =  new XsDecimal(value);
                }
                else {
                        // Reports the null end value without range information, then falls through
                        // to return null.
                        KPIExecutionInformation execInfo1 = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");                
                        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(),logger,LOGGER_NAME);
                }
	     	       if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			       METHOD, "Exit:" + ret);
        	// Returns the XsDecimal built from the end value, or null after a reported null value.
        	return ret;
           } 
           /**
            * Returns the start value of the warning range, using the same refresh, scan and null
            * handling as the attention getters.
            */
           public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_KS_StartValue_749() throws OMRuntimeException {
         	final String METHOD = "getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_KS_StartValue_749()"; 
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME , METHOD, "Entry");
                KPIExecutionInformation kpiExecInfo;
                KPIRangeExecutionInformation execInfo;
                
                KpiRangeBean kpiRangeBean = null;
                // If this is the first getter called on the instance, it triggers the single
                // refresh.
                if(K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
                        refreshK_Reject_Request_Ratio_In_KS();
                        K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
                }
                
                List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
                if (kpiRangeBeans != null) {
                        for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                                // Matches only the warning range id. Attention or acceptable
                                // ranges in the same list are skipped.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KS/warning")) {
                                        kpiRangeBean = currentKpiRangeBean;
                                        break;
                                }
                        }
                } 
                
                if(kpiRangeBean == null) {
                        kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
                        // The range label and id passed to the handler are both "warning". They
                        // identify the missing range in the report.
                        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
                        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                        throw new StopFurtherExecutionException(e);
                }
                
                XsDecimal ret = null;
                                                                           BigDecimal value = null;
                // For example, a warning range stored from 0.10 to 0.25 gives 0.10 here and 0.25
                // from the end-value getter.
                value = kpiRangeBean.getStartValue();
                if (value != null) {
                        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME , 
                                        "getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_KS_StartValue_749()", "KPI Value received from KPI Bean=" + value);
                        ret =  new XsDecimal(value);
                }
                else {
                        KPIExecutionInformation execInfo1 = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");                
                        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	        // If the handler returns without throwing, execution continues to the exit log
        	        // with ret still null.
        	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(),logger,LOGGER_NAME);
                }
	     	       if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			       METHOD, "Exit:" + ret);
        	return ret;
           } 
           /**
            * Returns the end value of the warning range.
            */
           public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_ES_EndValue_749() throws OMRuntimeException {
         	final String METHOD = "getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_ES_EndValue_749()"; 
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME , METHOD, "Entry");
                KPIExecutionInformation kpiExecInfo;
                KPIRangeExecutionInformation execInfo;
                
                KpiRangeBean kpiRangeBean = null;
                if(K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
                        refreshK_Reject_Request_Ratio_In_KS();
                        K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
                }
                
                List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
                if (kpiRangeBeans != null) {
                        for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                                // The same warning id as the start getter. A list holding only
                                // attention and acceptable ranges makes both warning getters stop
                                // through the missing-range path.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KS/warning")) {
                                        kpiRangeBean = currentKpiRangeBean;
                                        break;
                                }
                        }
                } 
                
                if(kpiRangeBean == null) {
                        kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
                        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
                        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                        // Stops further execution, so a missing warning range never yields a value
                        // to the caller.
                        throw new StopFurtherExecutionException(e);
                }
                
                XsDecimal ret = null;
                                                                           BigDecimal value = null;
                // Read from the range found above, which is the first range whose id matched.
                value = kpiRangeBean.getEndValue();
                if (value != null) {
                        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME , 
                                        "getK_Reject_Request_Ratio_In_KS_KR_Warning_1498_ES_EndValue_749()", "KPI Value received from KPI Bean=" + value);
                        ret =  new XsDecimal(value);
                }
                else {
                        // This report carries the KPI name and id but not the warning range label.
                        KPIExecutionInformation execInfo1 = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");                
                        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(),logger,LOGGER_NAME);
                }
	     	       if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			       METHOD, "Exit:" + ret);
        	return ret;
           } 
           /**
            * Returns the start value of the acceptable range.
            */
           public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_KS_StartValue_750() throws OMRuntimeException {
         	final String METHOD = "getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_KS_StartValue_750()"; 
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME , METHOD, "Entry");
                KPIExecutionInformation kpiExecInfo;
                KPIRangeExecutionInformation execInfo;
                
                KpiRangeBean kpiRangeBean = null;
                // Shares the same flag as the other five getters, so whichever getter runs first
                // pays for the refresh.
                if(K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
                        refreshK_Reject_Request_Ratio_In_KS();
                        K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
                }
                
                List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
                if (kpiRangeBeans != null) {
                        for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                                // Exact match on the acceptable range id. The list order decides
                                // which range wins when ids repeat.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KS/acceptable")) {
                                        kpiRangeBean = currentKpiRangeBean;
                                        break;
                                }
                        }
                } 
                
                if(kpiRangeBean == null) {
                        kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
                        // Passes "acceptable" as both the label and the id of the missing range.
                        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                        throw new StopFurtherExecutionException(e);
                }
                
                XsDecimal ret = null;
                                                                           BigDecimal value = null;
                // A start value of zero is not null, so it is wrapped and returned like any other
                // value. Only a missing value takes the else branch.
                value = kpiRangeBean.getStartValue();
                if (value != null) {
                        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME , 
                                        "getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_KS_StartValue_750()", "KPI Value received from KPI Bean=" + value);
                        ret =  new XsDecimal(value);
                }
                else {
                        KPIExecutionInformation execInfo1 = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");                
                        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	        // Reports the null acceptable start value. Unless the handler throws, the
        	        // method goes on to return null.
        	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(),logger,LOGGER_NAME);
                }
	     	       if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			       METHOD, "Exit:" + ret);
        	return ret;
           } 
           /**
            * Returns the end value of the acceptable range. It is the last of the six getters, and
            * its flow matches the others.
            */
           public XsDecimal getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_ES_EndValue_750() throws OMRuntimeException {
         	final String METHOD = "getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_ES_EndValue_750()"; 
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME , METHOD, "Entry");
                KPIExecutionInformation kpiExecInfo;
                KPIRangeExecutionInformation execInfo;
                
                KpiRangeBean kpiRangeBean = null;
                if(K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
                        refreshK_Reject_Request_Ratio_In_KS();
                        K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
                }
                
                // Read again on every call, not kept between calls, so each getter sees the list
                // the KPI bean returns at that moment.
                List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
                if (kpiRangeBeans != null) {
                        for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_KS/acceptable")) {
                                        kpiRangeBean = currentKpiRangeBean;
                                        break;
                                }
                        }
                } 
                
                // No acceptable range was found, so the failure is reported with range context and
                // execution stops.
                if(kpiRangeBean == null) {
                        kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
                        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
                        throw new StopFurtherExecutionException(e);
                }
                
                XsDecimal ret = null;
                                                                           BigDecimal value = null;
                // The upper bound of the acceptable range, or null if the range has none.
                value = kpiRangeBean.getEndValue();
                if (value != null) {
                        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME , 
                                        "getK_Reject_Request_Ratio_In_KS_KR_Acceptable_1500_ES_EndValue_750()", "KPI Value received from KPI Bean=" + value);
                        // Logged at FINER under CLASSNAME before wrapping, so the raw BigDecimal
                        // shows in the trace.
                        ret =  new XsDecimal(value);
                }
                else {
                        KPIExecutionInformation execInfo1 = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");                
                        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	        // The handler receives the config, the exception, the KPI context and the
        	        // current event. The method does not throw afterwards.
        	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(),logger,LOGGER_NAME);
                }
	     	       if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			       METHOD, "Exit:" + ret);
        	// Returns either the wrapped end value or null after a reported null value. Callers
        	// must handle a null return.
        	return ret;
           } 
}
