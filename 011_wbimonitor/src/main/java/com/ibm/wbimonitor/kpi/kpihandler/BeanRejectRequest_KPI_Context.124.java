/*
 * Supplies decimal KPI figures to the model logic. Four getters read the start and end bounds of
 * the "warning" and "attention" ranges of the IL KPI bean, and two getters read the current value
 * and the target of the IN KPI bean. Each bean is refreshed lazily on the first getter call,
 * guarded by its own Boolean flag, and the cached bean is then reused by every getter that shares
 * that flag. A missing range bean or a failed refresh is reported to MCExceptionHandler and then
 * stops execution with StopFurtherExecutionException. A null value or target is only reported, and
 * the getter returns null.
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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
    /**
     * Taken from getClass() at runtime, so a subclass instance logs under its own name. It is used
     * only as the source class of the FINER value messages, while entry and exit lines use
     * LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the sourceClass argument to logp and as the logger name to every
     * MCExceptionHandler call. It ends with a colon, unlike the name given to Logger.getLogger
     * below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by all instances. The second argument names the resource bundle that
     * java.util.logging uses to localize messages from this logger.
     */
    private static Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    protected KpiAccess kpiAccess = null;
    
    /**
     * Cached IL bean whose range list the four range getters scan. They dereference it right after
     * the refresh step, so it must be non-null once refreshK_Total_No_Of_Reject_Request_In_IL has
     * returned.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_ILKpiBean = null;
    /**
     * When true, the next IL getter refreshes the bean first. One flag serves all four IL range
     * getters, so one refresh covers, for example, both the warning start and the attention end
     * read in the same context.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = true;
    /**
     * Cached IN bean. It is null until the first refresh, and that refresh replaces it with
     * whatever kpiAccess returns.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_INKpiBean = null;
    /**
     * Shared by the value getter and the target getter of the IN KPI, so whichever of the two runs
     * first does the single refresh.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = true;
    

    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Warning_1714_KS_StartValue_857 () throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_IL_KR_Warning_1714_KS_StartValue_857()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The flag is cleared only after the refresh returns normally. If the refresh throws, the
        // flag stays true and the next call tries the refresh again rather than reading a stale or
        // null bean.
        if (K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_IL();
            K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
        }

    	// Find the range bean by its range ID
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ILKpiBean.getKpiRangeBeans();
        // Stays null unless the scan finds a match. A null range list is therefore handled the
        // same way as a list without the warning range.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // The scan is linear and the first matching ID wins. For a list holding
            // ".../attention" and then ".../warning", the first entry is skipped and the second is
            // taken.
            for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
    	    	KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IL/warning")) {
                	kpiRangeBean = currentKpiRangeBean; 
                    break;
    	        }
            }
        }
        
        // A missing range is fatal. The failure is reported with range-level context, and the same
        // exception is then wrapped in StopFurtherExecutionException so that the caller does not
        // go on with no bound.
        if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			// Wraps the KPI-level context and adds the range name "warning" twice, once in each of
			// the two range slots this constructor takes.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			// This KpiAccessException is the server.common.exception class imported above. It is
			// not the spi class caught in the IN refresh method.
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), throwable, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);	
        }

        // Get the KPI value; a null value is reported to the exception handler and null is returned
        XsDecimal ret = null;
        
        java.math.BigDecimal value = null;
        // Reads the lower bound of the warning range as a BigDecimal, which is wrapped as an
        // XsDecimal below.
        value = kpiRangeBean.getStartValue();
        
        // A null bound is reported through handleKpiRangeValueNullThrowable without any throw. ret
        // then stays null and is returned, so callers must accept a null result.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
			// Only KPI-level context is built here, with no range wrapper, unlike the
			// missing-range branch above.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), throwable, kpiExecInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The exit trace includes the result, so a null bound shows up as "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }


    /**
     * Follows the same refresh, scan and report path as the warning start getter, with the same
     * range ID and the same failure handling. The only difference is that it returns the upper
     * bound from getEndValue.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Warning_1714_ES_EndValue_857 () throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_IL_KR_Warning_1714_ES_EndValue_857()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Shares the IL refresh flag, so if a warning or attention start value was read first, no
        // second refresh happens here.
        if (K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_IL();
            K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
        }

    	// Find the range bean by its range ID
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ILKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
    	    	KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IL/warning")) {
                	kpiRangeBean = currentKpiRangeBean; 
                    break;
    	        }
            }
        }
        
        // Same fatal path as in the start getter: report with warning range context, then throw.
        if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), throwable, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);	
        }

        // Get the KPI value; a null value is reported to the exception handler and null is returned
        XsDecimal ret = null;
        
        java.math.BigDecimal value = null;
        // Upper bound of the warning range, which may be null independently of the start value.
        value = kpiRangeBean.getEndValue();
        
        // A null end value is reported but not thrown, and null is returned.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), throwable, kpiExecInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }


    /**
     * Matches the range ID ending in "/attention" instead of "/warning" and returns that range's
     * start value. Otherwise it behaves exactly like the warning start getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Attention_1716_KS_StartValue_858 () throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_IL_KR_Attention_1716_KS_StartValue_858()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_IL();
            K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
        }

    	// Find the range bean by its range ID
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ILKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
    	    	KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                // Only an exact string match counts. A range ID that differs in case or path is
                // treated as absent and leads to the fatal branch.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IL/attention")) {
                	kpiRangeBean = currentKpiRangeBean; 
                    break;
    	        }
            }
        }
        
        if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			// The range context names "attention", so reports identify which of the two ranges was
			// missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), throwable, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);	
        }

        // Get the KPI value; a null value is reported to the exception handler and null is returned
        XsDecimal ret = null;
        
        java.math.BigDecimal value = null;
        // Lower bound of the attention range.
        value = kpiRangeBean.getStartValue();
        
        // A null bound is reported and then returned as null, with no exception.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), throwable, kpiExecInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }


    /**
     * Returns the attention range's end value by the same refresh, scan and report path as the
     * other three range getters.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IL_KR_Attention_1716_ES_EndValue_858 () throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_IL_KR_Attention_1716_ES_EndValue_858()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_IL();
            K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = false;
        }

    	// Find the range bean by its range ID
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ILKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
    	    	KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IL/attention")) {
                	kpiRangeBean = currentKpiRangeBean; 
                    break;
    	        }
            }
        }
        
        // Missing attention range: reported, then execution stops.
        if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), throwable, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);	
        }

        // Get the KPI value; a null value is reported to the exception handler and null is returned
        XsDecimal ret = null;
        
        java.math.BigDecimal value = null;
        // Upper bound of the attention range.
        value = kpiRangeBean.getEndValue();
        
        // A null bound is reported and returned as null, with no exception.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IL", "Total_No._of_Reject_Request_in_IL");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), throwable, kpiExecInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The exit trace shows the returned bound or null.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }


    /**
     * Refreshes the IN bean through kpiAccess, including its target ranges. On normal return the
     * field is guaranteed non-null, because both a failed access and a null result end in
     * StopFurtherExecutionException. The two IN getters call it only while their flag is true.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_IN () throws OMRuntimeException {
        String METHOD = "refreshK_Total_No_Of_Reject_Request_In_IN() ";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Do refresh of KPI Bean
        // Access the current KPI value for this KPI and stuff it into the object
        // We run the refresh including the Kpi Range beans
        try {
            // The current bean is passed in, and on the first call that is null, and the returned
            // bean replaces the field. A failure here leaves the field at its previous value.
            K_Total_No_Of_Reject_Request_In_INKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_INKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException throwable) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN",
					"Total_No._of_Reject_Request_in_IN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), throwable, kpiExecInfo,
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
        }

        // A null result counts as a refresh failure as well. Without this check, the getters below
        // would dereference a null bean.
        if (K_Total_No_Of_Reject_Request_In_INKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN",
					"Total_No._of_Reject_Request_in_IN");
        	KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), throwable, kpiExecInfo,
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
        }

        // Logged only after both checks pass, so this message confirms a usable bean.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Reject_Request_in_IN");

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }


    /**
     * Returns the IN KPI's current value, refreshing the bean first if its flag is still set.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN () throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_IN()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Clearing the flag after a successful refresh means the target getter reuses this bean
        // instead of refreshing again.
        if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_IN();
            K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
        }

        // Get the KPI value; a null value is reported to the exception handler and null is returned
        XsDecimal ret = null;
        
        java.math.BigDecimal value = null;
        // Safe to dereference, because the refresh either leaves a non-null bean or throws before
        // this line is reached.
        value = K_Total_No_Of_Reject_Request_In_INKpiBean.getKpiValue();
        
        // A null value is reported through handleKpiValueNullThrowable and the method returns null
        // rather than throwing.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN", "Total_No._of_Reject_Request_in_IN");
			KpiAccessException throwable = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), throwable, kpiExecInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }


    /**
     * Returns the target stored on the IN bean, following the same lazy refresh and null handling
     * as the value getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_Target_289 () throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_IN_Target_289()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_IN();
            K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
        }

        // Get the KPI target; a null value is reported to the exception handler and null is returned
        XsDecimal ret = null;
        
        java.math.BigDecimal value = null;
        // Reads the target rather than the current value from the same cached bean.
        value = K_Total_No_Of_Reject_Request_In_INKpiBean.getTarget();
        
        // A null target goes to handleKpiTargetValueNullThrowable, and null is returned to the
        // caller.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IN", "Total_No._of_Reject_Request_in_IN");
			KpiAccessException throwable = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), throwable, kpiExecInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The exit trace records the target, or null when it was missing.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        return ret;
    }


}
