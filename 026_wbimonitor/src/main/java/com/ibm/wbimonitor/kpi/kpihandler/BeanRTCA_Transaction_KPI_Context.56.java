/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its acceptable and
 * warning ranges as XsDecimal values. Each of the six getters loads a single cached KpiBean
 * through kpiAccess the first time any of them runs, guarded by a shared refresh flag. After that,
 * all six read from that one snapshot. The range getters then search the bean's range list for a
 * fixed range id. A failed load or a missing range is reported to MCExceptionHandler and then
 * halted with StopFurtherExecutionException, while a null value, target or bound is only reported,
 * and the getter returns null if the handler returns.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Every error report draws on getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), which are not declared here, so they come from
 * the base class or its ancestors.
 */
public class BeanRTCA_Transaction_KPI_Context
    extends BaseBeanRTCA_Transaction_KPI_Context
    implements RTCA_Transaction_KPI_Context {

    /**
     * getClass() gives the runtime class, so an instance of a subclass logs under the subclass's
     * name. It is used only as the source class on FINER messages; entry and exit traces use
     * LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName(); 

    // The name of the logger this bean should use
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

    /**
     * The logger is static, so all instances share it. The second argument is the resource bundle
     * name, which lets message keys logged through this logger be resolved to text. LOGGER_NAME
     * differs from this logger name by a trailing colon and is only passed as a source class
     * string, never used to look up a logger.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",  // Logger name
        "com.ibm.wbimonitor.server.common.runtimeMessages"); // base resource name (for messages)

    
    /**
     * Starts as null and nothing in this class assigns it, so it must be set from outside (it is
     * protected) before any getter or refresh runs. refreshK_Ratio_North_Dakota_Claims()
     * dereferences it without a check, so an unset value gives a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;
    
    //////////////////////////////////////////////////////////////////////
    //////// Beans for accessing KPI data
    private KpiBean K_Ratio_North_Dakota_ClaimsKpiBean = null;
    /**
     * A boxed Boolean that the getters compare with == true, which unboxes it; a null here would
     * throw, but this class only ever assigns true or false. Getters set it to false only after a
     * refresh returns normally, so a refresh that throws leaves it true and the next getter
     * retries. This class never sets it back to true, so later getters keep reusing the first
     * loaded snapshot.
     */
    private Boolean K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = true;

    //////////////////////////////////////////////////////////////////////
    
    public void refreshK_Ratio_North_Dakota_Claims()
        throws OMRuntimeException {

        // Public and unconditional: calling it directly always reloads the bean, but it does not
        // touch the refresh flag. The getters own that flag and clear it only after this method
        // returns.
        final String METHOD = "refreshK_Ratio_North_Dakota_Claims() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Entry");
        }
        
        // call the refresh method
        try {
            // The current bean goes in and the returned bean replaces it. If the call throws, the
            // assignment never happens and the field keeps its previous value. The catch below
            // names the SPI KpiAccessException by its full name because the imported
            // KpiAccessException is a different class from the server exception package.
            K_Ratio_North_Dakota_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_North_Dakota_ClaimsKpiBean);
        }
        catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The instance path and definition path are the same string here; together they
            // identify which KPI the failure report concerns.
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            String kpiPath = "Ratio_North_Dakota_Claims";
            // Combines the inherited context-definition execution information with the two KPI
            // paths, so the handler can place the failure within this KPI context.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            // Reports the failure before the throw below, so the error stream is always fed before
            // execution halts; the original SPI exception is wrapped as the cause of the
            // StopFurtherExecutionException.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                          e,
                                                                          execInfo,
                                                                          null,
                                                                          this.getCurrentEvent(),
                                                                          logger,
                                                                          LOGGER_NAME);
            // this error triggered a specific error stream - so need to stop things here
            throw new StopFurtherExecutionException(e);
        }
        
        // check to verify the refresh didn't fail somehow
        if (K_Ratio_North_Dakota_ClaimsKpiBean == null) {
            // A null returned by kpiAccess is treated as a failed refresh, just like an exception.
            // Because the field has already been overwritten with null, a later retry passes null
            // to kpiAccess again.
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            // No exception exists on this path, so one is created from the server exception
            // package to give the handler a throwable describing the null bean.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                          e,
                                                                          execInfo,
                                                                          null,
                                                                          this.getCurrentEvent(),
                                                                          logger,
                                                                          LOGGER_NAME);
            // this error triggered a specific error stream - so need to stop things here
            throw new StopFurtherExecutionException(e);
        }
        
        // Reached only when a non-null bean came back; the message gives the KPI's full model
        // path.
        if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Refreshed KPI Bean=/ProcessClaim/Ratio_North_Dakota_Claims");
        }
        
        // Only a successful refresh gets here; both failure paths leave by throwing before this
        // exit trace.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Exit");
        }
    }

    //////////////////////////////////////////////////////////////////////

    /**
     * This function will return the result of the Ratio North Dakota Claims
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims() throws OMRuntimeException {

        // Reads the KPI's current value from the cached bean, loading it first if no successful
        // refresh has happened yet.
        final String METHOD = "getK_Ratio_North_Dakota_Claims()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Entry");
        }
        
        // check to see if the bean needs to be refresh for this bean accessor method
        if (K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh == true) {
            // If this throws StopFurtherExecutionException, the next line is skipped and the flag
            // stays true. For example, a first call that refreshes successfully sets the flag to
            // false, and a later getK_Ratio_North_Dakota_Claims_Target_97() then reads the target
            // from this same bean with no second trip to kpiAccess.
            refreshK_Ratio_North_Dakota_Claims();
            K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        // getKpiValue() is cast to BigDecimal below, so a bean holding any other value type fails
        // with ClassCastException rather than through the handler.
        BigDecimal value = null;
        
        // get the KPI Value BigDecimal value from the bean
        value = (BigDecimal)K_Ratio_North_Dakota_ClaimsKpiBean.getKpiValue();
        // A null value is not fatal here: unlike a failed refresh, the else branch only reports it
        // and does not throw.
        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // create new XS type using BigDecimal input
            ret = new XsDecimal(value);
        }
        else {
            // report the missing value
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            // Identifies the KPI for the null-value report, using the same paths as the refresh
            // failures.
            String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            KpiAccessException e = new KpiAccessException("KPI value was null");
            // No throw follows this call, so if the handler returns normally, ret is still null
            // and the method returns null. Callers therefore have to cope with a null XsDecimal.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
                                                           e,
                                                           execInfo,
                                                           null,
                                                           this.getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME);
        }

        // ret is concatenated into the message, so a missing value is traced as "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Exit:" + ret);
        }
        
        // Either the new XsDecimal wrapping the bean's BigDecimal, or null when the value was
        // missing and the handler returned.
        return ret;
    }
    
    //////////////////////////////////////////////////////////////////////

    /**
     * This function will return the result of the Ratio North Dakota Claims Target
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims_Target_97() throws OMRuntimeException {

        // Same flow as the value getter, except that it reads getTarget() from the shared bean and
        // reports a null target through the target-specific handler.
        final String METHOD = "getK_Ratio_North_Dakota_Claims_Target_97()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Entry");
        }
        
        // check to see if the bean needs to be refresh for this bean accessor method
        if (K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh == true) {
            // Shares the flag with every other getter, so whichever getter runs first does the
            // refresh for all six.
            refreshK_Ratio_North_Dakota_Claims();
            K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // get the KPI target BigDecimal value from the bean
        value = (BigDecimal)K_Ratio_North_Dakota_ClaimsKpiBean.getTarget();
        // getTarget() is also cast to BigDecimal, so a non-decimal target throws
        // ClassCastException before this check is reached.
        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // create new XS type using BigDecimal input
            ret = new XsDecimal(value);
        }
        else {
            // report the missing value
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            // The report names the KPI itself, since a target belongs to the KPI and not to one of
            // its ranges.
            String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // As with the value getter, this call does not end execution here; a returning handler
            // leaves ret null, and null is returned.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 this.getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Exit:" + ret);
        }
        
        // Returns a fresh XsDecimal on each call, even though the underlying bean is reused.
        return ret;
    }
    
    //////////////////////////////////////////////////////////////////////

    /**
     * This function will return the Range Start Value of the Ratio North Dakota Claims KPI Range of acceptable
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims_KR_Acceptable_428_KS_StartValue_214() throws OMRuntimeException {

        // Returns the lower bound of the acceptable range. It finds that range by id inside the
        // cached bean's range list and then reads its start value.
        final String METHOD = "getK_Ratio_North_Dakota_Claims_KR_Acceptable_428_KS_StartValue_214()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Entry");
        }

        // check to see if the bean needs to be refresh for this bean accessor method
         if (K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh == true) {
            // Range data comes from the same refreshed bean, since refreshKpiValueTargetRanges
            // loads value, target and ranges together in one call.
            refreshK_Ratio_North_Dakota_Claims();
            K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }

        // Get the corresponding range bean.
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_North_Dakota_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated the same as a list with no matching id: the loop is skipped and
        // kpiRangeBean stays null.
        if(kpiRangeBeans != null) {
            // Linear search on an exact, case-sensitive id match. For example, with ids
            // [".../acceptable", ".../warning"], this getter matches at index 0 on its first
            // comparison.
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Dakota_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    // Stops at the first match, so if the same id appears twice, the earlier entry
                    // wins.
                    break;
                }
            }
        }
        // A missing range is fatal, unlike a missing bound inside a found range, which is only
        // reported.
        if(kpiRangeBean == null) {
            //throw an error here
            java.lang.String kpiInstancePath = "Ratio_North_Dakota_Claims";
            java.lang.String kpiPath = "Ratio_North_Dakota_Claims";
            // The KPI-level information is built first because the range information below wraps
            // it as its parent.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            java.lang.String kpiRangeInstancePath = "acceptable";
            java.lang.String kpiRangePath = "acceptable";
            // Adds the range's instance and definition path to the KPI information, so the report
            // identifies this specific range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, kpiRangeInstancePath, kpiRangePath);

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Reports first and then throws StopFurtherExecutionException, so no range bound is
            // read from a range that could not be found.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // this error triggered a specific error stream - so need to stop things here
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        // getStartValue() is cast to BigDecimal, so a bound of another type throws
        // ClassCastException.
        BigDecimal value = null;

        // get the KPI Range Start Value BigDecimal value from the bean
        value = (BigDecimal)kpiRangeBean.getStartValue();
        // A found range with an empty start bound is only reported and does not halt execution.
        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // create new XS type using BigDecimal input
            ret = new XsDecimal(value);
        }
        else {
            // report the missing value
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            String kpiPath = "Ratio_North_Dakota_Claims";
            // This report uses the KPI-level information only, not the range-level information
            // built for the missing-range case.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If the handler returns, the method continues and returns null for the start bound.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                this.getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Exit:"+ret);
        }

        // Either the start bound wrapped as an XsDecimal, or null.
        return ret;
    }

    //////////////////////////////////////////////////////////////////////

    /**
     * This function will return the Range End Value of the Ratio North Dakota Claims KPI Range of acceptable
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims_KR_Acceptable_428_ES_EndValue_214() throws OMRuntimeException {

        // Returns the upper bound of the acceptable range. It repeats the start-value getter's
        // lookup and differs only in reading getEndValue().
        final String METHOD = "getK_Ratio_North_Dakota_Claims_KR_Acceptable_428_ES_EndValue_214()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Entry");
        }

        // check to see if the bean needs to be refresh for this bean accessor method
         if (K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh == true) {
            // If a refresh already succeeded through any getter, this is skipped and the end bound
            // comes from that same snapshot as the start bound.
            refreshK_Ratio_North_Dakota_Claims();
            K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }

        // Get the corresponding range bean.
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_North_Dakota_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Uses the same acceptable range id as the start getter, so both bounds always
                // come from the same range entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Dakota_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Reached when the list is null or empty, or when no entry's id matches; all three cases
        // are handled the same way.
        if(kpiRangeBean == null) {
            //throw an error here
            java.lang.String kpiInstancePath = "Ratio_North_Dakota_Claims";
            java.lang.String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            java.lang.String kpiRangeInstancePath = "acceptable";
            java.lang.String kpiRangePath = "acceptable";
            // The range path here is "acceptable", matching the suffix of the id searched for
            // above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, kpiRangeInstancePath, kpiRangePath);

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Ends with a throw, so a missing range never yields a null return from this getter.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // this error triggered a specific error stream - so need to stop things here
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // get the KPI Range End Value BigDecimal value from the bean
        value = (BigDecimal)kpiRangeBean.getEndValue();
        // A null end bound is reported through the handler below and does not halt execution.
        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // create new XS type using BigDecimal input
            ret = new XsDecimal(value);
        }
        else {
            // report the missing value
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If the handler returns, ret stays null and null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                this.getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Exit:"+ret);
        }

        // Either the end bound wrapped as an XsDecimal, or null.
        return ret;
    }

    //////////////////////////////////////////////////////////////////////

    /**
     * This function will return the Range Start Value of the Ratio North Dakota Claims KPI Range of warning
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims_KR_Warning_430_KS_StartValue_215() throws OMRuntimeException {

        // Returns the lower bound of the warning range. It searches the same list as the
        // acceptable getters but for the warning id.
        final String METHOD = "getK_Ratio_North_Dakota_Claims_KR_Warning_430_KS_StartValue_215()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Entry");
        }

        // check to see if the bean needs to be refresh for this bean accessor method
         if (K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh == true) {
            // The flag is shared, so calling this first refreshes the bean on behalf of the value,
            // target and acceptable-range getters too.
            refreshK_Ratio_North_Dakota_Claims();
            K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }

        // Get the corresponding range bean.
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_North_Dakota_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // With the example list [".../acceptable", ".../warning"], the first comparison
                // fails and the second matches, so the loop runs twice before breaking.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Dakota_Claims/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing warning range halts execution even if the acceptable range exists; each range
        // is looked up independently.
        if(kpiRangeBean == null) {
            //throw an error here
            java.lang.String kpiInstancePath = "Ratio_North_Dakota_Claims";
            java.lang.String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            java.lang.String kpiRangeInstancePath = "warning";
            java.lang.String kpiRangePath = "warning";
            // Names the warning range in the report, so the error identifies which of the two
            // ranges was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, kpiRangeInstancePath, kpiRangePath);

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Handler first, then the throw below, the same order as in the other range getters.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // this error triggered a specific error stream - so need to stop things here
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // get the KPI Range Start Value BigDecimal value from the bean
        value = (BigDecimal)kpiRangeBean.getStartValue();
        // A found warning range with an empty start bound only causes a report, not a halt.
        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // create new XS type using BigDecimal input
            ret = new XsDecimal(value);
        }
        else {
            // report the missing value
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If the handler returns, this method returns null for the start bound.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                this.getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Exit:"+ret);
        }

        // Either the warning start bound wrapped as an XsDecimal, or null.
        return ret;
    }

    //////////////////////////////////////////////////////////////////////

    /**
     * This function will return the Range End Value of the Ratio North Dakota Claims KPI Range of warning
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims_KR_Warning_430_ES_EndValue_215() throws OMRuntimeException {

        // Returns the upper bound of the warning range, using the same lookup as the warning start
        // getter but reading getEndValue().
        final String METHOD = "getK_Ratio_North_Dakota_Claims_KR_Warning_430_ES_EndValue_215()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Entry");
        }

        // check to see if the bean needs to be refresh for this bean accessor method
         if (K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh == true) {
            // This is the last of the six getters sharing the flag; any one of them that refreshes
            // successfully spares the others.
            refreshK_Ratio_North_Dakota_Claims();
            K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }

        // Get the corresponding range bean.
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_North_Dakota_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Uses the same warning id as the start getter, so both warning bounds come from
                // one range entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Dakota_Claims/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A null or empty list, or no matching id, halts execution here.
        if(kpiRangeBean == null) {
            //throw an error here
            java.lang.String kpiInstancePath = "Ratio_North_Dakota_Claims";
            java.lang.String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            java.lang.String kpiRangeInstancePath = "warning";
            java.lang.String kpiRangePath = "warning";
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, kpiRangeInstancePath, kpiRangePath);

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // Reports the missing warning range before the throw stops further processing.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // this error triggered a specific error stream - so need to stop things here
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // get the KPI Range End Value BigDecimal value from the bean
        value = (BigDecimal)kpiRangeBean.getEndValue();
        // A null end bound falls to the else branch, which reports without throwing.
        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // create new XS type using BigDecimal input
            ret = new XsDecimal(value);
        }
        else {
            // report the missing value
            String kpiInstancePath = "Ratio_North_Dakota_Claims";
            String kpiPath = "Ratio_North_Dakota_Claims";
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),kpiInstancePath, kpiPath);

            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If this handler returns normally, ret is still null when the method returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                this.getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD,
                        "Exit:"+ret);
        }

        // Either the warning end bound wrapped as an XsDecimal, or null.
        return ret;
    }
}
