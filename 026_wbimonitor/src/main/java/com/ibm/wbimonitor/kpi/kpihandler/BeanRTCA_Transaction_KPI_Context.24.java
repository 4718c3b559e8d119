/*
 * Serves one KPI's figures as XsDecimal values: its value, its target, and the start and end of
 * its acceptable and warning ranges, all read from a KpiBean cached in this object. Every getter
 * first checks the shared refresh flag. While the flag is true, the getter calls the refresh
 * method, which asks the KPI service for a new bean and replaces the cached one. The getter then
 * clears the flag, so every later getter reuses that bean. The range getters search the bean's
 * range list for a fixed range id. Problems go to MCExceptionHandler: a failed refresh or a
 * missing range throws StopFurtherExecutionException, while a null value or bound is reported and,
 * if the handler returns, null is returned.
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
 * Every report built in this class takes its details from the inherited getConfig, getCurrentEvent
 * and getKPIContextDefinitionExecutionInformation. The cached bean and its refresh flag belong to
 * each instance.
 */
public class BeanRTCA_Transaction_KPI_Context extends
        BaseBeanRTCA_Transaction_KPI_Context implements
        RTCA_Transaction_KPI_Context {

    /**
     * The name of this class for logging purposes.
     */
    private final String CLASSNAME = getClass().getName();

    /** Our 'mc' logger name. */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

    /**
     * Instance of this class's logger.
     */
    private static Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Access to the KPI service, used to refresh the cached KPI beans.
     */
    protected KpiAccess kpiAccess;

    /*
     * KPI Beans. These are here to cache the KPI Beans in the BeanBase so they
     * may be refreshed as necessary.
     */
    private KpiBean K_Nevada_Rejected_ClaimsKpiBean;
    /**
     * True while K_Nevada_Rejected_ClaimsKpiBean still has to be refreshed.
     */
    private Boolean K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = true;


    /**
     * Replaces the cached bean with the one returned by kpiAccess.refreshKpiValueTargetRanges and
     * passes in the bean cached now. On the first call that field is still null, because only this
     * method assigns it. kpiAccess must be set before this runs. The getters call it only while
     * the flag is true, but calling it directly fetches a new bean at any time.
     */
    public void refreshK_Nevada_Rejected_Claims() throws OMRuntimeException {

        // Used as the source-method name in every logp call of this method.
        final String METHOD = "refreshK_Nevada_Rejected_Claims() ";//$NON-NLS-1$

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            // Entry and exit records name LOGGER_NAME as their source class, while the FINER
            // detail record below names CLASSNAME. The isLoggable guard skips building the record
            // when FINEST is off.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        // The catch spells out the SPI KpiAccessException in full because the imported
        // KpiAccessException is a different class, from the server common exception package, and
        // that one is used below to build the reported exceptions.
        try {
            // If the service call throws, the assignment never happens, so the previously cached
            // bean stays in the field.
            K_Nevada_Rejected_ClaimsKpiBean = kpiAccess
                    .refreshKpiValueTargetRanges(K_Nevada_Rejected_ClaimsKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The report pairs the context definition's execution information with the KPI's
            // display name and id. The same pair is used in every report in this class.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims");
            // No context information.
            MCExceptionHandler
                    .handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                            execInfo, null, getCurrentEvent(), logger,
                            LOGGER_NAME);
            // The throw also skips the caller's flag reset, so the flag stays true and the next
            // getter tries the refresh again.
            throw new StopFurtherExecutionException(e);
        }
        
        // The refresh may yield no KPI Bean; stop execution then.
        if (K_Nevada_Rejected_ClaimsKpiBean == null) {
            // By this point a null result has already overwritten the cached field. Stopping here
            // keeps the getters from dereferencing it, and the flag is still true, so the next
            // getter refreshes again.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims");
            // No service exception exists in this case, so a server-side KpiAccessException is
            // created to carry the message to the same handler that reports a failed refresh.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler
                    .handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
                            execInfo, null, getCurrentEvent(), logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // This is reached only after both checks pass, so this record means the cached bean is
        // non-null.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "Refreshed KPI Bean=" //$NON-NLS-1$
                            + "/ProcessClaim/Nevada_Rejected_Claims"); //$NON-NLS-1$
        }

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            // This exit record is written only when the refresh succeeded, because both failure
            // paths leave by throwing.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Retrieves the VALUE from the local Nevada Rejected Claims KPI data.
     */
    public XsDecimal getK_Nevada_Rejected_Claims() throws OMRuntimeException {

        // If the bean holds no value and the handler returns, the result is null.
        final String METHOD = "getK_Nevada_Rejected_Claims()";//$NON-NLS-1$

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        // Lazy refresh: whichever getter runs first on this instance fetches the bean, and all
        // later getters reuse it. The flag is private and this class only ever sets it to false.
        // It is cleared after the call returns, so a refresh that throws leaves it true.
        if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Nevada_Rejected_Claims();
            K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        // ret stays null unless a value is found. That null is what the exit record prints and
        // what the method returns.
        XsDecimal ret = null;

        BigDecimal value = null;

        // The cached bean is non-null here, because the flag becomes false only after a refresh
        // that returned a non-null bean.
        value = K_Nevada_Rejected_ClaimsKpiBean.getKpiValue();

        // For example, a KPI value of 12.5 becomes new XsDecimal(12.5) and is returned, while a
        // null value goes to the else branch.
        if (value != null) { 

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);

        } else {


            // A null value is reported, not thrown here. Unlike the bean and range checks, this
            // branch has no StopFurtherExecutionException, so if handleKpiValueNullThrowable
            // returns, the method carries on and returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims"); //$NON-NLS-1$
                    
            KpiAccessException e = new KpiAccessException("KPI value was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit record includes ret, so "Exit:null" in the log marks a missing value.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

        return ret;

    }

    /**
     * Retrieves the TARGET from the local Nevada Rejected Claims KPI data.
     */
    public XsDecimal getK_Nevada_Rejected_Claims_Target_73()
            throws OMRuntimeException {

        // Follows the same flow as the value getter, but reads getTarget and reports a null
        // through the target-specific handler.
        final String METHOD = "getK_Nevada_Rejected_Claims_Target_73()";//$NON-NLS-1$

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        // All getters share this flag, so a value getter that has already run means no refresh
        // happens here.
        if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Nevada_Rejected_Claims();
            K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // The target comes from the same cached bean as the value, so both reflect the same
        // refresh.
        value = K_Nevada_Rejected_ClaimsKpiBean.getTarget();

        if (value != null) { 

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);

        } else {


            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims"); //$NON-NLS-1$
                    
            KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
            // If this handler returns, ret is still null and null is returned.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                    e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

        return ret;

    }

    /**
     * Retrieves the start value of Acceptable KPI Range 284 from the local
     * Nevada Rejected Claims KPI data.
     */
    public XsDecimal getK_Nevada_Rejected_Claims_KR_Acceptable_284_KS_StartValue_142()
            throws OMRuntimeException {

        // Finds the range whose id ends in "acceptable" in the cached bean and returns its start
        // value.
        final String METHOD = "getK_Nevada_Rejected_Claims_KR_Acceptable_284_KS_StartValue_142()";//$NON-NLS-1$

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Nevada_Rejected_Claims();
            K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        /*
         * find the KPI range for the specific KPI.
         */
        List<KpiRangeBean> kpiRangeBeans = K_Nevada_Rejected_ClaimsKpiBean
                .getKpiRangeBeans();
        // kpiRangeBean stays null when the list is null, is empty, or holds no matching id. All
        // three cases lead to the failure branch below.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> kpiRangeIter = kpiRangeBeans.iterator();
            while (kpiRangeIter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = kpiRangeIter.next();
                // The match is exact string equality on the full id, and the break makes the first
                // match win, so a later entry with the same id is never read. Example: with ids
                // [.../warning, .../acceptable], the first pass fails, the second matches and the
                // loop ends.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Nevada_Rejected_Claims/acceptable")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range stops execution, while a missing bound further down is only reported.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims");
            // The range report wraps the KPI execution information with the range's name and id,
            // both "acceptable".
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            // Thrown after the handler, so no bound is read from an absent range.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // The start bound comes from the matched range, not from the KPI bean itself.
        value = kpiRangeBean.getStartValue();

        if (value != null) { 

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);

        } else {


            // This report carries only KPI-level execution information, without the range wrapper
            // built above, so it does not name which range had the null bound.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims"); //$NON-NLS-1$
                    
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            // ret is null here only when the bound was null and the handler returned.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

        return ret;

    }

    /**
     * Retrieves the end value of Acceptable KPI Range 284 from the local
     * Nevada Rejected Claims KPI data.
     */
    public XsDecimal getK_Nevada_Rejected_Claims_KR_Acceptable_284_ES_EndValue_142()
            throws OMRuntimeException {

        // This is the acceptable start getter with getEndValue in place of getStartValue. Any
        // change to the range id or the lookup must be made in both.
        final String METHOD = "getK_Nevada_Rejected_Claims_KR_Acceptable_284_ES_EndValue_142()";//$NON-NLS-1$

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Nevada_Rejected_Claims();
            K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        /*
         * find the KPI range for the specific KPI.
         */
        List<KpiRangeBean> kpiRangeBeans = K_Nevada_Rejected_ClaimsKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> kpiRangeIter = kpiRangeBeans.iterator();
            while (kpiRangeIter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = kpiRangeIter.next();
                // Must use the same id as the acceptable start getter, or the two bounds could
                // come from different ranges.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Nevada_Rejected_Claims/acceptable")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Same failure path as the start getter: reported with "acceptable" range information,
        // then thrown.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Reads the end bound of the same matched range.
        value = kpiRangeBean.getEndValue();

        if (value != null) { 

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);

        } else {


            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims"); //$NON-NLS-1$
                    
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            // If this handler returns, the method goes on to return null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

        // The caller gets null when the end bound was null and the handler returned.
        return ret;

    }

    /**
     * Retrieves the start value of Warning KPI Range 286 from the local
     * Nevada Rejected Claims KPI data.
     */
    public XsDecimal getK_Nevada_Rejected_Claims_KR_Warning_286_KS_StartValue_143()
            throws OMRuntimeException {

        // Finds the range whose id ends in "warning" in the cached bean and returns its start
        // value. Otherwise it follows the acceptable-range getters step by step.
        final String METHOD = "getK_Nevada_Rejected_Claims_KR_Warning_286_KS_StartValue_143()";//$NON-NLS-1$

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Nevada_Rejected_Claims();
            K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        /*
         * find the KPI range for the specific KPI.
         */
        List<KpiRangeBean> kpiRangeBeans = K_Nevada_Rejected_ClaimsKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> kpiRangeIter = kpiRangeBeans.iterator();
            while (kpiRangeIter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = kpiRangeIter.next();
                // This warning range id differs from the acceptable one only in its last path
                // segment. The first entry that matches exactly is used.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Nevada_Rejected_Claims/warning")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims");
            // The range report names "warning" as both the range name and id, so a missing warning
            // range is told apart from a missing acceptable one.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Reads the start bound of the warning range.
        value = kpiRangeBean.getStartValue();

        if (value != null) { 

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);

        } else {


            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims"); //$NON-NLS-1$
                    
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            // Like the other bound getters, this reports without throwing, and null is returned if
            // the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

        return ret;

    }

    /**
     * Retrieves the end value of Warning KPI Range 286 from the local
     * Nevada Rejected Claims KPI data.
     */
    public XsDecimal getK_Nevada_Rejected_Claims_KR_Warning_286_ES_EndValue_143()
            throws OMRuntimeException {

        // This is the warning start getter with getEndValue in place of getStartValue, and it uses
        // the same range id and failure handling.
        final String METHOD = "getK_Nevada_Rejected_Claims_KR_Warning_286_ES_EndValue_143()";//$NON-NLS-1$

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Nevada_Rejected_Claims();
            K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }

        /*
         * find the KPI range for the specific KPI.
         */
        List<KpiRangeBean> kpiRangeBeans = K_Nevada_Rejected_ClaimsKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> kpiRangeIter = kpiRangeBeans.iterator();
            while (kpiRangeIter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = kpiRangeIter.next();
                // Must match the warning start getter's id so both bounds describe one range.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Nevada_Rejected_Claims/warning")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing warning range stops execution here, before any bound is read.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException(
                    "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Reads the end bound of the matched warning range.
        value = kpiRangeBean.getEndValue();

        if (value != null) { 

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);

        } else {


            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Nevada Rejected Claims", "Nevada_Rejected_Claims"); //$NON-NLS-1$
                    
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            // The report holds KPI-level information only, the same as in the other bound getters.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                    execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }

        // EntryExit logging
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

        // Returns the wrapped end bound, or null when it was missing and the handler returned.
        return ret;

    }

}
