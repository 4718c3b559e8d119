/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its "acceptable"
 * and "warning" ranges as XsDecimal properties, all read from a single KpiBean fetched through
 * kpiAccess. Every getter checks the shared needs-refresh flag, calls
 * refreshK_Total_No_Of_Request_In_DE() on first use, then clears the flag so later getters reuse
 * the same bean without another fetch. The range getters scan the bean's range list for a fixed
 * range id. Failures are reported to MCExceptionHandler with execution information naming this
 * KPI. A missing bean or range throws StopFurtherExecutionException, while a null value goes to a
 * handler and the getter returns null if that handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

import java.util.List;
import java.util.logging.Logger;

/**
 * Holds the cached KpiBean and its refresh flag as per-instance state, so each context instance
 * fetches the bean at most once while the flag stays false.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass's name appears in the FINER messages; entry and
     * exit traces and the exception handlers use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances and bound to the runtimeMessages resource bundle, which the
     * exception handlers receive along with LOGGER_NAME.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null, so it must be assigned before the first getter or refresh call, or
     * refreshKpiValueTargetRanges fails with a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * KPI bean for KPI Total_No._of_Request_in_DE
     */
    private KpiBean K_Total_No_Of_Request_In_DEKpiBean = null;
    /**
     * Starts true so the first getter fetches the bean; getters clear it only after a successful
     * refresh, and no method in this class sets it back to true.
     */
    private Boolean K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = true;

    /**
     * This method will refresh the KPI bean K_Total_No_Of_Request_In_DE.
     *
     * No return parameters
     */
    public void refreshK_Total_No_Of_Request_In_DE() throws OMRuntimeException {
        // Trace label used in the entry, exit and FINER log calls of this method.
        final String METHOD = "refreshK_Total_No_Of_Request_In_DE() ";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /*
         * Refresh the KPI bean. This should return a populated KPI bean or throw
         * KpiAccessException.
         */
        try {
            // Passes the current bean, which is null on the first call, and replaces the field
            // with whatever the access layer returns, so the old reference is dropped.
            K_Total_No_Of_Request_In_DEKpiBean = kpiAccess
                .refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_DEKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The display name and the KPI id identify this KPI in the failure report built from
            // the context definition's execution information.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            // The handler receives the configuration, the current event and this class's logger,
            // so the failure is recorded against the event being processed.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Stops processing instead of returning, so no getter goes on to read from a bean that
            // failed to load; the calling getter's flag stays true.
            throw new StopFurtherExecutionException(e);
        }

        // A null result counts as an access failure too, because every getter dereferences the
        // bean right after refreshing it.
        if (K_Total_No_Of_Request_In_DEKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            // Wraps the null case in a KpiAccessException so it goes through the same
            // refresh-failure handler as a thrown error.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                LOGGER_NAME);
            // Same stop as the catch branch, so a null bean never reaches the getters.
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                WsLevel.FINER,
                CLASSNAME,
                METHOD,
                "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_DE");
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * This is the getter method for the KPI property Total No of Request In DE
     *
     * @return The property.
     */

    public XsDecimal getK_Total_No_Of_Request_In_DE() throws OMRuntimeException {
        // Trace label for this getter's entry, exit and FINER messages.
        final String METHOD = "getK_Total_No_Of_Request_In_DE()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Stays null unless the bean holds a value, and that null is what the method returns when
        // the value is missing.
        XsDecimal ret = null;

        java.math.BigDecimal value = null;
        /*
         * Only refresh the KPI associated with the property if we need to
         */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // Throws StopFurtherExecutionException on any failure, which skips the next line and
            // leaves the flag true so a later getter tries the fetch again.
            refreshK_Total_No_Of_Request_In_DE();
            // Cleared only after a successful refresh; the value, target and range getters all
            // share this flag and the bean it guards.
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = Boolean.FALSE;
        }

        // The bean is known to be non-null here, because refresh throws rather than leaving it
        // null.
        value = K_Total_No_Of_Request_In_DEKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "KPI Value received from KPI Bean=" + value);

            // Wraps the BigDecimal in XsDecimal, the type the property contract returns.
            ret = new XsDecimal(value);
        } else {
        	// A missing value is not treated as fatal here: the handler is called without a throw
        	// in this branch, so if it returns, the method returns null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            // The message tells a missing KPI value apart from a missing bean or target in the
            // handler's report.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }

    /**
     * This is the getter method for property K_Total_No_Of_Request_In_DE_Target_151
     *
     * @return The value of the property
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_Target_151() throws OMRuntimeException {
        // Trace label for the target getter.
        final String METHOD = "getK_Total_No_Of_Request_In_DE_Target_151()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Returned as null when the bean has no target and the handler returns normally.
        XsDecimal ret = null;

        java.math.BigDecimal value = null;
        /*
         * Only refresh the KPI associated with the property if we need to
         */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // Shares the refresh with the value getter: whichever getter runs first loads the bean
            // and the rest reuse it.
            refreshK_Total_No_Of_Request_In_DE();
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = Boolean.FALSE;
        }

        // Reads the target from the same cached bean as the KPI value, so both come from one
        // fetch.
        value = K_Total_No_Of_Request_In_DEKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {
        	// Reports through the target-specific handler, with the same KPI display name and id
        	// as the other failures.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }

    /**
     * This is the getter method for property K_Total_No_Of_Request_In_DE_KR_Acceptable_894_KS_StartValue_447
     *
     * @return The value of the property
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Acceptable_894_KS_StartValue_447() throws OMRuntimeException {
        // Trace label for the acceptable-range start getter.
        final String METHOD = "getK_Total_No_Of_Request_In_DE_KR_Acceptable_894_KS_StartValue_447()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /*
         * Only refresh the KPI associated with the property if we need to
         */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // Refresh on first use, as in the value and target getters; a failure throws before
            // the range list is read.
            refreshK_Total_No_Of_Request_In_DE();
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = Boolean.FALSE;
        }

        // A null list is handled the same way as a list with no matching range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DEKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // Linear scan that stops at the first range whose id matches, so if two ranges share
            // the id only the earlier one is used.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The id is the full path of the KPI followed by the range name; for example a
                // range with id ending in "/warning" is skipped here.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Total_No._of_Request_in_DE/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Unlike a null value, a missing range is fatal, because no start value can be read
        // without it.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            // Adds the range id and display name ("acceptable") to the KPI-level information, so
            // the report names the range that was not found.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                LOGGER_NAME);
            // Stops processing, so the start value is never read from a missing range.
            throw new StopFurtherExecutionException(e);

        }
        XsDecimal ret = null;

        java.math.BigDecimal value = null;
        // Start bound of the matched acceptable range, read from the cached bean without a new
        // fetch.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {
        	// The null-value report here carries only the KPI-level information, not the range
        	// information built for the missing-range case.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            // The message separates a null range bound from a missing range bean.
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }

    /**
     * This is the getter method for property K_Total_No_Of_Request_In_DE_KR_Acceptable_894_ES_EndValue_447
     *
     * @return The value of the property
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Acceptable_894_ES_EndValue_447() throws OMRuntimeException {
        // Trace label for the acceptable-range end getter.
        final String METHOD = "getK_Total_No_Of_Request_In_DE_KR_Acceptable_894_ES_EndValue_447()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /*
         * Only refresh the KPI associated with the property if we need to
         */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // Refresh on first use, as in the other getters; a failure throws before any range
            // lookup.
            refreshK_Total_No_Of_Request_In_DE();
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = Boolean.FALSE;
        }

        // Same lookup as the start getter: the range is found again on every call rather than
        // cached.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DEKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same acceptable-range id as the start getter, so both bounds come from one range
                // bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Total_No._of_Request_in_DE/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing acceptable range stops execution here exactly as in the start getter.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                LOGGER_NAME);
            // Thrown after the handler has reported the failure, so the caller never sees a null
            // range.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        java.math.BigDecimal value = null;
        // End bound of the matched range; it is not checked against the start bound here.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {
        	// A null end bound is reported with KPI-level information, and the method returns null
        	// if the handler returns.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }

    /**
     * This is the getter method for property K_Total_No_Of_Request_In_DE_KR_Warning_896_KS_StartValue_448
     *
     * @return The value of the property
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Warning_896_KS_StartValue_448() throws OMRuntimeException {
        // Trace label for the warning-range start getter.
        final String METHOD = "getK_Total_No_Of_Request_In_DE_KR_Warning_896_KS_StartValue_448()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /*
         * Only refresh the KPI associated with the property if we need to
         */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // Refresh on first use, shared with every other getter through the same flag.
            refreshK_Total_No_Of_Request_In_DE();
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = Boolean.FALSE;
        }

        // Same list as the acceptable-range getters; only the id searched for differs.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DEKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches the warning range; the first matching entry wins because of the break.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Total_No._of_Request_in_DE/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing warning range is fatal, as for the acceptable range.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            // The range id and display name are both "warning", so the report points at this
            // range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                LOGGER_NAME);
            // Stops processing before any bound is read from a missing range.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        java.math.BigDecimal value = null;
        // Start bound of the warning range, taken from the cached bean.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {
        	// Reports a null start bound without stopping; the method then returns null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;
    }

    /**
     * This is the getter method for property K_Total_No_Of_Request_In_DE_KR_Warning_896_ES_EndValue_448
     *
     * @return The value of the property
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Warning_896_ES_EndValue_448() throws OMRuntimeException {
        // Trace label for the warning-range end getter.
        final String METHOD = "getK_Total_No_Of_Request_In_DE_KR_Warning_896_ES_EndValue_448()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        /*
         * Only refresh the KPI associated with the property if we need to
         */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // Refresh on first use; a failure throws StopFurtherExecutionException and leaves the
            // flag true.
            refreshK_Total_No_Of_Request_In_DE();
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = Boolean.FALSE;
        }

        // The lookup runs again on each call; the range list comes from the cached bean, not from
        // a new fetch.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DEKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same warning-range id as the start getter, so both bounds come from the same
                // range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/HealthcarePayer/Total_No._of_Request_in_DE/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing warning range stops execution after the handler reports it.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                LOGGER_NAME);
            // Thrown after the handler call, matching the other range getters.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        java.math.BigDecimal value = null;
        // End bound of the warning range, returned as read with no comparison to the start bound.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    METHOD,
                    "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        } else {
        	// A null end bound goes to the range-value handler with KPI-level information and no
        	// throw in this branch.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		getKPIContextDefinitionExecutionInformation(),
                "Total Requests in DE",
                "Total_No._of_Request_in_DE");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        // Returns the wrapped end bound, or null when the bound was missing and the handler
        // returned normally.
        return ret;
    }

}
