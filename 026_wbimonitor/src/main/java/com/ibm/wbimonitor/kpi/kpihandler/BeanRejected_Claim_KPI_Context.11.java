/*
 * Supplies the values of two KPIs and of two KPI ranges as XsDecimal objects, reading them from
 * KpiBean objects that are fetched lazily. Each getter checks a per-KPI needs-refresh flag. If the
 * flag is set, the getter calls the matching refresh method and then clears the flag, so later
 * getters on the same instance reuse the cached bean. Range getters search the bean's range list
 * for a fixed range id. A missing range is reported to MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A null value is reported the same way, but the getter then
 * returns null. kpiAccess must be assigned before the first AL getter runs, because the AL refresh
 * calls it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation() are inherited,
 * not defined here. Every error path uses them to give MCExceptionHandler the configuration, the
 * event being processed and the context that owns the failing KPI.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {
    
    // The fully qualified name of the runtime class
    private final String CLASSNAME = getClass().getName();
    
    // Prefix to log statements from this KPI Context  
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    // Logger for this class
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Stays null until something outside this class assigns it.
     * refreshK_Total_Rejected_Claims_In_AL() calls it, so it must be set before any AL getter
     * runs.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Holds the AK KPI bean that all four range getters read. They dereference it right after the
     * refresh step, so the refresh must leave it non-null.
     */
    private KpiBean K_Total_Rejected_Claims_In_AKKpiBean = null;
    /**
     * Starts true, so the first AK range getter refreshes the bean. After that the getters only
     * clear it, and no method here sets it back to true. The bean is therefore reused for the rest
     * of this instance's life.
     */
    private Boolean K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = true; 

    /**
     * Starts null. The first refresh passes this null to refreshKpiValueTargetRanges and stores
     * whatever bean that call returns.
     */
    private KpiBean K_Total_Rejected_Claims_In_ALKpiBean = null;
    /**
     * Cleared by the AL value and target getters after their first successful refresh. Both
     * getters then share one fetched bean, so the value and the target come from the same refresh.
     */
    private Boolean K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = true; 
    
    /**
     * Return the value of the KPI Range attribute:
     * KR_Warning/KS_StartValue/@startValue
     * where
     * 	  Name = Warning
     *    KPI Range Path = /ProcessClaim/Total_Rejected_Claims_In_AK/warning 
     *    Attribute name = StartValue
     *
     * @return the XsDecimal of the start value of the KPI Range 
     *
     */    
    public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Warning_112_KS_StartValue_56() throws OMRuntimeException {
    
    	// Used only as the method label in log records.
    	String METHOD = "getK_Total_Rejected_Claims_In_AK_KR_Warning_112_KS_StartValue_56()";
        
        // The guard skips building the log record when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    
		
		// Get the Defining KPI Bean and refresh if needed      
    
 		// Refresh the KPI Bean that is needed from the back-end data access exit if it has not been refreshed yet
 		if (K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			// The flag is cleared only after this call returns. If the refresh throws, the flag
 			// stays true and the next getter tries the refresh again.
 			refreshK_Total_Rejected_Claims_In_AK();
 			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
 		}
        
        KpiRangeBean kpiRangeBean = null;
        
        // The range list can be null. The check below treats a null list the same as a list with
        // no matching id.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AKKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // The match is by exact, case-sensitive id string, and the loop stops at the first
                // match. If two ranges shared this id, the later one would never be read.
                // getKpiRangeId() is called on each entry, so a range with a null id would fail
                // here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AK/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        // A missing range is treated as a hard failure. It is reported and then always followed by
        // StopFurtherExecutionException, so the caller never receives a value for it.
        if (kpiRangeBean == null) {
    		// The error context is built in layers: the context's execution info wraps the KPI (id
    		// and name both Total_Rejected_Claims_In_AK), which wraps the range (id and name both
    		// "warning").
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // The KpiAccessException built above becomes the cause, so the message "KPI Range Bean
            // was null" travels with the stop signal.
            throw new StopFurtherExecutionException(e);
        }
   
        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the range's start value is read here. The end value is read by a separate getter
        // that repeats the same lookup.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
            // For example, a start value of BigDecimal 5 becomes an XsDecimal holding 5.
            ret = new XsDecimal(value);
        }
        else {
    		// A null start value is reported with KPI-level info only, without a
    		// KPIRangeExecutionInformation. If the handler returns normally, ret stays null and
    		// the method returns null.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        		
		if (logger.isLoggable(WsLevel.FINEST)) {
			// The exit log shows the result, which is "null" when the value was missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}
        return ret;
    }
    
    /**
     * Return the value of the KPI Range attribute:
     * KR_Warning/ES_EndValue/@endValue
     * where
     * 	  Name = Warning
     *    KPI Range Path = /ProcessClaim/Total_Rejected_Claims_In_AK/warning 
     *    Attribute name = EndValue
     *
     * @return the XsDecimal of the end value of the KPI Range 
     *
     */    
    public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Warning_112_ES_EndValue_56() throws OMRuntimeException {
    
    	// Same steps as the warning start getter, except that getEndValue() is read from the
    	// matched range.
    	String METHOD = "getK_Total_Rejected_Claims_In_AK_KR_Warning_112_ES_EndValue_56()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    
		
		// Get the Defining KPI Bean and refresh if needed      
    
 		// Refresh the KPI Bean that is needed from the back-end data access exit if it has not been refreshed yet
 		if (K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			// Uses the same AK flag as the other range getters. Whichever AK getter runs first
 			// performs the only refresh.
 			refreshK_Total_Rejected_Claims_In_AK();
 			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
 		}
        
        KpiRangeBean kpiRangeBean = null;
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AKKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // The id is the same warning range id as in the start getter, so both getters read
                // the same range object.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AK/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // Ends execution exactly as the start getter does when the warning range is absent.
            throw new StopFurtherExecutionException(e);
        }
   
        XsDecimal ret = null;
        BigDecimal value = null;
        // The end value is read independently of the start value. One can be null while the other
        // is set.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
            ret = new XsDecimal(value);
        }
        else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			// A null end value is reported and null is returned if the handler returns. No value
			// is substituted for it.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}
        return ret;
    }
    
    /**
     * Return the value of the KPI Range attribute:
     * KR_Attention/KS_StartValue/@startValue
     * where
     * 	  Name = Attention
     *    KPI Range Path = /ProcessClaim/Total_Rejected_Claims_In_AK/attention 
     *    Attribute name = StartValue
     *
     * @return the XsDecimal of the start value of the KPI Range 
     *
     */    
    public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Attention_114_KS_StartValue_57() throws OMRuntimeException {
    
    	// Mirrors the warning start getter, but selects the attention range.
    	String METHOD = "getK_Total_Rejected_Claims_In_AK_KR_Attention_114_KS_StartValue_57()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    
		
		// Get the Defining KPI Bean and refresh if needed      
    
 		// Refresh the KPI Bean that is needed from the back-end data access exit if it has not been refreshed yet
 		if (K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			// The AK refresh runs here only if no earlier AK getter on this instance has already
 			// done it.
 			refreshK_Total_Rejected_Claims_In_AK();
 			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
 		}
        
        KpiRangeBean kpiRangeBean = null;
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AKKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // The search looks for the attention range id. A list that holds only the warning
                // range ends in the failure branch below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AK/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			// The range context names "attention", so the error report identifies which range was
			// missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }
   
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the start of the attention range.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
            ret = new XsDecimal(value);
        }
        else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			// Reported without range info, like the other null-value paths, and the method returns
			// null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}
        return ret;
    }
    
    /**
     * Return the value of the KPI Range attribute:
     * KR_Attention/ES_EndValue/@endValue
     * where
     * 	  Name = Attention
     *    KPI Range Path = /ProcessClaim/Total_Rejected_Claims_In_AK/attention 
     *    Attribute name = EndValue
     *
     * @return the XsDecimal of the end value of the KPI Range 
     *
     */    
    public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Attention_114_ES_EndValue_57() throws OMRuntimeException {
    
    	// Mirrors the attention start getter, but reads the range's end value.
    	String METHOD = "getK_Total_Rejected_Claims_In_AK_KR_Attention_114_ES_EndValue_57()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    
		
		// Get the Defining KPI Bean and refresh if needed      
    
 		// Refresh the KPI Bean that is needed from the back-end data access exit if it has not been refreshed yet
 		if (K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh)
 		{
 			// Shares the AK refresh flag with the three other range getters.
 			refreshK_Total_Rejected_Claims_In_AK();
 			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
 		}
        
        KpiRangeBean kpiRangeBean = null;
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AKKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // Selects the attention range by its exact id, the same id the attention start
                // getter uses.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AK/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // The missing attention range stops further execution.
            throw new StopFurtherExecutionException(e);
        }
   
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the attention range's end value.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
            ret = new XsDecimal(value);
        }
        else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			// A null end value produces a report and a null return, not an exception thrown from
			// this method.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}
        return ret;
    }
    
    /**
     * Refresh the KPI Defining Bean for Total_Rejected_Claims_In_AL.
     *
     * 
     * @throws OMRuntimeException
     */	
                    
    public void refreshK_Total_Rejected_Claims_In_AL() throws OMRuntimeException {
    
        // The trailing space in the label appears as is in the log records.
        final String METHOD = "refreshK_Total_Rejected_Claims_In_AL() ";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
            // Passes the current bean (null on the first call) to kpiAccess and replaces the field
            // with the result. The KPI value, target and ranges all come from this one call.
            K_Total_Rejected_Claims_In_ALKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_ALKpiBean);
        }
        catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AL", "Total_Rejected_Claims_In_AL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// An access failure is reported and then always ends execution. The flag in the
			// calling getter is therefore left true.
			throw new StopFurtherExecutionException(e);
        }
        
        // A null bean returned by the refresh call counts as a refresh failure and is reported
        // with the same handler as a thrown access exception.
        if (K_Total_Rejected_Claims_In_ALKpiBean == null) {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AL", "Total_Rejected_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the KPI path rather than the bean's contents.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Total_Rejected_Claims_In_AL"); 
		}
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Return the value of the KPI:
     * Total_Rejected_Claims_In_AL
     *
     * @return the XsDecimal of the value of the KPI 
     *
     */    
    public XsDecimal getK_Total_Rejected_Claims_In_AL() throws OMRuntimeException {
    
    	// Returns the AL KPI's current value, refreshing the bean first if needed.
    	String METHOD = "getK_Total_Rejected_Claims_In_AL()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    
    
 		// Refresh the KPI Bean that is needed from the back-end data access exit if it has not been refreshed yet
 		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh)
 		{
 			// Refreshes the AL bean at most once per instance. The target getter sees the same
 			// flag.
 			refreshK_Total_Rejected_Claims_In_AL();
 			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
 		}
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // A successful refresh guarantees the bean is non-null. The null check below concerns only
        // the KPI value inside it.
        value = K_Total_Rejected_Claims_In_ALKpiBean.getKpiValue();

        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
            // For example, a KPI value of BigDecimal 12 becomes an XsDecimal of 12.
            ret = new XsDecimal(value);
        }
        else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AL", "Total_Rejected_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI value was null"); 
			// A null KPI value is reported and the method returns null if the handler returns.
			// Unlike a refresh failure, execution is not stopped here.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}
        return ret;
    }
    
    /**
     * Return the target value of the KPI:
     * Total_Rejected_Claims_In_AL
     *
     * @return the XsDecimal of the target value of the KPI 
     *
     */    
    public XsDecimal getK_Total_Rejected_Claims_In_AL_Target_36() throws OMRuntimeException {
    
    	// Returns the AL KPI's target value, read from the same cached bean as the KPI value.
    	String METHOD = "getK_Total_Rejected_Claims_In_AL_Target_36()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }    
    
 		// Refresh the KPI Bean that is needed from the back-end data access exit if it has not been refreshed yet
 		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh)
 		{
 			// If the value getter already refreshed the bean, this call is skipped and the cached
 			// target is used.
 			refreshK_Total_Rejected_Claims_In_AL();
 			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
 		}
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // The target is read from the bean itself, not from a range.
        value = K_Total_Rejected_Claims_In_ALKpiBean.getTarget();

        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
            ret = new XsDecimal(value);
        }
        else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AL", "Total_Rejected_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			// A null target uses its own handler and message, so reports can tell a missing target
			// apart from a missing value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }
        		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}
        // Returns null when the target was null and the handler returned normally.
        return ret;
    }
    

    
}
