/*
 * Holds one KPI bean per KPI definition and turns a stored KPI value into an XsDecimal result,
 * stopping with an exception whenever the KPI service cannot supply a bean. Each private set
 * method looks up a bean by a fixed KPI URI and version through kpiAccess and stores it in its
 * holder field. Each refresh method hands the held bean to kpiAccess to reload its value and
 * target ranges, then stores the bean that comes back. The other-states getter refreshes its bean
 * once per instance, guarded by a flag, then reads the value. Every lookup and refresh failure is
 * first reported through MCExceptionHandler with a KPIExecutionInformation naming the KPI, then
 * thrown as StopFurtherExecutionException.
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
 * Every failure path calls getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which come through the supertypes, to describe the
 * event and context in which the failure happened.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {
    // Logger
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit records; the trailing colon keeps it
     * distinct from CLASSNAME, so the two levels appear under different source names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
    /**
     * Shared by all instances; the second argument names the resource bundle this logger uses to
     * localize message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts null and is only read in this class, never assigned, so it has to be set before any
     * set, refresh or get method runs, or the first call through it throws NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

    //
    // One holder member variable for each KPI Bean
    //
    private KpiBean K_Total_Submitted_Claims_Of_Other_StatesKpiBean = null;
    /**
     * Boxed flag starting true; the getter clears it only after a refresh returns normally, so a
     * refresh that throws leaves it true and the next get call tries the refresh again.
     */
    private Boolean K_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh = true;
    /**
     * Filled only by refreshK_Total_Submitted_Claims_Of_Tennessee, which passes the field's
     * current value to kpiAccess and keeps whatever bean comes back.
     */
    private KpiBean K_Total_Submitted_Claims_Of_TennesseeKpiBean = null;
    /**
     * The Virginia, West Virginia, Wisconsin, Wyoming and overall-total holders are each filled by
     * the matching private set method below.
     */
    private KpiBean K_Total_Submitted_Claims_Of_VirginiaKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_West_VirginiaKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_WisconsinKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_WyomingKpiBean = null;
    private KpiBean K_Total_SubmittedKpiBean = null;

    //
    // Set the KPI Bean in its holder member variable
    //
    private void setK_Total_Submitted_Claims_Of_VirginiaKpiBean() throws OMRuntimeException {

        // Method label attached to each log record this method writes, so its entry, result and
        // exit lines can be matched up.
        final String METHOD = "setK_Total_Submitted_Claims_Of_VirginiaKpiBean()";

        // The isLoggable guard skips the logp call entirely when FINEST is off; every method here
        // uses the same pattern.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //
        // Get the KPI Bean for the KPI Definition with Uri, /ClaimSummaryMM/Total_Submitted_Claims_of_Virginia
        //
        try {
            // Fetches the bean for the Virginia URI at the fixed version, without its value; the
            // result replaces whatever the field held before, even when the call returns null.
            K_Total_Submitted_Claims_Of_VirginiaKpiBean = this.kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Virginia", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Carries the KPI's display name and its id so the handler can say which KPI failed;
            // the same pair is built again on the null path below.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Virginia", "Total_Submitted_Claims_of_Virginia");

            // Reporting happens before the throw, so the failure is recorded even though the
            // caller only sees the wrapped exception.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The service exception becomes the cause of the StopFurtherExecutionException, so its
            // details survive the rethrow.
            throw new StopFurtherExecutionException(e);
        }

        // A null result without an exception counts as a failure too; a server-side
        // KpiAccessException, a different type from the one caught above, is built only to carry
        // the message to the handler.
        if (K_Total_Submitted_Claims_Of_VirginiaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Virginia", "Total_Submitted_Claims_of_Virginia");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            // Success is logged at FINER under CLASSNAME, while entry and exit use LOGGER_NAME at
            // FINEST.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Virginia");
        }

        // Exit is logged only on success, since both failure paths leave by throwing before this
        // point.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    //
    // Set the KPI Bean in its holder member variable
    //
    private void setK_Total_Submitted_Claims_Of_West_VirginiaKpiBean() throws OMRuntimeException {

        final String METHOD = "setK_Total_Submitted_Claims_Of_West_VirginiaKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //
        // Get the KPI Bean for the KPI Definition with Uri, /ClaimSummaryMM/Total_Submitted_Claims_of_West_Virginia
        //
        try {
            // Same lookup-then-check sequence as the Virginia method, with the West Virginia URI
            // and names; changes to the failure handling have to be made in each of these copies.
            K_Total_Submitted_Claims_Of_West_VirginiaKpiBean = this.kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_West_Virginia", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of West Virginia", "Total_Submitted_Claims_of_West_Virginia");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // This check sits after the try block, so it only covers a lookup that returned normally;
        // a thrown lookup has already left the method.
        if (K_Total_Submitted_Claims_Of_West_VirginiaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of West Virginia", "Total_Submitted_Claims_of_West_Virginia");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_West_Virginia");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    //
    // Set the KPI Bean in its holder member variable
    //
    private void setK_Total_Submitted_Claims_Of_WisconsinKpiBean() throws OMRuntimeException {

        final String METHOD = "setK_Total_Submitted_Claims_Of_WisconsinKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //
        // Get the KPI Bean for the KPI Definition with Uri, /ClaimSummaryMM/Total_Submitted_Claims_of_Wisconsin
        //
        try {
            // Uses the same version constant as every other lookup here; changing it in one method
            // but not the others would mix bean versions within one instance.
            K_Total_Submitted_Claims_Of_WisconsinKpiBean = this.kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Wisconsin", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Wisconsin", "Total_Submitted_Claims_of_Wisconsin");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Same null handling as the other set methods, reported with the Wisconsin display name
        // and id.
        if (K_Total_Submitted_Claims_Of_WisconsinKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Wisconsin", "Total_Submitted_Claims_of_Wisconsin");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Wisconsin");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    //
    // Set the KPI Bean in its holder member variable
    //
    private void setK_Total_Submitted_Claims_Of_WyomingKpiBean() throws OMRuntimeException {

        final String METHOD = "setK_Total_Submitted_Claims_Of_WyomingKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //
        // Get the KPI Bean for the KPI Definition with Uri, /ClaimSummaryMM/Total_Submitted_Claims_of_Wyoming
        //
        try {
            // Wyoming lookup, stored straight into its holder field before the null check below.
            K_Total_Submitted_Claims_Of_WyomingKpiBean = this.kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Wyoming", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Wyoming", "Total_Submitted_Claims_of_Wyoming");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Reaching this check means the lookup returned without throwing, so only a null bean is
        // left to catch.
        if (K_Total_Submitted_Claims_Of_WyomingKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Wyoming", "Total_Submitted_Claims_of_Wyoming");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Wyoming");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    //
    // Set the KPI Bean in its holder member variable
    //
    private void setK_Total_SubmittedKpiBean() throws OMRuntimeException {

        final String METHOD = "setK_Total_SubmittedKpiBean()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //
        // Get the KPI Bean for the KPI Definition with Uri, /ClaimSummaryMM/Total_Submitted
        //
        try {
            // Lookup for the overall total; its failure reports pair the display name Total
            // Submitted Claims with the id Total_Submitted.
            K_Total_SubmittedKpiBean = this.kpiAccess
                    .getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims", "Total_Submitted");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null total bean stops processing the same way as a null state bean.
        if (K_Total_SubmittedKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims", "Total_Submitted");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    //
    // Refresh the value and target ranges of the KPI Bean in its holder member variable
    //
    public void refreshK_Total_Submitted_Claims_Of_Other_States() throws OMRuntimeException {

        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Other_States() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The refresh returns a bean rather than updating the argument in place, so the field is
        // overwritten with the returned object.
        try {
            K_Total_Submitted_Claims_Of_Other_StatesKpiBean = this.kpiAccess
                    .refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_Other_StatesKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Other States", "Total_Submitted_Claims_of_Other_States");

            // Refresh failures go to the refresh-specific handler, so they are reported apart from
            // lookup failures in the set methods.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null bean returned by the refresh is rejected here, so after a normal return the field
        // is never null.
        if (K_Total_Submitted_Claims_Of_Other_StatesKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Other States", "Total_Submitted_Claims_of_Other_States");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            // Logged as Refreshed rather than Received, which separates refreshes from lookups in
            // the FINER log.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Other_States");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    //
    // Getter for KPI with URI, /ClaimSummaryMM/Total_Submitted_Claims_of_Other_States
    //
    public XsDecimal getK_Total_Submitted_Claims_Of_Other_States() throws OMRuntimeException {
        // No trailing space in this label, unlike the refresh method labels.
        final String METHOD = "getK_Total_Submitted_Claims_Of_Other_States()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //
        // Refresh the corresponding KPI Bean once, on first access
        //
        if (this.K_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh) {
            // Runs only while the flag is true; if it throws, the flag assignment below is
            // skipped.
            refreshK_Total_Submitted_Claims_Of_Other_States();
            // Later calls on this instance read the cached bean without reloading, so a value
            // changed in the store afterwards is not picked up by this getter.
            this.K_Total_Submitted_Claims_Of_Other_StatesKpiBeanNeedsRefresh = false;
        }

        //
        // Get the KPI Value from the corresponding KPI Bean
        // Convert it to XsDecimal
        //
        XsDecimal ret = null;
        BigDecimal value = null;

        // When the refresh ran in this call, the field is non-null here, because a null refresh
        // result throws before this line.
        value = K_Total_Submitted_Claims_Of_Other_StatesKpiBean.getKpiValue();

        // A present value such as 42 becomes an XsDecimal wrapping BigDecimal 42 unchanged; a
        // missing value takes the else branch.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder().append("KPI Value received from KPI Bean=").append(value)
                        .toString());
            }
            ret = new XsDecimal(value);
        } else {
            // A null value is reported through the null-value handler but not thrown here, so if
            // the handler returns, the getter returns null and the caller has to handle that.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Other States", "Total_Submitted_Claims_of_Other_States");
            KpiAccessException e = new KpiAccessException("KPI value was null");

            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit record includes the result and prints null when the value was missing.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder().append("Exit:").append(ret).toString());
        }

        // Returns null exactly when the bean's value was null and the handler returned.
        return ret;
    }

    //
    // Refresh the value and target ranges of the KPI Bean in its holder member variable
    //
    public void refreshK_Total_Submitted_Claims_Of_Tennessee() throws OMRuntimeException {

        final String METHOD = "refreshK_Total_Submitted_Claims_Of_Tennessee() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Same refresh sequence as for other states, but nothing in this class guards it with
            // a once-only flag, so each call reloads the Tennessee bean.
            K_Total_Submitted_Claims_Of_TennesseeKpiBean = this.kpiAccess
                    .refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_TennesseeKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Tennessee", "Total_Submitted_Claims_of_Tennessee");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // As with the other-states refresh, a null returned bean is reported and thrown, so the
        // field never stays null after this method returns normally.
        if (K_Total_Submitted_Claims_Of_TennesseeKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Submitted Claims of Tennessee", "Total_Submitted_Claims_of_Tennessee");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
            // Logged only when FINER is enabled; the refreshed bean is already stored in its field
            // by this point.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Tennessee");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

}
