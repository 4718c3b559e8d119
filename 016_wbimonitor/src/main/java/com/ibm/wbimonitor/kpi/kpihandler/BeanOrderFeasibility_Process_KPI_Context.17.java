/*
 * Looks up, by fixed id, each KPI definition this context needs from the KPI access service and
 * holds each result in its own field. Every private setter follows the same path. It calls
 * kpiAccess.getKpiWithoutValueByKpiIdAndVersion and stores the result. If the lookup throws or
 * returns null, it builds a KPIExecutionInformation, reports it through MCExceptionHandler and
 * throws StopFurtherExecutionException. The setters share the inherited context accessors
 * (getConfig, getCurrentEvent, getKPIContextDefinitionExecutionInformation) and one static logger.
 * kpiAccess must be assigned before any setter runs; otherwise the lookup call fails with a
 * NullPointerException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * The KpiBean fields below start null, and each is filled only by its matching setter, so reading
 * one before that setter has run gives null.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
        implements OrderFeasibility_Process_KPI_Context {

    /**
     * Taken from the runtime class when the instance is built. Only the FINER "Received" records
     * use it as their source class.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source-class string for the FINEST entry and exit records. It is the logger name plus a
     * trailing colon, so those records show a different source than the FINER ones that use
     * CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

    /**
     * Static, so every instance shares one logger. The second argument names the resource bundle
     * the logger uses for its messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    // This is the runtimeKpiAccess object that will provide all of the various methods of access that is requires to allow MM Specific code 
    // to obtain KPIs.
    protected KpiAccess kpiAccess = null;

    // Variables to hold the prefetched KPI Beans

    // The Following KPI's need to be pre-loaded into this class instance
    private KpiBean K_DigitalTV_NM_PercentageKpiBean = null;

    /**
     * Filled from id Percentage_of_Fulfilled_DSL_Orders. The id passed to the lookup uses a
     * lowercase "of", unlike this field name, so renaming the field does not change which KPI is
     * fetched.
     */
    private KpiBean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean = null;

    private KpiBean K_DSL_Fulfilled_OrdersKpiBean = null;

    /**
     * Filled from Received_DSL_Order_Number. Its failure label is just "DSL".
     */
    private KpiBean K_Received_DSL_Order_NumberKpiBean = null;

    private KpiBean K_Received_VOIP_Order_NumberKpiBean = null;

    /**
     * As with the DSL percentage field, the id string uses a lowercase "of" that differs from this
     * field name.
     */
    private KpiBean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean = null;

    private KpiBean K_VOIP_Fulfilled_OrdersKpiBean = null;

    private KpiBean K_Received_Phone_Order_NumberKpiBean = null;

    private KpiBean K_Phone_Fulfilled_OrdersKpiBean = null;

    /**
     * Fetches the DigitalTV_NM_Percentage KPI into its field. Both failure branches report and
     * then throw, so a normal return always leaves the field non-null.
     */
    private void setK_DigitalTV_NM_PercentageKpiBean() throws OMRuntimeException {
        // Passed as the method name in every log record of this call.
        final String METHOD = "setK_DigitalTV_NM_PercentageKpiBean()";
        // The isLoggable guard skips the logp call entirely when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The second argument is the version value repeated in all nine lookups. Changing it
            // in one setter only would look that KPI up under a different version than the rest.
            K_DigitalTV_NM_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DigitalTV_NM_Percentage",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Built only on failure. The first label is a display name, and the second matches the
            // last segment of the KPI id, here "DigitalTV_NM_Percentage".
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV NM Percentage", "DigitalTV_NM_Percentage");
            // Reports the failure with the current config and event before stopping. The null
            // argument sits in the same position in every setter.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the lookup exception so its cause travels with the stop. The field keeps its
            // previous value, because the assignment never completed.
            throw new StopFurtherExecutionException(e);
        }

        // A lookup that returns normally can still give null. Without this check the field would
        // stay null and the failure would surface later, far from here.
        if (K_DigitalTV_NM_PercentageKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV NM Percentage", "DigitalTV_NM_Percentage");
          // This is the imported server-side KpiAccessException, not the caught
          // com.ibm.wbimonitor.kpi.spi one. Writing the catch type fully qualified is what keeps
          // the two same-named classes apart.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          // Same reporting and throw as the catch branch, so the handler sees both failures alike
          // apart from the cause.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        // Logged at FINER under CLASSNAME, while entry and exit use LOGGER_NAME at FINEST.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DigitalTV_NM_Percentage");
        }
        // Exit is logged only on success, because both failure branches throw before reaching
        // here.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches the DSL fulfilment percentage KPI. Its failure label is "Filled DSL Orders", so
     * search handler output by the second label, which matches the id.
     */
    private void setK_Percentage_Of_Fulfilled_DSL_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Percentage_Of_Fulfilled_DSL_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The id ends in Percentage_of_Fulfilled_DSL_Orders with a lowercase "of". Matching
            // the field name's casing here would request a different id.
            K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Stops processing on a lookup exception, leaving the field as it was.
            throw new StopFurtherExecutionException(e);
        }

        // Guards the case where the lookup succeeds but finds nothing for this id and version.
        if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled DSL Orders", "Percentage_of_Fulfilled_DSL_Orders");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches DSL_Fulfilled_Orders. The display label and the id here differ only in underscores.
     */
    private void setK_DSL_Fulfilled_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_DSL_Fulfilled_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            K_DSL_Fulfilled_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_Fulfilled_Orders",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The execution info is rebuilt in each branch rather than shared, since only one
            // branch can run per call.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Fulfilled Orders", "DSL_Fulfilled_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Without this check a null bean would be stored silently and the method would log
        // success.
        if (K_DSL_Fulfilled_OrdersKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Fulfilled Orders", "DSL_Fulfilled_Orders");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_Fulfilled_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches Received_DSL_Order_Number, reported on failure under the short label "DSL".
     */
    private void setK_Received_DSL_Order_NumberKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Received_DSL_Order_NumberKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            K_Received_DSL_Order_NumberKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Received_DSL_Order_Number",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The short label "DSL" is used only for this KPI; the id in the second argument is
            // what tells it apart in reports.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL", "Received_DSL_Order_Number");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (K_Received_DSL_Order_NumberKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL", "Received_DSL_Order_Number");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // Throwing here keeps the "Received" FINER record from being written for a bean that was
          // never found.
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Received_DSL_Order_Number");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches Received_VOIP_Order_Number. Same steps as the DSL count, with failures labelled
     * "VOIP".
     */
    private void setK_Received_VOIP_Order_NumberKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Received_VOIP_Order_NumberKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Same version value as every other lookup; only the id differs.
            K_Received_VOIP_Order_NumberKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Received_VOIP_Order_Number",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP", "Received_VOIP_Order_Number");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null result takes the same reporting path as a thrown lookup exception.
        if (K_Received_VOIP_Order_NumberKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP", "Received_VOIP_Order_Number");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Received_VOIP_Order_Number");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches the VOIP fulfilment percentage KPI, labelled "Filled VOIP Orders" on failure.
     */
    private void setK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // As with the DSL percentage, the id uses a lowercase "of" that differs from the field
            // name.
            K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled VOIP Orders", "Percentage_of_Fulfilled_VOIP_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled VOIP Orders", "Percentage_of_Fulfilled_VOIP_Orders");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches VOIP_Fulfilled_Orders into its field, with the same two failure branches as the
     * other setters.
     */
    private void setK_VOIP_Fulfilled_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_VOIP_Fulfilled_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            K_VOIP_Fulfilled_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_Fulfilled_Orders",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The second label equals the id's last segment, so the report can be matched to the
            // exact KPI requested.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP Fulfilled Orders", "VOIP_Fulfilled_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (K_VOIP_Fulfilled_OrdersKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP Fulfilled Orders", "VOIP_Fulfilled_Orders");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_Fulfilled_Orders");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches Received_Phone_Order_Number, labelled "Phone" on failure, matching the DSL and VOIP
     * count setters.
     */
    private void setK_Received_Phone_Order_NumberKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Received_Phone_Order_NumberKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            K_Received_Phone_Order_NumberKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Received_Phone_Order_Number",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the cause and stops, so no later step runs with this field unset.
            throw new StopFurtherExecutionException(e);
        }

        if (K_Received_Phone_Order_NumberKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Received_Phone_Order_Number");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Fetches Phone_Fulfilled_Orders. It completes the three product lines, each with a received
     * count and a fulfilled count.
     */
    private void setK_Phone_Fulfilled_OrdersKpiBean() throws OMRuntimeException {
        final String METHOD = "setK_Phone_Fulfilled_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // If this id is missing for the given version, the null check below handles it rather
            // than the catch, unless the lookup itself throws.
            K_Phone_Fulfilled_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Phone_Fulfilled_Orders",
                    20090622201150L);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone Fulfilled Orders", "Phone_Fulfilled_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Both branches end in StopFurtherExecutionException, so a caller can rely on the field
        // being set whenever this method returns.
        if (K_Phone_Fulfilled_OrdersKpiBean == null) {
          //KPI bean is null probably because the requested kpi does not exist
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone Fulfilled Orders", "Phone_Fulfilled_Orders");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e); 
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_Fulfilled_Orders");
        }
        // Reached only after a successful lookup and the FINER record above.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
