/*
 * Exposes the current value, target and the start and end of the "acceptable" and "warning" ranges
 * of one KPI, each converted from BigDecimal to XsDecimal. All six getters share one cached
 * KpiBean and one refresh flag. The first getter called on an instance refreshes the bean through
 * the KpiAccess service, and later getters reuse that bean. A failed refresh, a null bean or a
 * missing range bean is passed to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value, target or range bound is also passed to the
 * handler, but the getter does not throw here and returns null if the handler returns normally.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The BeanRTCA_Transaction_KPI_Context class provides access to the KPI values, <br>
 * targets and ranges of the monitoring context (ProcessClaim). <br>
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
    implements RTCA_Transaction_KPI_Context {

    /**eye catcher class name*/
    private final String CLASSNAME = getClass().getName();
    /**
     * Passed as the source-class argument of entry and exit traces and to every MCExceptionHandler
     * call, while FINER traces use CLASSNAME (the runtime class name), so the two kinds of record
     * can carry different class labels.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**logger*/
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", 
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Service which provides access to the stored KPI values.
     */
    protected KpiAccess kpiAccess = null;
    
    // kpi beans for each kpi
    private KpiBean K_North_Dakota_Rejected_ClaimsKpiBean = null;
    // flag indicating whether each bean requires a refresh
    private Boolean K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = true;
    
    /**
     * Refreshes the KPI bean of the kpi "North Dakota Rejected Claims" so that
     * it holds the latest KPI value, target and ranges.
     * If the refresh fails or yields no bean, a KPIExecutionInformation object is
     * constructed, the exception handler is called and further execution is stopped.
     */
    public void refreshK_North_Dakota_Rejected_Claims() throws OMRuntimeException {

        // Only a label for log records; it has no effect on control flow.
        String METHOD = "refreshK_North_Dakota_Rejected_Claims() ";
        // Guarding with isLoggable skips building the log record when FINEST tracing is off; every
        // log call in this class follows the same pattern.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // The current bean, which is still null on the first refresh, is handed to the service,
        // and the field is overwritten with whatever bean comes back. The kpiAccess field must
        // therefore be assigned before any getter runs.
        try
        {
        	// Refresh the bean
            K_North_Dakota_Rejected_ClaimsKpiBean =
                kpiAccess.refreshKpiValueTargetRanges((KpiBean) K_North_Dakota_Rejected_ClaimsKpiBean);
            
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The display name and the id identify this KPI to the exception handler; the same
            // pair is built on every error path in this class.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
            // The handler is called before the exception is thrown, so the failure is reported
            // with the config and current event even though execution then stops.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                e, execInfo, null, getCurrentEvent(), logger ,LOGGER_NAME);
            // Throwing here leaves the field unused and keeps the needs-refresh flag true in the
            // calling getter, so the next getter call on this instance tries the refresh again.
            throw new StopFurtherExecutionException(e);
        } 
        // A service that returns null without throwing is treated like an access failure, so the
        // getters can dereference the bean as soon as refresh returns normally.
        if ((K_North_Dakota_Rejected_ClaimsKpiBean == null))
        {    
            KpiAccessException e = null;
            KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
            // This exception is created only so the handler receives a throwable that describes
            // the null bean; it is wrapped, never thrown bare.
            e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                e, execInfo, null, getCurrentEvent(), logger ,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // FINER trace confirming a refresh; it uses CLASSNAME rather than LOGGER_NAME as the
        // source class.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/North_Dakota_Rejected_Claims");
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    /**
     * Returns the current value of the kpi "North Dakota Rejected Claims".
     * The KPI bean is refreshed first if it still needs a refresh.
     * Returns null if the bean holds no value.
     */
    public XsDecimal getK_North_Dakota_Rejected_Claims() throws OMRuntimeException {

        String METHOD = "getK_North_Dakota_Rejected_Claims()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
          
        // Lazy refresh shared by all six getters. The flag is cleared only after refresh returns
        // normally, because a failed refresh throws past this point. For example, calling the
        // value getter and then the target getter refreshes once, and the second call reads the
        // same bean.
        if (K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
            refreshK_North_Dakota_Rejected_Claims();
            K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get a reference to the KpiValue bean and then access the data through that Bean
        value = K_North_Dakota_Rejected_ClaimsKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            // The BigDecimal from the bean is wrapped in the model's XsDecimal type; XsDecimal is
            // what the interface getters return.
            ret = new XsDecimal(value);
            
        } else {
            // A null KPI value is reported but not fatal here. No StopFurtherExecutionException is
            // thrown in this branch, so if the handler returns, ret stays null and the caller
            // receives null.
            KpiAccessException e = null;
            KPIExecutionInformation execInfo = null;
            execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");  
            e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit trace shows the returned value, for example "Exit:null" after the
            // null-value branch.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
        return ret;
    }
    
    /**
     * Returns the current target value of the kpi "North Dakota Rejected Claims".
     * The KPI bean is refreshed first if it still needs a refresh.
     */
    public XsDecimal getK_North_Dakota_Rejected_Claims_Target_76() throws OMRuntimeException {

        String METHOD = "getK_North_Dakota_Rejected_Claims_Target_76()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
          
        if (K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
            refreshK_North_Dakota_Rejected_Claims();
            K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The target is read from the same refreshed bean as the value, so within one instance the
        // value and target reflect the same refresh.
        value = K_North_Dakota_Rejected_ClaimsKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
            
        } else {
            // Same shape as the null-value branch, but it routes to the target-specific handler.
            // The caller gets null if that handler returns.
            KpiAccessException e = null;
            KPIExecutionInformation execInfo = null;
            execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");  
            e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
        return ret;
    }
    
    /**
     * Returns the kpi range start value for "acceptable" of the kpi "North Dakota Rejected Claims".
     * The KPI bean is refreshed first if it still needs a refresh.
     */
    public XsDecimal getK_North_Dakota_Rejected_Claims_KR_Acceptable_302_KS_StartValue_151() throws OMRuntimeException {

        String METHOD = "getK_North_Dakota_Rejected_Claims_KR_Acceptable_302_KS_StartValue_151()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
          
        if (K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
            refreshK_North_Dakota_Rejected_Claims();
            K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        // get the range bean for the kpi range with id: /ProcessClaim/North_Dakota_Rejected_Claims/acceptable
        KpiRangeBean kpiRangeBean = null;
        KpiRangeBean currentKpiRangeBean = null;
        KPIRangeExecutionInformation execInfo = null;
        // Range bounds are not held directly on the KPI bean; they live in a list of range beans
        // that has to be searched by id.
        List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_North_Dakota_Rejected_ClaimsKpiBean).getKpiRangeBeans();
        // A null list skips the loop and is treated exactly like a list without the wanted range,
        // so it ends in the missing-range branch below.
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                currentKpiRangeBean = (KpiRangeBean)iterator.next();
                // Matching is an exact comparison against the full range id, and the first match
                // ends the loop. With ranges ".../acceptable" and ".../warning" in that order,
                // this loop stops at index 0.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Dakota_Rejected_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range is fatal, unlike a null bound. The handler is called with range-level
        // execution information (KPI info plus range name and id), and then
        // StopFurtherExecutionException ends execution.
        if (kpiRangeBean == null) {
            KpiAccessException e = null;
    
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
           // KPIRangeExecutionInformation wraps the KPI-level information so the handler can name
           // both the KPI and the "acceptable" range.
           execInfo =
               new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                e, execInfo, null, getCurrentEvent(), logger ,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound of the matched "acceptable" range; only this line differs from the
        // end-value getter that follows.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
            
        } else {
            // A null bound is reported through the range-value handler with KPI-level execution
            // information built afresh here. The range-level object is built only on the
            // missing-range path. The caller gets null if the handler returns.
            KpiAccessException e = null;
            KPIExecutionInformation execInfo1 = null;
            execInfo1 =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");  
            e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
        return ret;
    }
    /**
     * Returns the kpi range end value for "acceptable" of the kpi "North Dakota Rejected Claims".
     * The KPI bean is refreshed first if it still needs a refresh.
     */
    public XsDecimal getK_North_Dakota_Rejected_Claims_KR_Acceptable_302_ES_EndValue_151() throws OMRuntimeException {

        String METHOD = "getK_North_Dakota_Rejected_Claims_KR_Acceptable_302_ES_EndValue_151()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
          
        // Same lazy-refresh rule as the other getters: whichever getter runs first on an instance
        // performs the single refresh.
        if (K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
            refreshK_North_Dakota_Rejected_Claims();
            K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        // get the range bean for the kpi range with id: /ProcessClaim/North_Dakota_Rejected_Claims/acceptable
        KpiRangeBean kpiRangeBean = null;
        KpiRangeBean currentKpiRangeBean = null;
        KPIRangeExecutionInformation execInfo = null;
        // Same lookup as the start-value getter, repeated on each call. Reading both bounds of one
        // range searches the list twice against the same cached bean.
        List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_North_Dakota_Rejected_ClaimsKpiBean).getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                currentKpiRangeBean = (KpiRangeBean)iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Dakota_Rejected_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // No "acceptable" range in the refreshed bean stops execution before any bound is read.
        if (kpiRangeBean == null) {
            KpiAccessException e = null;
    
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
           execInfo =
               new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                e, execInfo, null, getCurrentEvent(), logger ,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The end bound of the same "acceptable" range bean whose start is read by the previous
        // getter.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
            
        } else {
            // A null end bound is reported but not fatal; the method then returns null.
            KpiAccessException e = null;
            KPIExecutionInformation execInfo1 = null;
            execInfo1 =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");  
            e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
        return ret;
    }
    
    /**
     * Returns the kpi range start value for "warning" of the kpi "North Dakota Rejected Claims".
     * The KPI bean is refreshed first if it still needs a refresh.
     */
    public XsDecimal getK_North_Dakota_Rejected_Claims_KR_Warning_304_KS_StartValue_152() throws OMRuntimeException {

        String METHOD = "getK_North_Dakota_Rejected_Claims_KR_Warning_304_KS_StartValue_152()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
          
        // A refresh that throws leaves the flag set, so a later call to this getter retries the
        // refresh.
        if (K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
            refreshK_North_Dakota_Rejected_Claims();
            K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        // get the range bean for the kpi range with id: /ProcessClaim/North_Dakota_Rejected_Claims/warning
        KpiRangeBean kpiRangeBean = null;
        KpiRangeBean currentKpiRangeBean = null;
        KPIRangeExecutionInformation execInfo = null;
        // The same list is searched for a different id. With ranges ".../acceptable" then
        // ".../warning", the first entry fails the comparison and the loop matches at index 1.
        List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_North_Dakota_Rejected_ClaimsKpiBean).getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                currentKpiRangeBean = (KpiRangeBean)iterator.next();
                // Only the id ending in "/warning" matches; the "acceptable" entry is skipped, not
                // treated as an error.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Dakota_Rejected_Claims/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing "warning" range is reported with range name and id "warning" and then stops
        // execution.
        if (kpiRangeBean == null) {
            KpiAccessException e = null;
    
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
           execInfo =
               new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                e, execInfo, null, getCurrentEvent(), logger ,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start bound of the "warning" range, taken from the single cached bean shared with the
        // "acceptable" getters.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
            
        } else {
            // A null start bound goes to the range-value handler and yields null if the handler
            // returns normally.
            KpiAccessException e = null;
            KPIExecutionInformation execInfo1 = null;
            execInfo1 =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");  
            e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
        return ret;
    }
    /**
     * Returns the kpi range end value for "warning" of the kpi "North Dakota Rejected Claims".
     * The KPI bean is refreshed first if it still needs a refresh.
     */
    public XsDecimal getK_North_Dakota_Rejected_Claims_KR_Warning_304_ES_EndValue_152() throws OMRuntimeException {

        String METHOD = "getK_North_Dakota_Rejected_Claims_KR_Warning_304_ES_EndValue_152()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
          
        // Lazy refresh again; if another getter already refreshed this instance, this check is
        // false and the cached bean is reused.
        if (K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
            refreshK_North_Dakota_Rejected_Claims();
            K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        // get the range bean for the kpi range with id: /ProcessClaim/North_Dakota_Rejected_Claims/warning
        KpiRangeBean kpiRangeBean = null;
        KpiRangeBean currentKpiRangeBean = null;
        KPIRangeExecutionInformation execInfo = null;
        // The lookup is repeated rather than cached, so each bound getter walks the range list
        // from the start.
        List<KpiRangeBean> kpiRangeBeans = ((KpiBean) K_North_Dakota_Rejected_ClaimsKpiBean).getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                currentKpiRangeBean = (KpiRangeBean)iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/North_Dakota_Rejected_Claims/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Without a "warning" range bean the method cannot read an end bound, so it reports the
        // failure and stops execution.
        if (kpiRangeBean == null) {
            KpiAccessException e = null;
    
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");
           execInfo =
               new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                e, execInfo, null, getCurrentEvent(), logger ,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the "warning" range; together with the start getter above it gives both
        // bounds from one refreshed bean.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
            
        } else {
            // A null end bound is reported to the range-value handler; if the handler returns, the
            // method returns null.
            KpiAccessException e = null;
            KPIExecutionInformation execInfo1 = null;
            execInfo1 =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Claims", "North_Dakota_Rejected_Claims");  
            e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo1, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit trace records the returned XsDecimal, or null when the bound was missing.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
        return ret;
    }
    
    
}
