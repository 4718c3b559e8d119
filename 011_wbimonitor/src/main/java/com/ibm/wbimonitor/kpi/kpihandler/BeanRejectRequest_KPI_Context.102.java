/*
 * Serves decimal KPI values, targets and range bounds to model logic, reading them from KpiBean
 * objects fetched through kpiAccess. Each of the two KPIs has a cached bean and a refresh flag.
 * The first getter called for a KPI runs its refresh and clears the flag, and later getters reuse
 * that bean. Range getters scan the bean's range list for one fixed full range id and return its
 * start or end. A missing bean or range is reported through MCExceptionHandler and then stops
 * execution with StopFurtherExecutionException, while a null value is reported but comes back as
 * null.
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
 * Adds the RejectRequest_KPI_Context getters to the base context. The base context's getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation supply every error report made
 * here.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	// Name of class used for Trace
    private final String CLASSNAME = this.getClass().getName();

    // Name of logger to use in NLS enabled message logging calls
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * Static, so all instances share one logger; the resource bundle lets the exception handler
     * log NLS messages through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
     * Starts null and is dereferenced by the AL refresh, so it must be assigned before the first
     * AL getter or refresh call, or a NullPointerException results.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Dereferenced straight after the refresh step in both WI range getters, so the WI refresh
     * must leave it non-null.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_WIKpiBean = null;

    /**
     * Starts true so the first WI getter fetches the bean. It is private and no line here sets it
     * back to true, so the bean is fetched once per instance.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = true;

    /**
     * Starts null, and that null is what the first AL refresh hands to
     * refreshKpiValueTargetRanges; each refresh replaces it with the returned bean.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_ALKpiBean = null;

    /**
     * Same once-per-instance rule as the WI flag, shared by all four AL getters, so whichever runs
     * first does the single refresh.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = true;

	 /**
     * This method returns the start value of the attention KPI range definition for KPI
     * /HealthcarePayer/Total_No._of_Reject_Request_in_WI/attention
     *
     * @returns the value of the kpiRange.startValue in the KPI Range definitiion whose id is
     *          'attention'
     */
    @Override
    public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Attention_1620_KS_StartValue_810() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI_KR_Attention_1620_KS_StartValue_810()";
        if(logger.isLoggable(WsLevel.FINEST)) {
    	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       }

        // The flag is cleared only after the refresh returns normally. If the refresh throws, the
        // flag stays true and the next call tries again.
        if (K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh == true) {
            refreshK_Total_No_Of_Reject_Request_In_WI();
            K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;
        }

        // A null list falls through the loop with kpiRangeBean still null and ends in the same
        // failure path as a list with no match.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            // Linear scan using an exact, case-sensitive compare on the full range path; the first
            // match wins. For ranges [warning, attention, attention], the first attention bean is
            // used.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WI/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break; // found the selected range, no need to continue looking
                }
            }
        }

        // Reached for a null list, an empty list or a list without the attention id.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WI",
            		"Total_No._of_Reject_Request_in_WI");
            // Wraps the KPI details with the range id and name, both "attention", so the report
            // names the exact range that was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            		null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler returns, so the caller never sees a null range bean here.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// For a start value of 5, ret becomes an XsDecimal holding 5. A null start value takes the
		// else branch instead.
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)) {
	           	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }


			ret = new XsDecimal(value);
		} else {
			// Plain KPI details with no range wrapper. Nothing is thrown in this branch, so the
			// method returns null unless the handler throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WI",
	        		"Total_No._of_Reject_Request_in_WI");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
	        		null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		// In the null-value case the exit trace shows "Exit:null".
		if(logger.isLoggable(WsLevel.FINEST)) {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

        return ret;
    }

    /**
     * This method returns the end value of the attention KPI range definition for KPI
     * /HealthcarePayer/Total_No._of_Reject_Request_in_WI/attention
     *
     * @returns the value of the kpiRange.endValue in the KPI Range definitiion whose id is
     *          'attention'
     */
    @Override
    public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Attention_1620_ES_EndValue_810() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI_KR_Attention_1620_ES_EndValue_810()";
        if(logger.isLoggable(WsLevel.FINEST)) {
     	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Shares the WI flag with the start-value getter, so calling both refreshes only once.
        if (K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh == true) {
            refreshK_Total_No_Of_Reject_Request_In_WI();
            K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same id as the start-value getter, so both bounds come from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WI/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break; // found the selected range, no need to continue looking
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WI",
            		"Total_No._of_Reject_Request_in_WI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            		null, getCurrentEvent(), logger, LOGGER_NAME);
            // Same abort as the start-value getter when the attention range is absent.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Only this line differs from the start-value getter: it reads the end bound of the range.
		value = kpiRangeBean.getEndValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)) {
	           	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in WI",
	        		"Total_No._of_Reject_Request_in_WI");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // Reported without throwing, so a null end bound is returned as null unless the
	        // handler throws.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
	        		null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if(logger.isLoggable(WsLevel.FINEST)) {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        return ret;
    }

    /**
     * This method ensures that the cache backing the value returned from the getter method is not stale.
     */
    @Override
    public void refreshK_Total_No_Of_Reject_Request_In_AL() throws OMRuntimeException {
    	final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_AL() ";
    	if(logger.isLoggable(WsLevel.FINEST)) {
    	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // Passes the current bean (null on the first call) and keeps whatever comes back,
            // which carries the KPI value, target and ranges read by the AL getters.
            K_Total_No_Of_Reject_Request_In_ALKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_ALKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
            		"Total_No._of_Reject_Request_in_AL");
        	// Unlike the null-value cases, a refresh failure is reported and then always rethrown
        	// wrapped in StopFurtherExecutionException.
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
            		null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null result is sent to the same refresh-failure handler with a new exception, then
        // aborts. This guarantees the AL getters can dereference the bean after refreshing.
        if (K_Total_No_Of_Reject_Request_In_ALKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
            		"Total_No._of_Reject_Request_in_AL");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
            		null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            if(logger.isLoggable(WsLevel.FINER)) {
         	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_AL");
         }
        }
        if(logger.isLoggable(WsLevel.FINEST)) {
     	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * This method returns the cached value, refreshing the cache if necessary.
     * @return the value of KPI /HealthcarePayer/Total_No._of_Reject_Request_in_AL.
     * @throws OMRuntimeException
     */
    @Override
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL()";
        if(logger.isLoggable(WsLevel.FINEST)) {
     	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
      }

        // Refresh-then-clear order as in the WI getters; a throwing refresh leaves the flag true
        // for a retry.
        if (K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh == true) {
            refreshK_Total_No_Of_Reject_Request_In_AL();
            K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI value itself rather than a range bound. Because the bean is cached,
		// repeated calls on one instance return the same number.
		value = K_Total_No_Of_Reject_Request_In_ALKpiBean.getKpiValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)) {
	           	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
	        		"Total_No._of_Reject_Request_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI value was null");
	        // Uses the value-null handler and does not throw, so the result is null unless the
	        // handler throws.
	        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
	        		null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if(logger.isLoggable(WsLevel.FINEST)) {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
        return ret;
    }

    /**
     * This method returns the cached target, refreshing the cache if necessary.
     * @return the target value of KPI /HealthcarePayer/Total_No._of_Reject_Request_in_AL.
     * @throws OMRuntimeException
     */
    @Override
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_Target_273() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL_Target_273()";
        if(logger.isLoggable(WsLevel.FINEST)) {
     	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }

        // Shares the AL flag with the value getter, so reading both the value and the target costs
        // one refresh.
        if (K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh == true) {
            refreshK_Total_No_Of_Reject_Request_In_AL();
            K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same cached bean as the value.
		value = K_Total_No_Of_Reject_Request_In_ALKpiBean.getTarget();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)) {
	           	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
	        		"Total_No._of_Reject_Request_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI target value was null");
	        // The target-null handler is used, so the report is told apart from a missing value;
	        // the method still returns null unless the handler throws.
	        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
	        		null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if(logger.isLoggable(WsLevel.FINEST)) {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		}
        return ret;
    }

    /**
     * This method returns the start value of the acceptable KPI range definition for KPI
     * /HealthcarePayer/Total_No._of_Reject_Request_in_AL/acceptable
     *
     * @returns the value of the kpiRange.startValue in the KPI Range definitiion whose id is
     *          'acceptable'
     */
    @Override
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Acceptable_1622_KS_StartValue_811() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL_KR_Acceptable_1622_KS_StartValue_811()";
        if(logger.isLoggable(WsLevel.FINEST)) {
     	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Any of the four AL getters may run first; whichever does pays the refresh.
        if (K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh == true) {
            refreshK_Total_No_Of_Reject_Request_In_AL();
            K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
        }

        // A null list is handled the same way as in the WI getters and leads to the missing-range
        // failure below.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ALKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches only the full acceptable path for this KPI; a range from the WI KPI with
                // the same short name would not match.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AL/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break; // found the selected range, no need to continue looking
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
            		"Total_No._of_Reject_Request_in_AL");
            // Range id and name "acceptable" identify the missing range in the report.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            		null, getCurrentEvent(), logger, LOGGER_NAME);
            // Aborts after the report, as in every missing-range case here.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the acceptable range; null goes to the reporting branch below.
		value = kpiRangeBean.getStartValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)) {
	           	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }


			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
	        		"Total_No._of_Reject_Request_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // Reported without throwing; the exit trace then shows "Exit:null".
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
	        		null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if(logger.isLoggable(WsLevel.FINEST)) {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

        return ret;
    }

    /**
     * This method returns the end value of the acceptable KPI range definition for KPI
     * /HealthcarePayer/Total_No._of_Reject_Request_in_AL/acceptable
     *
     * @returns the value of the kpiRange.endValue in the KPI Range definitiion whose id is
     *          'acceptable'
     */
    @Override
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Acceptable_1622_ES_EndValue_811() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL_KR_Acceptable_1622_ES_EndValue_811()";
        if(logger.isLoggable(WsLevel.FINEST)) {
     	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh == true) {
            refreshK_Total_No_Of_Reject_Request_In_AL();
            K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
        }

        // Same cached AL bean as the start-value getter, so both bounds reflect one refresh.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ALKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same id as the acceptable start-value getter, so the two bounds come from the
                // same range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AL/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break; // found the selected range, no need to continue looking
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
            		"Total_No._of_Reject_Request_in_AL");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
            		null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the acceptable range; for an end value of 10 the method returns an
		// XsDecimal holding 10.
		value = kpiRangeBean.getEndValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)) {
	           	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL",
	        		"Total_No._of_Reject_Request_in_AL");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // Same non-throwing null-value report as the other range getters.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
	        		null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if(logger.isLoggable(WsLevel.FINEST)) {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        return ret;
    }

}
