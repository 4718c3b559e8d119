/*
 * Reads a set of KPI values, each backed by a KpiBean that is fetched lazily through kpiAccess.
 * Each KPI has a refresh method that hands its current bean to
 * kpiAccess.refreshKpiValueTargetRanges and stores whatever comes back. Most KPIs also have a
 * getter that runs that refresh only while the KPI's NeedsRefresh flag is true, then wraps the
 * bean's BigDecimal value in an XsDecimal. A refresh that fails or returns a null bean is reported
 * through MCExceptionHandler with the KPI's display name and id, and then ends processing with
 * StopFurtherExecutionException. A null value is reported the same way, but the getter itself does
 * not throw; it returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import static com.ibm.websphere.logging.WsLevel.FINER;
import static com.ibm.websphere.logging.WsLevel.FINEST;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean per KPI and, for each KPI that has a getter, a flag telling whether
 * that bean must be refreshed before its value is read. The config, current event and KPI context
 * information handed to the error handler come from the inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements
                                                                                      Claim_Summary_By_State {

    /**
     * Resolved from the runtime class, so an instance of a subclass logs its FINER lines under the
     * subclass's name. It is used as the source class only for FINER messages, while entry and
     * exit traces use LOGGER_NAME.
     */
    private final String          CLASSNAME                                                = getClass()
                                                                                                       .getName();
    /**
     * Fixed source-class label for entry and exit traces, and the name passed to every
     * MCExceptionHandler call. Unlike CLASSNAME it stays the same for subclasses, and it ends with
     * a colon.
     */
    private String                LOGGER_NAME                                              = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";

    /**
     * Shared by all instances; the second argument names the resource bundle this logger uses to
     * localize message keys.
     */
    private static Logger         logger                                                   = Logger
                                                                                                   .getLogger(
                                                                                                              "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
                                                                                                              "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before any refresh or getter runs. Each refresh calls a method on it
     * directly, so a null here ends in a NullPointerException rather than in the handled failure
     * path.
     */
    protected KpiAccess           kpiAccess                                                = null;

    // KPI Beans and needRefresh flag 
    private KpiBean               K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean        = null;
    /**
     * Starts true so the first getter call loads the bean. The getter clears it only after a
     * refresh returns normally, so a refresh that throws leaves it true and the next call tries
     * again. Because it is a Boolean wrapper, the getter's if test unboxes it and so depends on it
     * never being set to null.
     */
    private Boolean               K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBeanNeedsRefresh = true;

    /**
     * Cached bean for the Virginia KPI, replaced by each successful
     * refreshK_Total_Submitted_Claims_Of_Virginia.
     */
    private KpiBean               K_Total_Submitted_Claims_Of_VirginiaKpiBean              = null;
    /**
     * Same load-on-first-read rule as the Virgin Islands flag, applied to
     * getK_Total_Submitted_Claims_Of_Virginia.
     */
    private Boolean               K_Total_Submitted_Claims_Of_VirginiaKpiBeanNeedsRefresh  = true;

    /**
     * Cached bean for the West Virginia KPI, replaced by its refresh method.
     */
    private KpiBean               K_Total_Submitted_Claims_Of_West_VirginiaKpiBean         = null;
    /**
     * Same load-on-first-read rule, applied to the West Virginia getter.
     */
    private Boolean               K_Total_Submitted_Claims_Of_West_VirginiaKpiBeanNeedsRefresh = true;

    /**
     * Cached bean for the Wisconsin KPI, replaced by its refresh method.
     */
    private KpiBean               K_Total_Submitted_Claims_Of_WisconsinKpiBean             = null;
    /**
     * Same load-on-first-read rule, applied to the Wisconsin getter.
     */
    private Boolean               K_Total_Submitted_Claims_Of_WisconsinKpiBeanNeedsRefresh = true;

    /**
     * Cached bean for the Wyoming KPI; in this class only
     * refreshK_Total_Submitted_Claims_Of_Wyoming reads or writes it.
     */
    private KpiBean               K_Total_Submitted_Claims_Of_WyomingKpiBean               = null;
    
    /**
     * Replaces the cached bean with the one kpiAccess returns, passing in the current bean (null
     * before the first refresh). It returns normally only when a non-null bean was stored. Both
     * failure paths first report through MCExceptionHandler and then throw
     * StopFurtherExecutionException, so the getter never continues with a null bean from here.
     */
    public void refreshK_Total_Submitted_Claims_Of_Virgin_Islands() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Virgin_Islands() ";

        // Entry Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Virgin_Islands() ", "Entry");
        }
        
        // Refresh KPI Bean for this KPI.  
        try {
            // Refresh the KpiBean. With Target ranges.
        	K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean);
        }  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The display name and the underscored id identify the KPI in the failure report. The
            // same pair appears again in the null-bean and null-value paths, so renaming the KPI
            // means changing all three places.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Submitted Claims of Virgin Islands", 
                                                                           "Total_Submitted_Claims_of_Virgin_Islands"); 
            // The handler receives the original spi exception itself, before it is wrapped below.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                                                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the spi exception so the cause stays attached. The cached bean field keeps its
            // earlier value, because the assignment in the try block never completed.
            throw new StopFurtherExecutionException(e);
        }
        
        // A refresh that returns without error but yields no bean is treated as a failure as well.
        // Without this check, the getter's call to getKpiValue would hit a NullPointerException.
        if ( K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean == null ) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of Virgin Islands", 
            		                                                       "Total_Submitted_Claims_of_Virgin_Islands");
            // This is the server KpiAccessException imported at the top, not the spi one caught
            // above; here it only carries the message to the handler and the wrapper. On this path
            // the field has already been set to null and the getter's flag stays true.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
            		                                                      execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 

        // Logs the KPI's model path under CLASSNAME, not the contents of the refreshed bean.
        if ( logger.isLoggable(FINER) ) logger.logp(FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Virgin_Islands() ",
        		                                    "Refreshed KPI Bean=" + "/ClaimSummaryMM/Total_Submitted_Claims_of_Virgin_Islands");
        
        // Exit Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Virgin_Islands() ", "Exit");
        }
    }
    
    // Getter Method for KPI Instance
    public XsDecimal getK_Total_Submitted_Claims_Of_Virgin_Islands() throws OMRuntimeException {
        // Returns this KPI's value as an XsDecimal, loading the bean on first use. Unlike the
        // refresh methods, this getter passes METHOD to each of its trace calls.
        final String METHOD = "getK_Total_Submitted_Claims_Of_Virgin_Islands()";
        
        // Entry Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KpiBean
        if ( K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBeanNeedsRefresh ) {
            // If this refresh throws, the flag assignment below is skipped and the exception
            // leaves the getter.
            refreshK_Total_Submitted_Claims_Of_Virgin_Islands();
            // Cleared only once refresh has returned, which guarantees a non-null bean from here
            // on. For example, the first call sees the flag true, refresh stores a bean and the
            // flag turns false; the second call goes straight to getKpiValue on that same bean
            // object.
            K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Read on every call, even when no refresh ran, so the result is whatever the cached bean
        // holds now. For a bean holding 1250, this getter returns an XsDecimal of 1250.
        value = K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(FINER)) {
                logger.logp(FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // A null value is reported here but not thrown. If handleKpiValueNullThrowable
            // returns, ret is still null and the method returns null, so callers must handle a
            // null result.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of Virgin Islands", 
            		                                                       "Total_Submitted_Claims_of_Virgin_Islands");
            // Again the server KpiAccessException, used only to carry the message to the handler.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
            		                                       execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
        }
        
        // Exit Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        // Either the wrapped value or null from the null-value path.
        return ret;
    }
    
    /**
     * Same refresh sequence as the Virgin Islands method, applied to the Virginia bean and
     * reported under the Virginia name and id.
     */
    public void refreshK_Total_Submitted_Claims_Of_Virginia() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Virginia() ";

        // Entry Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Virginia() ", "Entry");
        }
        
        // Refresh KPI Bean for this KPI.  
        try {
            // Refresh the KpiBean. With Target ranges.
        	K_Total_Submitted_Claims_Of_VirginiaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_VirginiaKpiBean);
        }  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Uses the same name and id pair as the null-bean and null-value reports for this KPI.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Submitted Claims of Virginia", 
                                                                           "Total_Submitted_Claims_of_Virginia"); 
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                                                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // A null bean returned without an exception is handled as a failure, exactly as for Virgin
        // Islands.
        if ( K_Total_Submitted_Claims_Of_VirginiaKpiBean == null ) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of Virginia", 
            		                                                       "Total_Submitted_Claims_of_Virginia");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
            		                                                      execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 

        if ( logger.isLoggable(FINER) ) logger.logp(FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Virginia() ",
        		                                    "Refreshed KPI Bean=" + "/ClaimSummaryMM/Total_Submitted_Claims_of_Virginia");
        
        // Exit Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Virginia() ", "Exit");
        }
    }
    
    // Getter Method for KPI Instance
    public XsDecimal getK_Total_Submitted_Claims_Of_Virginia() throws OMRuntimeException {
        // Same lazy load, trace and wrap sequence as
        // getK_Total_Submitted_Claims_Of_Virgin_Islands.
        final String METHOD = "getK_Total_Submitted_Claims_Of_Virginia()";
        
        // Entry Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KpiBean
        if ( K_Total_Submitted_Claims_Of_VirginiaKpiBeanNeedsRefresh ) {
            // A failed refresh throws past the flag assignment, so the next call retries.
            refreshK_Total_Submitted_Claims_Of_Virginia();
            K_Total_Submitted_Claims_Of_VirginiaKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Safe to dereference here only because refresh stores a non-null bean or throws.
        value = K_Total_Submitted_Claims_Of_VirginiaKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(FINER)) {
                logger.logp(FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Null value: reported, then null is returned if the handler comes back.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of Virginia", 
            		                                                       "Total_Submitted_Claims_of_Virginia");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
            		                                       execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
        }
        
        // Exit Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same refresh sequence, applied to the West Virginia bean.
     */
    public void refreshK_Total_Submitted_Claims_Of_West_Virginia() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_West_Virginia() ";

        // Entry Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_West_Virginia() ", "Entry");
        }
        
        // Refresh KPI Bean for this KPI.  
        try {
            // Refresh the KpiBean. With Target ranges.
        	K_Total_Submitted_Claims_Of_West_VirginiaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_West_VirginiaKpiBean);
        }  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The name and id pair is repeated in this KPI's other two reports.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Submitted Claims of West Virginia", 
                                                                           "Total_Submitted_Claims_of_West_Virginia"); 
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                                                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // Treats a null returned bean as a failure before the getter can read it.
        if ( K_Total_Submitted_Claims_Of_West_VirginiaKpiBean == null ) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of West Virginia", 
            		                                                       "Total_Submitted_Claims_of_West_Virginia");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
            		                                                      execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 

        if ( logger.isLoggable(FINER) ) logger.logp(FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_West_Virginia() ",
        		                                    "Refreshed KPI Bean=" + "/ClaimSummaryMM/Total_Submitted_Claims_of_West_Virginia");
        
        // Exit Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_West_Virginia() ", "Exit");
        }
    }
    
    // Getter Method for KPI Instance
    public XsDecimal getK_Total_Submitted_Claims_Of_West_Virginia() throws OMRuntimeException {
        // Same lazy load and wrap sequence, for the West Virginia KPI.
        final String METHOD = "getK_Total_Submitted_Claims_Of_West_Virginia()";
        
        // Entry Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KpiBean
        if ( K_Total_Submitted_Claims_Of_West_VirginiaKpiBeanNeedsRefresh ) {
            // The flag is cleared on the next line only if this call returns normally.
            refreshK_Total_Submitted_Claims_Of_West_Virginia();
            K_Total_Submitted_Claims_Of_West_VirginiaKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // The bean is non-null here because refresh either stores one or throws.
        value = K_Total_Submitted_Claims_Of_West_VirginiaKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(FINER)) {
                logger.logp(FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Null value: reported, then null is returned if the handler comes back.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of West Virginia", 
            		                                                       "Total_Submitted_Claims_of_West_Virginia");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
            		                                       execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
        }
        
        // Exit Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same refresh sequence, applied to the Wisconsin bean.
     */
    public void refreshK_Total_Submitted_Claims_Of_Wisconsin() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Wisconsin() ";

        // Entry Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Wisconsin() ", "Entry");
        }
        
        // Refresh KPI Bean for this KPI.  
        try {
            // Refresh the KpiBean. With Target ranges.
        	K_Total_Submitted_Claims_Of_WisconsinKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_WisconsinKpiBean);
        }  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The name and id pair is repeated in this KPI's other two reports.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Submitted Claims of Wisconsin", 
                                                                           "Total_Submitted_Claims_of_Wisconsin"); 
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                                                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // Treats a null returned bean as a failure before the getter can read it.
        if ( K_Total_Submitted_Claims_Of_WisconsinKpiBean == null ) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of Wisconsin", 
            		                                                       "Total_Submitted_Claims_of_Wisconsin");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
            		                                                      execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 

        if ( logger.isLoggable(FINER) ) logger.logp(FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Wisconsin() ",
        		                                    "Refreshed KPI Bean=" + "/ClaimSummaryMM/Total_Submitted_Claims_of_Wisconsin");
        
        // Exit Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Wisconsin() ", "Exit");
        }
    }
    
    // Getter Method for KPI Instance
    public XsDecimal getK_Total_Submitted_Claims_Of_Wisconsin() throws OMRuntimeException {
        // Same lazy load and wrap sequence, for the Wisconsin KPI.
        final String METHOD = "getK_Total_Submitted_Claims_Of_Wisconsin()";
        
        // Entry Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KpiBean
        if ( K_Total_Submitted_Claims_Of_WisconsinKpiBeanNeedsRefresh ) {
            // The flag is cleared on the next line only if this call returns normally.
            refreshK_Total_Submitted_Claims_Of_Wisconsin();
            K_Total_Submitted_Claims_Of_WisconsinKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // The bean is non-null here because refresh either stores one or throws.
        value = K_Total_Submitted_Claims_Of_WisconsinKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(FINER)) {
                logger.logp(FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Null value: reported, then null is returned if the handler comes back.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of Wisconsin", 
            		                                                       "Total_Submitted_Claims_of_Wisconsin");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
            		                                       execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
        }
        
        // Exit Trace
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same refresh sequence, applied to the Wyoming bean, which no getter in this class reads.
     */
    public void refreshK_Total_Submitted_Claims_Of_Wyoming() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Wyoming() ";

        // Entry Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Wyoming() ", "Entry");
        }
        
        // Refresh KPI Bean for this KPI.  
        try {
            // Refresh the KpiBean. With Target ranges.
        	K_Total_Submitted_Claims_Of_WyomingKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_WyomingKpiBean);
        }  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Reported under the Wyoming name and id, the same pair used in the null-bean path
            // below.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Submitted Claims of Wyoming", 
                                                                           "Total_Submitted_Claims_of_Wyoming"); 
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                                                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        
        // A null returned bean is reported and ends processing, as in the other refresh methods.
        if ( K_Total_Submitted_Claims_Of_WyomingKpiBean == null ) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            		                                                       "Total Submitted Claims of Wyoming", 
            		                                                       "Total_Submitted_Claims_of_Wyoming");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
            		                                                      execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 

        // Logged only after a non-null bean has been stored.
        if ( logger.isLoggable(FINER) ) logger.logp(FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Wyoming() ",
        		                                    "Refreshed KPI Bean=" + "/ClaimSummaryMM/Total_Submitted_Claims_of_Wyoming");
        
        // Exit Trace
        if ( logger.isLoggable(FINEST) ) {
            logger.logp(FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Wyoming() ", "Exit");
        }
    }
}
