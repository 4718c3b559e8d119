/*
 * Serves the current value, the target and the range bounds of two average-claim KPIs to model
 * logic, always as XsDecimal. Each KPI has a cached KpiBean and a refresh flag. The first getter
 * call for a KPI refreshes its bean through kpiAccess and clears the flag, and later calls reuse
 * the cached bean. Range getters scan the bean's range list for one fixed range ID. Failures are
 * reported to MCExceptionHandler with information naming the KPI and, where relevant, the range. A
 * missing bean or range throws StopFurtherExecutionException, while a null value is only reported.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Every failure report passes getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which are not declared in this class and so come
 * from its supertypes.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

    //fields
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source-class argument for entry and exit traces and to every
     * MCExceptionHandler call; the FINER value traces use CLASSNAME instead.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
    /**
     * Static, so it is shared by all instances; the second argument names the resource bundle used
     * for localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The service each refresh method calls; it starts null and must be assigned before the first
     * getter or refresh runs, because the refresh dereferences it.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached umbrella KPI bean, read by both Attention range getters once the flag below has been
     * cleared.
     */
    private KpiBean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
    /**
     * Starts true, so the first umbrella getter refreshes the bean before reading it.
     */
    private Boolean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

    /**
     * Cached auto KPI bean, shared by the value, target and Acceptable range getters.
     */
    private KpiBean K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean = null;
    /**
     * Starts true, so whichever auto getter runs first does the single refresh that the others
     * then reuse.
     */
    private Boolean K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

    /**
     * Returns the start bound of the umbrella KPI's Attention range, refreshing the bean first if
     * no getter has done so yet.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_KS_StartValue_2() throws OMRuntimeException {

        final String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_KS_StartValue_2()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_KS_StartValue_2()", "Entry");
        }
        // The flag is cleared only after the refresh returns, so a refresh that throws leaves it
        // true and the next call tries again.
        if(K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
            refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
            K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();

        // A null range list falls through with kpiRangeBean still null, so it takes the same
        // failure path as a list that lacks the ID.
        if (kpiRangeBeans != null) {
            // Linear scan in which the first range whose ID matches wins, so with duplicate IDs
            // later entries are ignored; an empty list leaves kpiRangeBean null.
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
                if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance/Attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range is reported with range-level execution information (KPI plus range) and
        // then stops processing; the throw afterwards ends the method whatever the handler does.
        if(kpiRangeBean == null){
            //handle kpi range bean access failure
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;

	// For example, a stored start value of 1000.50 comes back wrapped as an XsDecimal of 1000.50,
	// with no rounding or scaling done here.
	value = kpiRangeBean.getStartValue();
	if(value != null){
	    if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_KS_StartValue_2()", "KPI Value received from KPI Bean=" + value);
	    }
	    ret = new XsDecimal(value);
	} else {
        // A null start value is reported with KPI-level information only, not the range; if the
        // handler returns normally, ret is still null and the method returns null rather than
        // throwing.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_KS_StartValue_2()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same lookup as the start-value getter for the same Attention range; only the bound read
     * differs, getEndValue instead of getStartValue.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_ES_EndValue_2() throws OMRuntimeException {

        final String METHOD = "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_ES_EndValue_2()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_ES_EndValue_2()", "Entry");
        }
        if(K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
            refreshK_Average_Claims_Amount_Of_Umbrella_Insurance();
            K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
                if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance/Attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null){
            //handle kpi range bean access failure
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;

	value = kpiRangeBean.getEndValue();
	if(value != null){
	    if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_ES_EndValue_2()", "KPI Value received from KPI Bean=" + value);
	    }
	    ret = new XsDecimal(value);
	} else {
        // As in the start-value getter, a null end value is reported, and if the handler returns,
        // the caller receives null.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_ES_EndValue_2()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Replaces the cached auto bean with whatever refreshKpiValueTargetRanges returns for the
     * current one; on the first call the cached bean is still null when it is passed in. This
     * method does not touch the refresh flag, because the getters manage it.
     */
    public void refreshK_Average_Claims_Amount_Of_Auto_Insurance() throws OMRuntimeException  {

        final String METHOD = "refreshK_Average_Claims_Amount_Of_Auto_Insurance() ";

        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Average_Claims_Amount_Of_Auto_Insurance() ", "Entry");
        }
        try {
            // The catch names the SPI KpiAccessException by its full name because the simple name
            // KpiAccessException is already imported from the server exception package.
            K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            //handle kpi bean access failure
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance");
            // An access failure is reported with KPI-level information and then rethrown, wrapped
            // in StopFurtherExecutionException, to stop further processing.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //If the KPI Bean could not be retrieved, the following check captures this case and throws an appropriate exception
       if(K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean == null){
            //handle kpi bean access failure
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance");
        // The field already holds null at this point; since the getters clear their flag only
        // after this method returns, the next getter call will refresh again instead of reading
        // the null bean.
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both failure checks pass, so this trace means the cache now holds a
        // non-null bean.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Average_Claims_Amount_Of_Auto_Insurance() ", "Refreshed KPI Bean=/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance");
        }
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Average_Claims_Amount_Of_Auto_Insurance() ", "Exit");
        }
    }

    /**
     * Returns the auto KPI's current value from getKpiValue, sharing the cached bean and refresh
     * flag with the target and range getters.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance() throws OMRuntimeException {

        final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Auto_Insurance()", "Entry");
        }
        // Whichever auto getter runs first performs the refresh; the rest see the flag cleared and
        // read the cached bean directly.
        if(K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
            refreshK_Average_Claims_Amount_Of_Auto_Insurance();
            K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

	value = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiValue();
	if(value != null){
	    if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Claims_Amount_Of_Auto_Insurance()", "KPI Value received from KPI Bean=" + value);
	    }
	    ret = new XsDecimal(value);
	} else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // The handler here is the value-null variant; if it returns, the method returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Auto_Insurance()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the auto KPI's target. No range lookup is needed because the target is read directly
     * from the bean.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_Target_6() throws OMRuntimeException {

        final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance_Target_6()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Auto_Insurance_Target_6()", "Entry");
        }
        if(K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
            refreshK_Average_Claims_Amount_Of_Auto_Insurance();
            K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

	// A bean with no target set yields null here, which goes to the target-specific null handler
	// rather than the value or range one.
	value = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getTarget();
	if(value != null){
	    if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Claims_Amount_Of_Auto_Insurance_Target_6()", "KPI Value received from KPI Bean=" + value);
	    }
	    ret = new XsDecimal(value);
	} else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Auto_Insurance_Target_6()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start bound of the auto KPI's Acceptable range, using the same cached-bean and
     * first-match lookup pattern as the umbrella range getters.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_KS_StartValue_3() throws OMRuntimeException {

        final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_KS_StartValue_3()";
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_KS_StartValue_3()", "Entry");
        }
        if(K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
            refreshK_Average_Claims_Amount_Of_Auto_Insurance();
            K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
                // The ID must match exactly, including case, because equals is used; a bean whose
                // ranges carry other IDs leads to the failure path below.
                if(currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance/Acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null){
            //handle kpi range bean access failure
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance");
            // Both the range name and the range ID passed here are Acceptable, which identifies
            // the range in the failure report.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;

	value = kpiRangeBean.getStartValue();
	if(value != null){
	    if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_KS_StartValue_3()", "KPI Value received from KPI Bean=" + value);
	    }
	    ret = new XsDecimal(value);
	} else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // As in the other range getters, a null start bound is reported at KPI level, and the
        // method returns null if the handler returns.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_KS_StartValue_3()", "Exit:" + ret);
        }
        return ret;
    }

}
