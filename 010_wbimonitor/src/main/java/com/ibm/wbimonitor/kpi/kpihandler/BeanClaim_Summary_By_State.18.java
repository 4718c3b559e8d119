/*
 * Serves five decimal KPI values for a claim summary model, keeping each KPI as a KpiBean fetched
 * through the kpiAccess wrapper. A getter checks its per-KPI refresh flag and calls the matching
 * refresh method on first use. It then reads the bean's BigDecimal value and wraps it in an
 * XsDecimal. A refresh method passes the current bean (null at first) to kpiAccess and keeps
 * whatever comes back. An access failure or a null bean is reported through MCExceptionHandler,
 * and processing then stops with StopFurtherExecutionException. The bean fields, their flags and
 * kpiAccess are shared state, and kpiAccess must be assigned before any refresh or getter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation() are not
 * declared here, so they come from the supertypes; every error report below depends on them.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State
{
    
    // saves class name
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class for FINEST entry and exit traces and to MCExceptionHandler. FINER
     * detail records use CLASSNAME instead, which is the runtime class name and so reflects any
     * subclass.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
    
    // Logger for this KPI handler
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Still null after construction, yet every refresh method dereferences it, so it must be
     * assigned before the first getter or refresh call or a NullPointerException results.
     */
    protected KpiAccess kpiAccess = null;   // the wrapper interface for KPI retrieval
        
    // Business Model KPIs
    // Total_Submitted_Claims_of_New_Jersey  -->  K_Total_Submitted_Claims_Of_New_JerseyKpiBean
    private KpiBean K_Total_Submitted_Claims_Of_New_JerseyKpiBean = null;
    /**
     * Starts true so the first getter call triggers a refresh, and it is cleared only after a
     * refresh returns normally. It is a Boolean wrapper unboxed in the if test, so a null here
     * would throw NullPointerException.
     */
    private Boolean K_Total_Submitted_Claims_Of_New_JerseyKpiBeanNeedsRefresh = true;
    // Total_Submitted_Claims_of_New_Mexico  -->  K_Total_Submitted_Claims_Of_New_MexicoKpiBean
    private KpiBean K_Total_Submitted_Claims_Of_New_MexicoKpiBean = null;
    /**
     * Same lazy-refresh rule as the New Jersey flag: true until one refresh of the New Mexico bean
     * succeeds.
     */
    private Boolean K_Total_Submitted_Claims_Of_New_MexicoKpiBeanNeedsRefresh = true;
    // Total_Submitted_Claims_of_New_York  -->  K_Total_Submitted_Claims_Of_New_YorkKpiBean
    private KpiBean K_Total_Submitted_Claims_Of_New_YorkKpiBean = null;
    /**
     * Guards the first fetch of the New York bean. A failed refresh leaves it true, so the next
     * getter call tries again.
     */
    private Boolean K_Total_Submitted_Claims_Of_New_YorkKpiBeanNeedsRefresh = true;
    // Total_Submitted_Claims_of_North_Carolina  -->  K_Total_Submitted_Claims_Of_North_CarolinaKpiBean
    private KpiBean K_Total_Submitted_Claims_Of_North_CarolinaKpiBean = null;
    /**
     * Cleared by the North Carolina getter once its refresh returns without throwing.
     */
    private Boolean K_Total_Submitted_Claims_Of_North_CarolinaKpiBeanNeedsRefresh = true;
    // Total_Submitted_Claims_of_North_Dakota  -->  K_Total_Submitted_Claims_Of_North_DakotaKpiBean
    private KpiBean K_Total_Submitted_Claims_Of_North_DakotaKpiBean = null;

     // *** KPI Refresh Methods ***

    public void refreshK_Total_Submitted_Claims_Of_New_Jersey() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_New_Jersey() ";
                // The isLoggable guard skips building the log record when FINEST tracing is off.
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }
        try {
            // The current bean is passed in, which is null on the very first call, and the field
            // takes whatever reference comes back. The returned object is the one getters read
            // from now on.
            K_Total_Submitted_Claims_Of_New_JerseyKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_New_JerseyKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The catch names the spi KpiAccessException by its full name because the imported
            // KpiAccessException is a different class, used below for the null-bean case. The
            // execution info pairs the KPI context with a display label and the model id so the
            // handler can tell which KPI failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New Jersey ",
                    "Total_Submitted_Claims_of_New_Jersey");
            // The assignment above never completed, so the field still holds its previous bean.
            // The handler receives the config, the failing throwable and the current event, with
            // null in the fourth position.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping the cause and throwing means the getter exits before clearing its flag, so
            // a later call retries the refresh.
            throw new StopFurtherExecutionException(e);
        }
        
        // Check to make sure a bean was returned
        if (K_Total_Submitted_Claims_Of_New_JerseyKpiBean == null) {
            // A null return raises no exception but leaves nothing to read. It is treated like an
            // access failure, so a refresh that returns normally always leaves a non-null bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New Jersey ",
                    "Total_Submitted_Claims_of_New_Jersey");
            // The handler needs a throwable, so one is created here with a message that sets this
            // case apart from a missing value.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The field is now null and the flag stays true. The next getter call passes null to
            // kpiAccess again.
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            // Logged only after both failure checks have passed, so this record marks a successful
            // refresh.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_Jersey");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }    

    /**
     * Returns the DecimalValue for this KPI
     */    
    public XsDecimal getK_Total_Submitted_Claims_Of_New_Jersey() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Submitted_Claims_Of_New_Jersey()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // If the bean needs a refresh, refresh it
        if (K_Total_Submitted_Claims_Of_New_JerseyKpiBeanNeedsRefresh)
        {
            // Example: on the first call the flag is true, so this fetches bean B. The flag is
            // then cleared. The next call skips kpiAccess and reads B directly.
            this.refreshK_Total_Submitted_Claims_Of_New_Jersey();
            // Runs only if the refresh did not throw. After a StopFurtherExecutionException,
            // control never reaches this line.
            K_Total_Submitted_Claims_Of_New_JerseyKpiBeanNeedsRefresh = false;
        }

        // Stays null unless the bean supplies a non-null value.
        XsDecimal ret = null;

        //  Get the value of the KPI and store it
        BigDecimal value = null;
        // Reads the cached bean. While the flag is false, the bean is not re-fetched, so repeated
        // calls return whatever value that same bean holds.
        value = K_Total_Submitted_Claims_Of_New_JerseyKpiBean.getKpiValue();
        
        // Check to make sure the value is not null
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            
            // Create an XsDecimal Object with the value of the KPI
            ret = new XsDecimal(value);
        } else {
            
            // Report that the KPI value is null
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New Jersey ",
                    "Total_Submitted_Claims_of_New_Jersey");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Nothing is thrown here. If the handler returns, the method returns null, so callers
            // must allow a null XsDecimal.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            // In the null-value case the string concatenation prints "Exit:null".
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // Return the value of the KPI
        return ret;    
    }
    
    public void refreshK_Total_Submitted_Claims_Of_New_Mexico() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_New_Mexico() ";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }
        try {
            // Like New Jersey: the field is replaced by the returned reference, and the first call
            // passes null.
            K_Total_Submitted_Claims_Of_New_MexicoKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_New_MexicoKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Unlike the New Jersey label, this display label has no trailing space.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New Mexico",
                    "Total_Submitted_Claims_of_New_Mexico");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Halts the event's processing. The New Mexico flag remains true for a retry.
            throw new StopFurtherExecutionException(e);
        }
        
        // Check to make sure a bean was returned
        if (K_Total_Submitted_Claims_Of_New_MexicoKpiBean == null) {
            // Covers a normal return from kpiAccess that carries no bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New Mexico",
                    "Total_Submitted_Claims_of_New_Mexico");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Leaves the field null. The getter never reads it because the flag is not cleared.
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_Mexico");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }    

    /**
     * Returns the DecimalValue for this KPI
     */    
    public XsDecimal getK_Total_Submitted_Claims_Of_New_Mexico() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Submitted_Claims_Of_New_Mexico()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // If the bean needs a refresh, refresh it
        if (K_Total_Submitted_Claims_Of_New_MexicoKpiBeanNeedsRefresh)
        {
            // This refresh either leaves a non-null bean or throws, so the getValue call below
            // cannot hit a null bean after this branch.
            this.refreshK_Total_Submitted_Claims_Of_New_Mexico();
            // Set only after success. For example, a first call that fails and a second that
            // succeeds each call kpiAccess once.
            K_Total_Submitted_Claims_Of_New_MexicoKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        //  Get the value of the KPI and store it
        BigDecimal value = null;
        // Example: a bean value of 12 becomes an XsDecimal of 12. A null value takes the reporting
        // branch instead.
        value = K_Total_Submitted_Claims_Of_New_MexicoKpiBean.getKpiValue();
        
        // Check to make sure the value is not null
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            
            // Create an XsDecimal Object with the value of the KPI
            ret = new XsDecimal(value);
        } else {
            
            // Report that the KPI value is null
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New Mexico",
                    "Total_Submitted_Claims_of_New_Mexico");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reports the missing value against the New Mexico KPI. The method still returns
            // normally unless the handler throws.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit trace uses LOGGER_NAME, matching the entry trace, not CLASSNAME.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // Return the value of the KPI
        return ret;    
    }
    
    public void refreshK_Total_Submitted_Claims_Of_New_York() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_New_York() ";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }
        try {
            // The New York bean is fetched the same way: the old reference goes in and the
            // returned reference replaces it.
            K_Total_Submitted_Claims_Of_New_YorkKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_New_YorkKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New York",
                    "Total_Submitted_Claims_of_New_York");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Stops the current event's processing after the handler has reported the access
            // failure.
            throw new StopFurtherExecutionException(e);
        }
        
        // Check to make sure a bean was returned
        if (K_Total_Submitted_Claims_Of_New_YorkKpiBean == null) {
            // The label and model id must match the other New York reports so all failures for
            // this KPI point to one identity.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New York",
                    "Total_Submitted_Claims_of_New_York");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // After this throw the New York field is null until a later refresh succeeds.
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_York");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }    

    /**
     * Returns the DecimalValue for this KPI
     */    
    public XsDecimal getK_Total_Submitted_Claims_Of_New_York() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Submitted_Claims_Of_New_York()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // If the bean needs a refresh, refresh it
        if (K_Total_Submitted_Claims_Of_New_YorkKpiBeanNeedsRefresh)
        {
            // Skipped while the flag is false, so kpiAccess is consulted at most once per
            // successful refresh here.
            this.refreshK_Total_Submitted_Claims_Of_New_York();
            K_Total_Submitted_Claims_Of_New_YorkKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        //  Get the value of the KPI and store it
        BigDecimal value = null;
        // Safe to dereference at this point only because a refresh that returned normally
        // guaranteed a non-null bean.
        value = K_Total_Submitted_Claims_Of_New_YorkKpiBean.getKpiValue();
        
        // Check to make sure the value is not null
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            
            // Create an XsDecimal Object with the value of the KPI
            ret = new XsDecimal(value);
        } else {
            
            // Report that the KPI value is null
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of New York",
                    "Total_Submitted_Claims_of_New_York");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // A null KPI value is reported but not thrown from here, so ret stays null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // Return the value of the KPI
        return ret;    
    }
    
    public void refreshK_Total_Submitted_Claims_Of_North_Carolina() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_North_Carolina() ";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }
        try {
            // The North Carolina bean is refreshed through kpiAccess, and the result overwrites
            // the field.
            K_Total_Submitted_Claims_Of_North_CarolinaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_North_CarolinaKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Carolina",
                    "Total_Submitted_Claims_of_North_Carolina");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Rethrows after reporting so callers cannot continue with a stale or missing bean.
            throw new StopFurtherExecutionException(e);
        }
        
        // Check to make sure a bean was returned
        if (K_Total_Submitted_Claims_Of_North_CarolinaKpiBean == null) {
            // This check runs only when kpiAccess returned without throwing.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Carolina",
                    "Total_Submitted_Claims_of_North_Carolina");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_North_Carolina");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }    

    /**
     * Returns the DecimalValue for this KPI
     */    
    public XsDecimal getK_Total_Submitted_Claims_Of_North_Carolina() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Submitted_Claims_Of_North_Carolina()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // If the bean needs a refresh, refresh it
        if (K_Total_Submitted_Claims_Of_North_CarolinaKpiBeanNeedsRefresh)
        {
            // Runs the refresh once, then relies on the cached bean for later calls.
            this.refreshK_Total_Submitted_Claims_Of_North_Carolina();
            K_Total_Submitted_Claims_Of_North_CarolinaKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        //  Get the value of the KPI and store it
        BigDecimal value = null;
        // Taking the BigDecimal from the bean is the only step that yields the KPI's number. The
        // value is not computed in this class.
        value = K_Total_Submitted_Claims_Of_North_CarolinaKpiBean.getKpiValue();
        
        // Check to make sure the value is not null
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            
            // Create an XsDecimal Object with the value of the KPI
            ret = new XsDecimal(value);
        } else {
            
            // Report that the KPI value is null
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Carolina",
                    "Total_Submitted_Claims_of_North_Carolina");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reports the null value for North Carolina, and the method's exit trace then shows a
            // null result.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // Return the value of the KPI
        return ret;    
    }
    
    public void refreshK_Total_Submitted_Claims_Of_North_Dakota() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_North_Dakota() ";
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                }
        try {
            // Same pattern as the other refreshes: the current North Dakota bean goes in and the
            // returned bean is stored.
            K_Total_Submitted_Claims_Of_North_DakotaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_North_DakotaKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Dakota",
                    "Total_Submitted_Claims_of_North_Dakota");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Reports and then stops, leaving the previous North Dakota bean in place.
            throw new StopFurtherExecutionException(e);
        }
        
        // Check to make sure a bean was returned
        if (K_Total_Submitted_Claims_Of_North_DakotaKpiBean == null) {
            // A null result is reported with the same North Dakota label and id as the
            // access-failure branch.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), 
                    "Total Submitted Claims of North Dakota",
                    "Total_Submitted_Claims_of_North_Dakota");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The null bean stays in the field after this throw.
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_North_Dakota");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            // Reached only on success, after the FINER refresh record.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }
}
