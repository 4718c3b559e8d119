/*
 * Supplies the start and end values of one KPI's acceptable and warning ranges, and the start
 * value of its attention range, as XsDecimal values. Every getter first calls
 * refreshK_Total_No_Of_Reject_Request_In_SC() if the shared refresh flag is still true, then
 * clears the flag so later getters on the same instance reuse the loaded KpiBean. Each getter then
 * scans the bean's range list for one fixed range id. If the id is absent, the getter reports it
 * through MCExceptionHandler and throws StopFurtherExecutionException. If the matching range holds
 * a null value, the getter reports that and returns null, unless the handler throws.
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
 * Adds per-range value getters on top of the base reject-request KPI context, which supplies
 * getConfig(), getCurrentEvent() and the context-level execution information used in failure
 * reports.
 */
public class BeanRejectRequest_KPI_Context
	extends BaseBeanRejectRequest_KPI_Context
	implements RejectRequest_KPI_Context 
		{
	// String constant declarations
	// =================================================================
	private final String CLASSNAME
		= this.getClass().getName();
	
	
	//  Logger declaration
	// ==================================================================
	private String LOGGER_NAME
		= "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so every instance shares one logger, which is bound to the runtime messages resource
	 * bundle for localized message keys.
	 */
	private static Logger logger
		= Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	// Variable kpi for K_Total_No_Of_Reject_Request_In_SC;
	private KpiBean
		K_Total_No_Of_Reject_Request_In_SCKpiBean
		= null;
	/**
	 * Starts true so the first getter called on an instance loads the KPI bean; the getters here
	 * only ever set it to false, so one instance performs at most one refresh through them.
	 */
	private Boolean
		K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh
		= true;
	
    
    /**
     * Returns the lower bound of the "acceptable" range; a null start value yields null after a
     * report, and a missing range stops execution.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Acceptable_1808_KS_StartValue_904()
        throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_SC_KR_Acceptable_1808_KS_StartValue_904()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // Runs before the bean is read, so the range list below reflects the refreshed bean on
        // first use.
        if (K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh) {
        	refreshK_Total_No_Of_Reject_Request_In_SC();
			K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
        }

        
        // Reads the range list from the cached bean set by the refresh call or by an earlier
        // getter on this instance.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated like a list with no match, so it falls through to the
        // missing-range failure below rather than failing in the loop.
        if (kpiRangeBeans != null){
            for (Iterator<KpiRangeBean> iterator=kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // Matches the full range id exactly and case-sensitively, and keeps the first
                // match, so if two ranges share this id the later one is ignored.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SC/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Reached when the list is null, empty, or has no range with the acceptable id.
        if (kpiRangeBean==null){
            // Builds KPI-level execution info from the context info plus the KPI's display name
            // and id, then wraps it in range-level info naming the acceptable range, so the report
            // identifies which range was missing.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            																"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            // Reports the missing range with the current configuration and event; the fourth
            // argument is passed as null in every call in this class.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        kae, 
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // Thrown after the report so that, if the handler returns normally, control never
            // reaches getStartValue() on a null range bean.
            throw new StopFurtherExecutionException(kae);                                                              
        }

        XsDecimal ret = null;
        BigDecimal value = null; 
        // Read only after a matching range was found, so kpiRangeBean is non-null here.
        value = kpiRangeBean.getStartValue();
        // A present value is wrapped as an XsDecimal, so for example a start value of 10 is
        // returned as XsDecimal 10.
        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
        	// Unlike the missing-range path, this report carries only KPI-level info, not
        	// range-level info.
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI range value was null");
            // Nothing is thrown after this report, so if the handler returns normally, ret stays
            // null and the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                            kae, 
                                            kpiExecInfo,
                                            null,
                                            getCurrentEvent(),
                                            logger,
                                            LOGGER_NAME);
        }
        // The exit log prints ret, which reads "Exit:null" when the value was absent and reported.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }
    
    /**
     * Returns the upper bound of the "acceptable" range, using the same refresh, lookup and
     * failure steps as the start-value getter but reading getEndValue().
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Acceptable_1808_ES_EndValue_904()
        throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_SC_KR_Acceptable_1808_ES_EndValue_904()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // Whichever getter runs first does the refresh; if the start-value getter already ran,
        // this block is skipped and the cached bean is reused.
        if (K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh) {
        	refreshK_Total_No_Of_Reject_Request_In_SC();
			K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
        }

        
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null){
            for (Iterator<KpiRangeBean> iterator=kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // Uses the same acceptable id as the start getter, so both bounds come from the
                // same range bean, the first one with that id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SC/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing acceptable range is reported with range-level info and always ends in
        // StopFurtherExecutionException.
        if (kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        kae, 
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // Stops execution here so a null range bean is never read by getEndValue().
            throw new StopFurtherExecutionException(kae);                                                              
        }

        XsDecimal ret = null;
        BigDecimal value = null; 
        // Reads the end bound; a null end value is handled on its own, even when the start value
        // of the same range is present.
        value = kpiRangeBean.getEndValue();
        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI range value was null");
            // Reports the null end value without throwing, so the caller may receive null and must
            // handle it.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                            kae, 
                                            kpiExecInfo,
                                            null,
                                            getCurrentEvent(),
                                            logger,
                                            LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }
    
    /**
     * Returns the lower bound of the "warning" range; it differs from the acceptable getters only
     * in the range id and the range name in the failure report.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Warning_1810_KS_StartValue_905()
        throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_SC_KR_Warning_1810_KS_StartValue_905()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // Shares the same refresh flag and bean as the acceptable getters, so calling them in any
        // order triggers at most one refresh.
        if (K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh) {
        	refreshK_Total_No_Of_Reject_Request_In_SC();
			K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
        }

        
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null){
            for (Iterator<KpiRangeBean> iterator=kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // Only a range whose id ends in the warning segment is accepted; acceptable and
                // attention ranges in the same list are skipped.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SC/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                 "Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            // Both the range id and display name passed to the report are "warning", matching the
            // id searched for above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        kae, 
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // If the handler returns normally, this throw stops the current execution instead of
            // returning a value for a missing range.
            throw new StopFurtherExecutionException(kae);                                                              
        }

        XsDecimal ret = null;
        BigDecimal value = null; 
        // Takes the start bound of the warning range, for example 5 when the warning range runs
        // from 5 to 10.
        value = kpiRangeBean.getStartValue();
        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                "Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI range value was null");
            // A null start value is reported with KPI-level info, and the method goes on to return
            // null unless the handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                            kae, 
                                            kpiExecInfo,
                                            null,
                                            getCurrentEvent(),
                                            logger,
                                            LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }
    
    /**
     * Returns the upper bound of the "warning" range through the same refresh and lookup steps,
     * reading getEndValue().
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Warning_1810_ES_EndValue_905()
        throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_SC_KR_Warning_1810_ES_EndValue_905()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        if (K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh) {
        	refreshK_Total_No_Of_Reject_Request_In_SC();
			K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
        }

        
        // The range list comes from the cached bean, so all getters on this instance see the same
        // list after the first refresh.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null){
            for (Iterator<KpiRangeBean> iterator=kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // Matches the warning id exactly; a range id that differs only in case would not
                // match and would lead to the missing-range failure.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SC/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Taken when no warning range exists, including when the list is null.
        if (kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                 "Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        kae, 
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // Thrown after the report, so no XsDecimal is built from a missing warning range.
            throw new StopFurtherExecutionException(kae);                                                              
        }

        XsDecimal ret = null;
        BigDecimal value = null; 
        // Reads the end bound, for example 10 for a warning range from 5 to 10, which is returned
        // wrapped as XsDecimal 10.
        value = kpiRangeBean.getEndValue();
        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                "Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI range value was null");
            // The null-end-value report carries no range-level info, and the method returns null
            // unless the handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                            kae, 
                                            kpiExecInfo,
                                            null,
                                            getCurrentEvent(),
                                            logger,
                                            LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }
    
    /**
     * Returns the lower bound of the "attention" range through the same refresh, lookup and
     * failure steps as the other start-value getters.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_KS_StartValue_906()
        throws OMRuntimeException{
        String METHOD = "getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_KS_StartValue_906()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // Only the first getter called while the flag is true refreshes the bean; this one skips
        // the refresh if any other getter ran first.
        if (K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh) {
        	refreshK_Total_No_Of_Reject_Request_In_SC();
			K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
        }

        
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SCKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null){
            for (Iterator<KpiRangeBean> iterator=kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // Looks for the attention id; only the first matching range in list order is used.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SC/attention")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                 "Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            // Names the attention range in the range-level info so the missing-range report points
            // to it.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        kae, 
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // If the handler returns normally, this throw ends execution so a null range bean is
            // never read.
            throw new StopFurtherExecutionException(kae);                                                              
        }

        XsDecimal ret = null;
        BigDecimal value = null; 
        // Reads the attention range's start bound, which is wrapped as an XsDecimal when present.
        value = kpiRangeBean.getStartValue();
        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                "Total Reject Requests in SC","Total_No._of_Reject_Request_in_SC");                                                                       
            KpiAccessException kae = new KpiAccessException("KPI range value was null");
            // Reports a null start value and then returns null, unless the handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                            kae, 
                                            kpiExecInfo,
                                            null,
                                            getCurrentEvent(),
                                            logger,
                                            LOGGER_NAME);
        }
        // Logs the exit value at FINEST under LOGGER_NAME, the same as every other getter in this
        // class.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }
	
}
