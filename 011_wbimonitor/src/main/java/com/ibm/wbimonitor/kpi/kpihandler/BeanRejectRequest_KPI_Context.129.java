/*
 * Serves one KPI's figures to model logic as XsDecimal values: its current value, its target, and
 * the start and end bounds of its acceptable and warning ranges. Every getter first makes sure the
 * shared KpiBean is loaded. It calls refreshK_Total_No_Of_Reject_Request_In_KY once and then
 * clears a flag, so later getters on the same instance reuse the cached bean. Range getters then
 * search the bean's range list for a fixed range id before reading a bound. Null values and
 * missing ranges go to MCExceptionHandler along with execution details that name the KPI and
 * range. A missing range also stops execution by throwing, while a null value leads to a null
 * return if the handler returns normally.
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
 * Holds one cached KpiBean per instance, so values read through different getters of the same
 * instance come from the same loaded bean.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
    
	/**
	 * Runtime class name, so a subclass instance logs under the subclass name; used as the source
	 * class in FINER value logs, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for entry and exit traces and the name passed to MCExceptionHandler;
	 * unlike the logger name below, it ends with a colon.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle used for localized
	 * log messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
            /**
             * Cached KPI data behind every getter; it is null until the first refresh, and each
             * getter dereferences it right after the refresh check, so the refresh must leave it
             * non-null.
             */
            private KpiBean K_Total_No_Of_Reject_Request_In_KYKpiBean = null;
        /**
         * True until the first refresh completes; it is cleared only after refresh returns, so if
         * refresh throws, the next getter call tries again.
         */
        private Boolean K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = true;
            /**
             * Returns the KPI's current value wrapped as XsDecimal; for example, a bean value of
             * 12 yields an XsDecimal holding 12.
             */
            public XsDecimal getK_Total_No_Of_Reject_Request_In_KY() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_KY()";
		// The isLoggable guards keep the message concatenation out of the normal path when tracing
		// is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        // Lazy load shared with the other getters: whichever getter runs first on this instance
        // pays for the refresh.
        if(K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_KY();
            K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Total_No_Of_Reject_Request_In_KYKpiBean.getKpiValue();
        // On a null value, ret stays null; if the handler returns instead of throwing, the caller
        // receives null and must cope with it.
        if(value!=null){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Reject_Request_In_KY()", "KPI Value received from KPI Bean="+value);
        ret = new XsDecimal(value);
        }  else {
            // Execution details identify the KPI by display name and id so the handler can report
            // which KPI lacked a value; the exception is built only to hand to the handler and is
            // not thrown here.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
        return ret;
	}	
    /**
     * Same flow as the value getter, but reads the bean's target and reports a null through the
     * target-specific handler.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_Target_292() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_KY_Target_292()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_KY();
            K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Total_No_Of_Reject_Request_In_KYKpiBean.getTarget();
        if(value!=null){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Reject_Request_In_KY_Target_292()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY"    );
            // A separate message and handler let the report tell a missing target apart from a
            // missing current value.
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
        return ret;
    }
        
    /**
     * Returns the lower bound of the acceptable range by finding that range bean by id and then
     * reading its start value.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_KS_StartValue_868() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_KS_StartValue_868()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_KY();
            K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
        }
        // The list may be null; that case falls through to the missing-range handling below, the
        // same as a list with no matching id.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KYKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Exact, case-sensitive match on the full range id, and the first match wins; for
                // a list holding the warning range and then the acceptable range, the loop skips
                // the first and stops at the second.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KY/acceptable")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range is fatal for this call: after the handler runs,
        // StopFurtherExecutionException is thrown regardless, so a caller never gets null for an
        // absent range.
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
            // Wraps the KPI details with the range's id and name so the report points at the
            // acceptable range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
		// Read from the range bean found above, not from the KPI bean itself.
		value = kpiRangeBean.getStartValue();
        // A range that exists but has no start value is reported as a null range value; if the
        // handler returns, null is returned.
        if(value!=null){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_KS_StartValue_868()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY"    );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
        return ret;
    }
        
    /**
     * Upper bound of the acceptable range; the lookup and failure handling match the start-value
     * getter, and only getEndValue differs.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_ES_EndValue_868() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_ES_EndValue_868()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_KY();
            K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KYKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KY/acceptable")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
		// The end value is checked on its own: a range may have one bound set and the other null,
		// and each getter reports only the bound it reads.
		value = kpiRangeBean.getEndValue();
        if(value!=null){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Reject_Request_In_KY_KR_Acceptable_1736_ES_EndValue_868()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY"    );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
        return ret;
    }
        
    /**
     * Lower bound of the warning range; the same lookup as the acceptable getters, but matching
     * the warning range id.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_KS_StartValue_869() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_KS_StartValue_869()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_KY();
            K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KYKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KY/warning")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
            // The range id and name in the report say warning, matching the id searched for above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
        if(value!=null){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_KS_StartValue_869()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY"    );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
        return ret;
    }
        
    /**
     * Upper bound of the warning range, read with the same lookup and reporting as its start-value
     * counterpart.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_ES_EndValue_869() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_ES_EndValue_869()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        if(K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_KY();
            K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KYKpiBean.getKpiRangeBeans();
        
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KY/warning")) {
                    kpiRangeBean=currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
        if(value!=null){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Reject_Request_In_KY_KR_Warning_1738_ES_EndValue_869()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY"    );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
        // A null here means the end value was missing and the handler returned without throwing.
        return ret;
    }
    
    
    
    

}
